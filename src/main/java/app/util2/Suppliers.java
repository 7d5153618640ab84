/*
 * Memoizes a Supplier: the first non-null result is cached and returned on every later call.
 */
package app.util2;

import com.bumptech.glide.util.Preconditions;

/*
 * 类说明: 延迟获取并缓存结果的 Supplier
 *
 */
public final class Suppliers {

    public static <T> Supplier<T> memoize(final Supplier<T> delegate) {
        return new Supplier<T>() {
            private volatile T value;

            @Override
            public T get() {
                // Double-checked locking on the volatile field skips the lock once value is set. A
                // null result throws before value is set, so the next get calls the delegate
                // again.
                if (value == null) {
                    synchronized (this) {
                        if (value == null) {
                            T t = delegate.get();
                            value = Preconditions.checkNotNull(t);
                            return t;
                        }
                    }
                }
                return value;
            }
        };
    }

    public interface Supplier<T> {
        T get();
    }
}
