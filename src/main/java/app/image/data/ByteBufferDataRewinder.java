/*
 * Rewinder for ByteBuffer data: the factory casts the incoming data to a ByteBuffer and wraps it,
 * and each rewind resets its position to zero and returns the same buffer.
 */
package app.image.data;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import load.Rewinder;

public class ByteBufferDataRewinder implements Rewinder {
    public final ByteBuffer buffer;

    public ByteBufferDataRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position is reset, so a reader starts again from the first byte; limit and contents
     * are left as they are.
     */
    @NonNull
    @Override
    public Object rewind() throws IOException {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    public static class Factory implements Rewinder.Factory {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public Rewinder build(Object data) {
            // Throws ClassCastException if the data is not a ByteBuffer.
            ByteBuffer buf = (ByteBuffer) data;
            return new ByteBufferDataRewinder(buf);
        }
    }
}
