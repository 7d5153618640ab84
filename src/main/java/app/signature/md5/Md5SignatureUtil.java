/*
 * Computes an MD5 fingerprint of the app's first signing certificate as colon-separated lowercase
 * hex pairs. It then tests that fingerprint against a list of expected values.
 */
package app.signature.md5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.List;

public class Md5SignatureUtil {
  /**
   * 获取签名 MD5
   */
  public static String getSignatureMd5(Context context) {
    PackageInfo info;
    try {
      PackageManager pm = context.getPackageManager();
      String pkgName = context.getPackageName();
      info = pm.getPackageInfo(
          pkgName,
          PackageManager.GET_SIGNATURES
      );
      Signature[] signatures = info.signatures;
      MessageDigest md = MessageDigest.getInstance("MD5");
      // Only the first certificate in the signature array is hashed.
      md.update(signatures[0].toByteArray());
      byte[] cert = md.digest();
      StringBuilder hexString = new StringBuilder();
      for (int i = 0; i < cert.length; i++) {
        // Masking with 0xFF stops a negative byte from sign-extending. A byte 0x0A gives "a",
        // which the next step pads to "0a".
        String appendString = Integer.toHexString(0xFF & cert[i]);
        if (appendString.length() < 2) {
          appendString = "0" + appendString;
        }
        hexString.append(appendString);
        if (i < cert.length - 1) {
          hexString.append(":");
        }
      }
      return hexString.toString();
    } catch (Exception e) {
      // Any failure, such as a missing package or signature, yields an empty string.
      return "";
    }
  }

  public static boolean matchesMd5Signature(Context context, List<String> expectedMd5List) {
    // A null or empty list never matches.
    if (expectedMd5List == null || expectedMd5List.size() == 0) {
      return false;
    }

    String md5 = getSignatureMd5(context).toLowerCase();
    for (String eachMd5 : expectedMd5List) {
      // Matching ignores case and works by substring, so a partial fingerprint also counts as a
      // match.
      if (md5.contains(eachMd5.toLowerCase())) {
        return true;
      }
    }

    return false;
  }
}
