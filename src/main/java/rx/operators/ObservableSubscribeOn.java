package rx.operators;

import reactive.Scheduler;

/**
 * @param <T> the value type
 */
public final class ObservableSubscribeOn<T> extends SourceObservable<T, T> {
    final Scheduler scheduler;
    /**
     * Output type matches the source. Only the scheduler is added.
     */
    public ObservableSubscribeOn(reactive.Observable<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }
}
