/*
 * Checks whether the direct superclass of the application context's class has the given simple
 * name, ignoring its package.
 */
package app.superclass;

import android.content.Context;

public class SuperclassNameChecker {
  public static boolean hasSuperclassNamed(Context context, String appClassSuperclassName) {
    Context appContext = context.getApplicationContext();
    return appContext.getClass().getSuperclass().getSimpleName().equals(appClassSuperclassName);
  }
}
