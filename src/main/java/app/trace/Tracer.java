/*
 * Static tracing hooks whose bodies do nothing, so calls can stay in place at the cost of
 * evaluating their arguments only.
 */
package app.trace;

/**
 * 类说明: 提供跟踪接口。所有方法均为空操作。
 *
 */
public final class Tracer {
    public static void beginSection(String sectionName) {
        // noop
    }

    public static int sectionCookie(String sectionName) {
        // Returns the fixed cookie -1, since no section is ever recorded.
        return -1;
    }

    public static void logPair(String sectionName, Object value0, Object value1) {
        // noop
    }

    public static void logTriple(String sectionName, Object value0, Object value1, Object value2) {
        // noop
    }

    public static void logInt(String sectionName, int value) {
        // noop
    }

    public static void flush() {
        // noop
    }
}
