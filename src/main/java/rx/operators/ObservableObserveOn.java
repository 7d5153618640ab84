package rx.operators;

import reactive.Scheduler;

public final class ObservableObserveOn<T> extends SourceObservable<T, T> {
    final Scheduler scheduler;
    final boolean delayError;
    final int bufferSize;
    /**
     * The superclass checks source. bufferSize and delayError are stored without validation.
     */
    public ObservableObserveOn(reactive.Observable<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }
}
