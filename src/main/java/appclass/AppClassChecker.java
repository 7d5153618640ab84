/*
 * Returns whether the application context's runtime class has the given simple name, without its
 * package.
 */
package appclass;

import android.content.Context;

public class AppClassChecker {
  public static boolean isAppClassNamed(Context context, String name) {
    Context appContext = context.getApplicationContext();
    return appContext.getClass().getSimpleName().equals(name);
  }
}
