/*
 * Wraps a non-null byte array as a Resource whose size is the array length; recycling releases
 * nothing, so the array stays usable after recycle.
 */
package app.image.data;

import androidx.annotation.NonNull;

import java.util.Objects;

import resource.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Rejecting null here means get and getSize never see a null array.
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
