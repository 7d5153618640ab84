/*
 * Walks the app's bundled assets depth-first and reports whether no asset name ends in ".apk".
 * isFreeOfApk starts the walk at the asset root, and isFreeOfApkIn recurses into each listed
 * entry.
 */
package app.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;

public class ApkAssetScanner {
  public static boolean isFreeOfApk(Context context) {
    return isFreeOfApkIn(context, "");
  }

  public static boolean isFreeOfApkIn(Context context, String path) {
    AssetManager assetManager = context.getAssets();
    try {
      String[] assetPaths = assetManager.list(path);
      if (assetPaths != null) {
        for (String assetPath : assetPaths) {
          // The root path is empty, so its children are joined without a slash: "" + "x" gives
          // "x", while "x" + "/" + "y" gives "x/y".
          String separator = TextUtils.isEmpty(path) ? "" : "/";
          if (!TextUtils.isEmpty(assetPath) && assetPath.endsWith(".apk")) {
            return false;
          }
          // The first ".apk" found anywhere below stops the whole walk with false.
          if (!isFreeOfApkIn(context, path + separator + assetPath)) {
            return false;
          }
        }
      }
    } catch (IOException e) {
      // A listing failure is only logged, and that branch counts as free of APKs.
      e.printStackTrace();
    }
    return true;
  }
}
