/*
 * Callback that MediaFileManager fires after each media broadcast rebuilds its storage list.
 */
package app.file;

public interface FileChangeListener {

   void onChanged();

}
