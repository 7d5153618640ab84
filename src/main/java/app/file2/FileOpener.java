/*
 * Opens a local path or http(s) string in another app through an ACTION_VIEW intent whose type
 * follows the path's MimeTypeRegistry category. open maps the category to one per-type helper. The
 * helpers build a FileProvider content URI on Android N and later or a file URI on older releases,
 * and all but openApk parse strings starting with http directly. Every launch goes through
 * startContextActivity, except that image URLs go to an in-app activity resolved through
 * ActivityNavigator.
 */
package app.file2;

import app.file.FileInfo;
import app.net.ActivityNavigator;
import app.util.FileManagerLauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import java.io.File;

public class FileOpener {

    //// Public /////////////////////////////////////////////////////////////

    public static boolean open(Context context, FileInfo fileInfo) {
        // Categories come from the shared registry, so the extension cases match only after
        // registerDefaults has filled it. Until then every non-hidden name yields 2 and goes to
        // openWithMimeType.
        int category = MimeTypeRegistry.getInstance(context).getCategory(fileInfo.path);
        switch(category) {
            case 2:
                return openWithMimeType(context, fileInfo.path);
            case 3:
                return openImage(context, fileInfo.path);
            case 4:
                return openAudio(context, fileInfo.path);
            case 5:
                return openVideo(context, fileInfo.path);
            case 7:
                return openApk(context, fileInfo.path);
            // Hidden names (0), empty paths (1) and categories such as 8 have no handler here, so
            // the method reports false.
            default:
                return false;
        }
    }

    /**
     * Launches without the canHandleIntent check the other helpers use, so Context.startActivity
     * throws if nothing resolves the intent. The path is always treated as a local file.
     */
    public static boolean openApk(Context context, String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets the launch succeed from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri uri = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(apkPath));
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startContextActivity(context, intent);
        return true;
    }

    public static boolean openAudio(Context context, String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return false;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = null;
        // Any string beginning with the letters http, https included, is passed on as a URI, and
        // everything else is read as a local path.
        if (audioPath.startsWith("http")) {
            uri = Uri.parse(audioPath);
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(audioPath));
                // The read grant lets the receiving app open the content URI, so only this branch
                // adds it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(audioPath));
            }
        }
        intent.setDataAndType(uri,"audio/*");
        // When no activity resolves the intent nothing starts, yet true is still returned; false
        // comes only from an empty path.
        if (FileManagerLauncher.canHandleIntent(context, intent)) {
            startContextActivity(context, intent);
        }
        return true;
    }

    public static boolean openWithMimeType(Context context,String filePath){
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        final String fileName;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = null;
        if (filePath.startsWith("http")) {
            uri = Uri.parse(filePath);
            // For a URL the whole string serves as the name, so the suffix is whatever follows its
            // last dot, query text included.
            fileName=filePath;
        } else {
            final File file = new File(filePath);
            fileName=file.getName();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(filePath));
            }
        }
        // Example: "/sdcard/Report.PDF" gives "pdf". A name without a dot is kept whole and not
        // lowercased, and getMimeTypeFromExtension returns null for an unknown extension, which
        // leaves the intent with a null type.
        String typeSuffix=fileName;
        if (fileName.contains(".")) {
            // MimeTypeMap expects the extension without the leading dot
            typeSuffix = fileName.substring(fileName.lastIndexOf(".") + 1);
            typeSuffix = typeSuffix.toLowerCase();
        }

        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeType=mimeTypeMap.getMimeTypeFromExtension(typeSuffix);
        intent.setDataAndType(uri,mimeType);
        if (FileManagerLauncher.canHandleIntent(context, intent)) {
            startContextActivity(context, intent);
        }
        return true;
    }
    public static boolean openVideo(Context context, String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = null;
        if (videoPath.startsWith("http")) {
            uri = Uri.parse(videoPath);
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(videoPath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(videoPath));
            }
        }
        intent.setDataAndType(uri,"video/*");
        if (FileManagerLauncher.canHandleIntent(context, intent)) {
            startContextActivity(context, intent);
        }
        return true;
    }

    public static boolean openImage(Context context, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = null;
        // An http image skips the external intent and is shown by the in-app image activity,
        // always returning true.
        if (imagePath.startsWith("http")) {
            uri = Uri.parse(imagePath);
            openInternalImage(uri, context);
            return true;
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(imagePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(imagePath));
            }
        }
        intent.setDataAndType(uri,"image/*");
        if (FileManagerLauncher.canHandleIntent(context, intent)) {
            startContextActivity(context, intent);
        }
        return true;
    }

    /**
     * Starts the activity class that ActivityNavigator maps to "KEY_IMAGE", with the URI as intent
     * data.
     */
    private static void openInternalImage(Uri uri, Context context) {

        ActivityNavigator navigator = ActivityNavigator.getInstance(context.getApplicationContext());

        Intent intent = new Intent();

        intent.setData(uri);
        intent.setClass(context, navigator.getActivityClass("KEY_IMAGE"));

        // setFlags replaces all flags with NEW_TASK alone. No read grant is needed, since only
        // http URIs reach this method.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
        startContextActivity(context, intent);
    }

    public static void startContextActivity( Context context, Intent intent ) {
        // The debug line is written on every call, before the null check.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity( intent );
    }

}
