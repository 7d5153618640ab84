package app.reflect;

/**
 * The type token RemoteFilePresenterImpl names: TypeCapture under its other name
 * ({@code new GenericType<List<X>>() {}.getType()} gives {@code List<X>}).
 */
public abstract class GenericType<T> extends TypeCapture<T> {

    protected GenericType() {
    }
}
