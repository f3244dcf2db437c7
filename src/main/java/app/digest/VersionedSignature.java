/*
 * Combines a Glide Key with an int version, so a different version gives a different cache key.
 * The digest is the wrapped key's bytes followed by the version, and equality needs both the same
 * version and equal wrapped keys.
 */
package app.digest;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** 具有版本号的键 */
public final class VersionedSignature implements Key {
    public final int version;
    public final Key signature;

    public VersionedSignature(int version, Key signature) {
        this.version = version;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        signature.updateDiskCacheKey(messageDigest);
        // ByteBuffer is big-endian by default, so version 1 appends the four bytes 00 00 00 01.
        messageDigest.update(
                ByteBuffer.allocate(4).putInt(version).array());
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof VersionedSignature){
            VersionedSignature other = (VersionedSignature) o;
            boolean sameVersion = version == other.version;
            if(sameVersion) {
                return signature.equals(other.signature);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Util.hashCode(signature,version);
    }
}
