/*
 * Holds a mutable width and height under an int key; two instances are equal when their keys
 * match, whatever their sizes.
 */
package app.model2;

import androidx.annotation.Nullable;

public class Dimensions {
    public int key;
    public int width;
    public int height;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof Dimensions)) return false;
        Dimensions b = (Dimensions) obj;
        return key == b.key;
    }
}
