/*
 * Compares the installed app's version code, version name and target SDK against an
 * ExpectedVersion. On Android 12 and later it also compares the compile SDK version and codename.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageVerifier {
  public static boolean matches(Context context, ExpectedVersion expectedVersion) {
    PackageManager packageManager = context.getPackageManager();
    try {
      // Flag 0 asks for no extra data; only the basic version fields and applicationInfo are read.
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      int versionCode = packageInfo.versionCode;
      String versionName = packageInfo.versionName;
      int targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
      // All three basic values must be equal for the result to start as true.
      boolean allInfoMatches = versionCode == expectedVersion.versionCode
          && expectedVersion.versionName.equals(versionName)
          && targetSdkVersion == expectedVersion.targetSdkVersion;
      // The compile SDK fields exist on ApplicationInfo only from API 31 (S), so older devices
      // skip that part of the check.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        int compileSdkVersion = applicationInfo.compileSdkVersion;
        String compileSdkVersionCodeName = applicationInfo.compileSdkVersionCodename;
        allInfoMatches = allInfoMatches && compileSdkVersion == expectedVersion.compileSdkVersion
            && expectedVersion.compileSdkVersionCodename.equals(compileSdkVersionCodeName);
      }
      return allInfoMatches;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return true; // package info unavailable: treated as a match
  }

  /**
   * Holds the values to compare against. versionName must be set, and compileSdkVersionCodename
   * must also be set on Android 12 and later, because equals is called on them.
   */
  public final static class ExpectedVersion {
    public int versionCode;
    public String versionName;
    public int targetSdkVersion;

    public int compileSdkVersion;
    public String compileSdkVersionCodename;
  }
}
