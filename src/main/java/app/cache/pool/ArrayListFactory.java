/*
 * Pool factory that returns a new, empty ArrayList on each create call.
 */
package app.cache.pool;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory<Object> {

    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
