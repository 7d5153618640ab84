/*
 * Lists the files in the app's native library directory as bare library names, then checks that
 * each installed library appears in an expected list.
 */
package app.nativelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class NativeLibUtil {
  public static List<String> listNativeLibs(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    String nativeLibraryDir = applicationInfo.nativeLibraryDir;
    String[] nativeLibs = new File(nativeLibraryDir).list();
    List<String> result = new ArrayList<>();
    for (String nativeLib : nativeLibs) {
      // Strips a leading "lib" and a trailing ".so", so "libfoo.so" becomes "foo". Names without
      // either pass through unchanged.
      result.add(
          nativeLib
              .replaceAll("^lib|\\.so$", "")
      );
    }
    return result;
  }

  public static boolean hasAllNativeLibs(Context context, List<String> expectedNativeLibs) {
    List<String> actualNativeLibs = listNativeLibs(context);
    HashSet<String> expectedSet = new HashSet<>();
    for (String expectedNativeLib : expectedNativeLibs) {
      expectedSet.add(expectedNativeLib);
    }
    // Only installed libraries are checked against the set. Extra expected names are allowed, but
    // any installed library not in the list fails the check.
    for (String actualNativeLib : actualNativeLibs) {
      if (!expectedSet.contains(actualNativeLib)) {
        return false;
      }
    }

    return true;
  }
}
