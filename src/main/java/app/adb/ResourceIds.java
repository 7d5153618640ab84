package app.adb;

/**
 * Fixed integer constants; changing a value changes which resource it refers to.
 */
public final class ResourceIds {
        public static final int resIdOne = 2131099722;
        public static final int resIdTwo = 2131099723;
        public static final int resIdThree = 2131099724;
        public static final int resIdFour = 2131099786;
        public static final int resIdFive = 2131099840;
        public static final int resIdSix = 2131099841;
        public static final int resIdSeven = 2131100351;
}
