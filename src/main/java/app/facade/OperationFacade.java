package app.facade;

/**
 * Each static method forwards its arguments unchanged to the OperationBase method of the same name
 * and returns that result, so both classes share one behaviour.
 */
public final class OperationFacade extends OperationBase {
    public static Range create(int a, int b) {
        return OperationBase.create(a, b);
    }

    public static int compute(int a, int b) {
        return OperationBase.compute(a, b);
    }

    public static long computeLong(long a, long b) {
        return OperationBase.computeLong(a, b);
    }

    public static int combine(int a, int b) {
        return OperationBase.combine(a, b);
    }

    public static int combine3(int a, int b, int c) {
        return OperationBase.combine3(a, b, c);
    }

    public static long combineLong(long a, long b) {
        return OperationBase.combineLong(a, b);
    }

    public static Interval createPair(int a, int b) {
        return OperationBase.createPair(a, b);
    }

    public static Interval withCount(Interval interval, int count) {
        return OperationBase.withCount(interval, count);
    }
}
