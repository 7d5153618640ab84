package app.trace;

import androidx.annotation.NonNull;

/**
 * 类说明:
 * 用于检查对象是否已被释放，已释放时抛出异常。
 *
 */
public abstract class ReleaseGuard {

    /**
     * 创建实现类
     *
     * @return 返回 ReleaseGuard
     */
    @NonNull
    public static ReleaseGuard create() {
        return new GuardImpl();
    }

    /**
     * The private constructor leaves GuardImpl as the only subclass.
     */
    private ReleaseGuard() {
        // Private Constructor
    }

    abstract void setReleased(boolean released);

    /**
     * Throws if the object has already been released.
     */
    public abstract void throwIfReleased();

    private static class GuardImpl extends ReleaseGuard {

        /**
         * This is volatile so that a flag set on one thread is seen by throwIfReleased() on
         * another.
         */
        private volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        /**
         * Throws if the object has already been released.
         */
        @Override
        public void throwIfReleased() {
            // This only checks the flag and never sets it. setReleased(true) must come first for
            // this to throw.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
