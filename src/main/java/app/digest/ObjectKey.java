/*
 * Wraps any non-null object as a Glide Key: equality and hash come from the object's equals and
 * hashCode, while the disk cache digest comes from the bytes of its toString in Key.CHARSET.
 */
package app.digest;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // Null is rejected here with NullPointerException, so the other methods can dereference
        // object without checks.
        this.object = Objects.requireNonNull(object,"Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Because the digest follows toString, objects that are equal by equals but print
        // differently give equal keys with different digests.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) o;
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
