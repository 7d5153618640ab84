package rx.operators;

import reactive.Scheduler;

public final class ObservableDelay<T> extends SourceObservable<T, T> {

    final Scheduler scheduler;

    final boolean delayError;

    /**
     * Holds only the scheduler and the error flag. No delay amount is stored here.
     */
    public ObservableDelay(reactive.Observable<T> source, Scheduler scheduler, boolean delayError) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

}
