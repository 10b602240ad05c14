/*
 * A size-bounded LRU cache over an access-ordered LinkedHashMap. put adds each item's sizeOf
 * weight to size, then evicts from the least recently used end until size is within maxSize. Every
 * evicted or replaced value is reported through entryRemoved. get, put and trimToSize are
 * synchronized on the cache.
 */
package app.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedLruCache<T, Y> {
    /**
     * The true flag orders entries by access, so get moves an entry to the end and the iterator's
     * first entry is the least recently used.
     */
    public final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialMaxSize;
    public long size;
    public long maxSize;


    public SizedLruCache(long maxSize) {
        initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }


    public synchronized Y get(T key) {
        return map.get(key);
    }


    public synchronized Y put(T key, Y item) {
        final int itemSize = sizeOf(item);
        // An item at least as large as the whole cache is never stored and goes straight to
        // entryRemoved; e.g. maxSize 1 with the default size of 1 rejects every item.
        if (itemSize >= maxSize) {
            entryRemoved(key, item);
            return null;
        }

        if (item != null) {
            size += itemSize;
        }

        Y result = map.put(key, item);
        if (result != null) {
            size -= sizeOf(result);
            // Putting a value equal to the old one again is not reported as a removal.
            if (!result.equals(item)) {
                entryRemoved(key, result);
            }
        }

        trimToSize(maxSize);
        return result;
    }


    public void entryRemoved(T key, Y oldValue) {
        // optional override
    }


    public int sizeOf(Y item) {
        return 1;
    }


    public synchronized void trimToSize(long size) {
        while (this.size > size) {
            Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
            Map.Entry<T, Y> last = iterator.next();
            Y toRemove = last.getValue();
            this.size -= sizeOf(toRemove);
            T key = last.getKey();
            iterator.remove();
            entryRemoved(key, toRemove);
        }
    }
}
