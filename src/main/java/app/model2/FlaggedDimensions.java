/*
 * Holds a keyed size with an enabled flag. Equality compares only key and ignores width, height
 * and enabled, and a plain Dimensions never equals one of these.
 */
package app.model2;

import androidx.annotation.Nullable;

public class FlaggedDimensions {
    public int key;
    public int width;
    public int height;
    public boolean enabled;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof FlaggedDimensions)) return false;
        FlaggedDimensions b = (FlaggedDimensions) obj;
        return key == b.key;
    }
}
