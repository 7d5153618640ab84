/*
 * Probes for Android through reflection so callers can test for it without failing. hasMainLooper
 * asks Looper for its main Looper, and instantiateComponents builds the implementation through its
 * no-argument constructor, turning any failure into null; AndroidComponents combines the two.
 */
package app.android;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidDependenciesDetector {

    /**
     * Android兼容检查
     * 
     * @return 是否兼容
     */
    public static boolean isAndroidAvailable() {
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            // Looking the class up by name makes its absence a ClassNotFoundException, which
            // yields false instead of an error.
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }


    /**
     * 初始化AndroidComponents实例
     * 
     * @return 实例对象
     */
    public static AndroidComponents instantiateComponents() {
        try {
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            Class<?> impl = AndroidComponentsImpl.class;
            // The result must extend AndroidComponents; a missing public no-argument constructor,
            // a failing constructor or a failing cast is caught below and gives null.
            return (AndroidComponents) impl.getConstructor().newInstance();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 检测是否有建立main looper
     */
    public static boolean hasMainLooper() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            // A null main Looper gives false, and each reflective failure below falls through to
            // false as well.
            return looperClass.getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException e) {
            // Ignore
        } catch (NoSuchMethodException e) {
            // Ignore
        } catch (IllegalAccessException e) {
            // Ignore
        } catch (InvocationTargetException e) {
            // Ignore
        }
        return false;
    }
}
