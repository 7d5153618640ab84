/*
 * Provides one shared Glide Key that adds no bytes to a disk cache digest, for places that need a
 * signature without changing the key.
 */
package app.key;

import com.bumptech.glide.load.Key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
        // Private Constructor
    }

    @NonNull
    public static EmptySignature getInstance() {
        // Every caller gets this same instance, and since equals is not overridden, any two uses
        // compare equal by identity.
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing: this signature adds nothing to the digest.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
