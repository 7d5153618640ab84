package rx.operators;

/**
 * @param <T> the value type
 */
public final class ObservableCreate<T> extends reactive.Observable<T> {
    /**
     * Extends Observable directly, so neither argument is null-checked here.
     */
    final reactive.ObservableOnSubscribe<T> onSubscribe;
    final reactive.CompletableSource observer;

    public ObservableCreate(reactive.ObservableOnSubscribe<T> onSubscribe, reactive.CompletableSource observer) {
        this.onSubscribe = onSubscribe;
        this.observer = observer;
    }
}
