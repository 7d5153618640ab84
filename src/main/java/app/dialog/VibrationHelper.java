/*
 * Fires one short vibration through the application context's vibrator service and returns that
 * Vibrator.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper
{
    @SuppressLint("MissingPermission")
	public static Vibrator vibrate(Context context)
    {
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 50 ms and then vibrates 180 ms; -1 means it does not repeat.
        vibrator.vibrate(new long[]{50, 180}, -1);
        return vibrator;
    }
}
