package app.cache.pool;

import android.util.Log;

public final class FactoryPools {

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    public static final Resetter<Object> EMPTY_LISTENER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Uses a resetter that does nothing, so instances come back with whatever state they held.
     */
    public static <T extends Poolable> h.i.i.c<T> createPool(
            int size, Factory<T> factory) {
        //noinspection unchecked
        return new FactoryPool<>(new h.i.i.e_2<T>(size), factory, (Resetter<T>) (Resetter<?>) EMPTY_LISTENER);
    }

    public static final class FactoryPool<T> implements h.i.i.c<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final h.i.i.c<T> pool;

        public FactoryPool(
                h.i.i.c<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public T b() {
            T result = pool.b();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // A Poolable must return a DefaultStateVerifier or this cast throws. Clearing the flag
            // marks the instance as in use.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getStateVerifier()).isRecycled = false;
            }
            return result;
        }

        // Resets an instance and hands it back to the pool.
        @Override
        public boolean a(T instance) {
            // The flag is set before resetting and before the pool takes the instance back.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getStateVerifier()).isRecycled = true;
            }
            // Reset runs before the hand-back, so a later b() receives the reset instance.
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    private static final String TAG = "FactoryPools";
}
