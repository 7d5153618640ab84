/*
 * Computes a SHA-256 fingerprint of the app's first signing certificate as colon-separated
 * lowercase hex pairs. It then checks whether any expected value appears in it, ignoring case.
 */
package app.signature.sha256;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.List;

public class Sha256SignatureUtil {
  public static String getSignatureSha256(Context context) {
    String sig;
    try {
      PackageManager pm = context.getPackageManager();
      String packageName = context.getPackageName();
      int flags = PackageManager.GET_SIGNATURES;
      PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
      Signature[] signatures = packageInfo.signatures;
      // The algorithm is requested by the name "SHA256". If no provider recognises that name,
      // getInstance throws and the method returns an empty string.
      MessageDigest md = MessageDigest.getInstance("SHA256");
      byte[] cert = signatures[0].toByteArray();
      md.update(cert);
      byte[] shaOneCert = md.digest();

      StringBuilder hexString = new StringBuilder();
      for (int i = 0; i < shaOneCert.length; i++) {
        String appendString = Integer.toHexString(0xFF & shaOneCert[i]);
        // Integer.toHexString drops leading zeros, so single digits are padded to keep each byte
        // two characters wide, e.g. 0x05 becomes "05".
        if (appendString.length() < 2) {
          appendString = "0" + appendString;
        }
        hexString.append(appendString);
        if (i < shaOneCert.length - 1) {
          hexString.append(":");
        }
      }

      sig = hexString.toString();
    } catch (Exception e) {
      // A missing package, missing signature or any other exception gives an empty string.
      sig = "";
    }
    return sig;
  }

  public static boolean matchesSha256Signature(Context context, List<String> expectedSha256List) {
    // A null or empty expected list always returns false.
    if (expectedSha256List == null || expectedSha256List.size() == 0) {
      return false;
    }

    String sha256 = getSignatureSha256(context).toLowerCase();
    for (String eachSha256 : expectedSha256List) {
      // Matching is by substring, so any expected entry contained in the fingerprint counts as a
      // match.
      if (sha256.contains(eachSha256.toLowerCase())) {
        return true;
      }
    }

    return false;
  }
}
