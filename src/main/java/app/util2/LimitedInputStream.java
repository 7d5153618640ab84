package app.util2;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 类说明: 限长的 InputStream
 *
 */
public class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active and reads are unbounded. Any other value is how
     * many bytes may still be read before the marked position can no longer be restored.
     */
    private int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    /**
     * Applies the optional {@code markLimit} to the requested {@code byteCount} and
     * returns that, or returns {@code byteCount}. Returns -1 once the limit is used up.
     */
    private long clampToLimit(long byteCount) {
        // A used-up limit reports end of stream, so callers never read past the range that reset()
        // can restore.
        if (markLimit == 0) {
            return -1;
        }
        if (markLimit != Integer.MIN_VALUE && byteCount > markLimit) {
            return markLimit;
        }
        return byteCount;
    }

    /**
     * Deducts {@code bytesRead} from the current {@code markLimit}, if there is one set.
     */
    private void consume(long bytesRead) {
        if (markLimit != Integer.MIN_VALUE) {
            if (bytesRead == -1) {
                // Nothing to deduct: the underlying stream has reached its end.
            } else {
                markLimit -= bytesRead;
            }
        }
    }

    @Override
    public int available() throws IOException {
        if (markLimit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            // With a mark limit of 10 and 50 bytes available underneath, this reports 10.
            return Math.min(markLimit, super.available());
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // After mark(100), at most 100 bytes can be read or skipped until reset().
        markLimit = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int val = super.read();
        consume(1);
        return val;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Reset lifts the limit, so reads after it are unbounded until the next mark().
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long bytes = clampToLimit(byteCount);
        if (bytes == -1) {
            // Skip reports 0 here, not -1, since a skip count is never negative.
            return 0;
        }
        long skipped = super.skip(bytes);
        consume(skipped);
        return skipped;
    }

    @Override
    public int read(@NonNull byte buffer[], int byteOffset, int byteCount) throws IOException {
        // The cast keeps the value, since the result is never above byteCount.
        int bytes = (int) clampToLimit(byteCount);
        if (bytes == -1) {
            return -1;
        }
        int read = super.read(buffer, byteOffset, bytes);
        consume(read);
        return read;
    }
}
