package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.file2.FileOpener;

/**
 * Intents the app hands to other apps.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Opens a mail app with the address, subject and text filled in. */
    public static boolean sendEmail(Context context, String address, String subject, String text) {
        // SENDTO with a mailto URI offers only apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Shares an image file through the FileProvider of the authority. */
    public static void shareImage(Context context, String path, String authority) {
        // Throws IllegalArgumentException when path is outside the provider's configured roots;
        // not caught here.
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title gives the system's default chooser title.
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Opens the apk with the installer; FileOpener.openApk uses the package's own FileProvider. */
    public static boolean installApk(Context context, String path, String authority) {
        return FileOpener.openApk(context, path);
    }
}
