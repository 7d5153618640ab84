package app.coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * Interface representing a continuation after a suspension point that returns value of type `T`.
 */

public interface Continuation<T> {
    /**
     * Returns the context of this continuation.
     */
    CoroutineContext getContext();

    /**
     * result is typed Object rather than T, so implementations must cast it.
     */
    void resumeWith(Object result);
}
