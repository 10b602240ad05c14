/*
 * Pool resetter that empties a list with clear, so a reused list carries no stale elements.
 */
package app.cache.pool;

import java.util.List;

public class ListClearer implements FactoryPools.Resetter<List<?>> {
    @Override
    public void reset(List<?> object) {
        //noinspection CollectionAddedToSelf,SuspiciousMethodCalls,unchecked
        ((List) object).clear();
    }
}
