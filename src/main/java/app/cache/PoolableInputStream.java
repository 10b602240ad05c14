/*
 * A delegating InputStream that turns IOExceptions from read and skip into an end-of-stream or
 * zero result and records the exception in the exception field for the caller to check afterwards.
 * Instances are recycled through the shared static pool: release clears both fields and offers the
 * instance back. available, close and reset pass straight through and still throw.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class PoolableInputStream extends InputStream {
    /**
     * Shared by all instances; release adds to it only inside synchronized(pool).
     */
    public static final Queue<PoolableInputStream> pool = new ArrayDeque<>(0);
    public InputStream wrapped;
    public IOException exception;

    public void release() {
        // After release wrapped is null, so any stream call made before a new stream is assigned
        // throws NullPointerException.
        exception = null;
        wrapped = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            // A caller cannot tell this -1 from a real end of stream without checking exception.
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            // As with read, a 0 here may mean a swallowed failure; exception tells the two apart.
            return 0;
        }
    }
}
