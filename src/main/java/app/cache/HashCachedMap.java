package app.cache;

/**
 * Mutators that may change the contents reset cachedHash to zero, so the next hashCode()
 * recomputes it.
 */
public final class HashCachedMap<K, V> extends h.f.a<K, V> {
    public int cachedHash;

    public V k(int i, V v) {
        this.cachedHash = 0;
        return super.k(i, v);
    }

    public void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    public int hashCode() {
        // Zero means "not computed", so a map whose real hash is zero is recomputed on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    public void i(h.f.h_2<? extends K, ? extends V> map) {
        this.cachedHash = 0;
        super.i(map);
    }

    public V j(int i) {
        this.cachedHash = 0;
        return super.j(i);
    }

    public V put(K key, V value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
