package rx.operators;

import internal.ObjectHelper;

import reactive.Observable;

/**
 * Base class for Observables that take a single source to operate on.
 *
 * @param <T> the value type of the upstream
 * @param <R> the value type of the downstream
 */
abstract class SourceObservable<T, R> extends Observable<R> {
    /** The source of the operator. */
    protected final Observable<T> source;
    /**
     * Constructor storing the source.
     * @param source the source
     */
    SourceObservable(Observable<T> source) {
        // Rejects a null source at construction, so subclasses can use source without checking.
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }
}
