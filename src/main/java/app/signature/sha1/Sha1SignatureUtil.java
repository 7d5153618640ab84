/*
 * Computes a SHA-1 fingerprint of the app's first signing certificate as colon-separated lowercase
 * hex pairs. It then tests that fingerprint against a list of expected values, ignoring case.
 */
package app.signature.sha1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.List;

public class Sha1SignatureUtil {
  public static String getSignatureSha1(Context context) {
    String sig;
    try {
      PackageManager pm = context.getPackageManager();
      String packageName = context.getPackageName();
      int flags = PackageManager.GET_SIGNATURES;
      PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
      Signature[] signatures = packageInfo.signatures;
      // "SHA" names SHA-1 in the standard Java providers. Its 20-byte digest gives 20 hex pairs
      // joined by 19 colons.
      MessageDigest md = MessageDigest.getInstance("SHA");
      byte[] cert = signatures[0].toByteArray();
      md.update(cert);
      byte[] shaOneCert = md.digest();

      StringBuilder hexString = new StringBuilder();
      for (int i = 0; i < shaOneCert.length; i++) {
        String appendString = Integer.toHexString(0xFF & shaOneCert[i]);
        if (appendString.length() < 2) {
          appendString = "0" + appendString;
        }
        hexString.append(appendString);
        // A colon follows every pair but the last, so bytes 0x01 and 0xAB give "01:ab".
        if (i < shaOneCert.length - 1) {
          hexString.append(":");
        }
      }

      sig = hexString.toString();
    } catch (Exception e) {
      // Any failure, such as a missing package, a missing signature or an unknown algorithm,
      // yields an empty string.
      sig = "";
    }
    return sig;
  }

  public static boolean matchesSha1Signature(Context context, List<String> expectedSha1List) {
    // A null or empty expected list never matches.
    if (expectedSha1List == null || expectedSha1List.size() == 0) {
      return false;
    }

    String sha1 = getSignatureSha1(context).toLowerCase();
    for (String eachSha1 : expectedSha1List) {
      // An expected entry matches when it appears anywhere in the fingerprint, so a fragment is
      // enough.
      if (sha1.contains(eachSha1.toLowerCase())) {
        return true;
      }
    }

    return false;
  }
}
