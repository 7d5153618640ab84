/*
 * Forwards messages to Android's Log at info level, under the tag the caller gives.
 */
package app.log;

import android.util.Log;

public class LogUtil {
  public static void info(String tag, String message) {
    Log.i(tag, message);
  }
}
