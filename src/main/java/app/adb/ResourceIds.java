/*
 * Named int constants for shell and logcat resources, gathered in one final class so callers can
 * refer to them by name.
 */
package app.adb;

public final class ResourceIds {
        public static final int shellCommand = 2131099722;
        public static final int shellText = 2131099723;
        public static final int shellPwd = 2131099724;
        public static final int shellHistory = 2131099786;
        public static final int logcatWarning = 2131099840;
        public static final int logcatError = 2131099841;
        public static final int shellListing = 2131100351;
}
