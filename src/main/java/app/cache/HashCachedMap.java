/*
 * An ArrayMap that memoizes its hashCode in cachedHash; each overridden mutator zeroes the cache
 * before delegating, and hashCode recomputes whenever it finds zero.
 */
package app.cache;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachedMap<K, V> extends ArrayMap<K, V> {
    public int cachedHash;

    public V setValueAt(int i, V v) {
        this.cachedHash = 0;
        return super.setValueAt(i, v);
    }

    public void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    public int hashCode() {
        // Zero means "not computed", so a map whose real hash is 0 (an empty map, for one)
        // recomputes on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    public V removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    public V put(K key, V value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
