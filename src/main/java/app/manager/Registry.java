/*
 * Lazily created singleton holding four maps from an int type to a string. Each setter overwrites
 * any earlier value for that type, and only titles is read back, through getTitle.
 */
package app.manager;

import java.util.HashMap;

public class Registry {
    private static Registry instance;
    private HashMap<Integer, String> labels;
    private HashMap<Integer, String> titles;
    private HashMap<Integer, String> subtitles;
    private HashMap<Integer, String> tags;

    private Registry() {
        labels = new HashMap<>();
        titles = new HashMap<>();
        subtitles = new HashMap<>();
        tags = new HashMap<>();
    }

    public static Registry getInstance() {
        if (instance == null) {
            synchronized (Registry.class) {
                if (instance == null) {
                    instance = new Registry();
                }
            }
        }
        return instance;
    }

    public String getTitle(int type) {
        // type is autoboxed to an Integer key, so this finds what setTitle stored under the same
        // int, or null if none.
        return titles.get(type);
    }

    public void setTitle(int type, String title) {
        titles.put(type, title);
    }

    public void setSubtitle(int type, String subtitle) {
        subtitles.put(type, subtitle);
    }

    public void setTag(int type, String tag) {
        tags.put(type, tag);
    }
}
