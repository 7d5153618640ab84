package rx.operators;

import reactive.ObservableSource;

public final class ObservableFlatMap<T, R> extends SourceObservable<T, R> {
    final functions.Function<? super T, ? extends ObservableSource<? extends R>> mapper;
    final boolean delayErrors;
    final int maxConcurrency;
    /**
     * The superclass checks source. Mapper, delayErrors and maxConcurrency are stored as given,
     * with no range check.
     */
    public ObservableFlatMap(reactive.Observable<T> source,
                             functions.Function<? super T, ? extends ObservableSource<? extends R>> mapper,
                             boolean delayErrors, int maxConcurrency) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
    }
}
