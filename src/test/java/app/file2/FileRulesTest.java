package app.file2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;

import com.github.draralor.function.ImageViewerActivity;
import com.github.draralor.function.tools.remoteFile.RemoteFilePresenterImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.file.FileInfo;
import app.file.FileInfoItem;

/** The file rules the browsers rest on: categories by name, the list filter, the opener's choice, parcelling. */
@RunWith(RobolectricTestRunner.class)
public class FileRulesTest {

    /**
     * The category checks below read names only, so no file needs to exist.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MimeTypeRegistry registry;

    @Before
    public void setUp() {
        // Defaults are registered before every test, so the categories asserted below come from
        // the default table.
        registry = MimeTypeRegistry.getInstance(app);
        registry.registerDefaults();
    }

    @Test
    public void categoryComesFromTheNameOnly() {
        // Null gets its own category, 1, apart from the 2 that unknown names get.
        assertEquals(1, registry.getCategory((String) null));
        // A leading dot wins over the extension: a hidden .jpg gets 0, not the 3 of an image name.
        assertEquals(0, registry.getCategory("/sdcard/.thumbs.jpg"));
        // No extension gives the same 2 as an unknown extension. Nothing is read from disk, so
        // "Music" is not told apart as a folder.
        assertEquals(2, registry.getCategory("/sdcard/Music"));
        assertEquals(2, registry.getCategory("/sdcard/notes.xyz"));
        // An upper-case extension gets the same 3 as the lower-case png below.
        assertEquals(3, registry.getCategory("/sdcard/DCIM/PHOTO.JPG"));
        assertEquals(4, registry.getCategory("/sdcard/a.flac"));
        assertEquals(5, registry.getCategory("/sdcard/a.mkv"));
        assertEquals(7, registry.getCategory("/sdcard/app.apk"));
        assertEquals(8, registry.getCategory("/sdcard/backup.ab"));
        // a service URL's category is the one of the path at its end
        assertEquals(3, registry.getCategory(RemoteFilePresenterImpl.buildOpenUrl("127.0.0.1", 2, "/sdcard/My Pics/a b.png")));
    }

    @Test
    public void filterDropsHiddenNames() {
        // Hidden means a name starting with a dot, for folders and files alike. What survives
        // keeps its input order.
        FileInfo hiddenDir = entry("/sdcard/.cache", true);
        FileInfo dir = entry("/sdcard/Music", true);
        FileInfo file = entry("/sdcard/a.txt", false);
        FileInfo hidden = entry("/sdcard/.nomedia", false);
        List<FileInfo> kept = new FileListFilter(app).filter(Arrays.asList(hiddenDir, dir, file, hidden));
        assertEquals(Arrays.asList(dir, file), kept);
    }

    @Test
    public void openerChoosesByType() throws Exception {
        // The path has spaces, so the URL is escaped. The viewer must still get the URL unchanged
        // as its data.
        String image = RemoteFilePresenterImpl.buildOpenUrl("127.0.0.1", 2, "/sdcard/My Pics/a b.jpg");
        // Images go to the app's own viewer, started by explicit component.
        assertTrue(FileOpener.open(app, new FileInfo(image, 1)));
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(image, viewer.getDataString());

        // audio and video go to another app, and only when one takes them
        String video = RemoteFilePresenterImpl.buildOpenUrl("127.0.0.1", 2, "/sdcard/v.mp4");
        assertTrue(FileOpener.open(app, new FileInfo(video, 1)));
        // With no app registered for video, open still returns true but starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        ComponentName player = new ComponentName("org.example.player", "org.example.player.Play");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataType("video/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);
        assertTrue(FileOpener.open(app, new FileInfo(video, 1)));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals("video/*", play.getType());
        assertEquals(video, play.getDataString());

        // Category 8 names and hidden names are refused, and open returns false.
        assertFalse(FileOpener.open(app, new FileInfo("/sdcard/backup.ab", 1)));
        assertFalse(FileOpener.open(app, new FileInfo("/sdcard/.hidden", 1)));
    }

    @Test
    public void parcelKeepsEveryField() {
        // Only the flags set here must come back true. The others keep their default false through
        // the parcel.
        FileInfoItem item = new FileInfoItem("/sdcard/a.txt", FileInfo.PATH_TYPE_REMOTE_FILE);
        item.parentPath = "/sdcard";
        item.fileName = "a.txt";
        item.isReadable = true;
        item.isFile = true;
        item.length = 42;
        item.updateTime = 1000L;
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewind first, else createFromParcel would start reading at the end of the written data.
        parcel.setDataPosition(0);
        FileInfoItem back = FileInfoItem.CREATOR.createFromParcel(parcel);
        assertEquals("/sdcard/a.txt", back.path);
        assertEquals("/sdcard", back.parentPath);
        assertEquals("a.txt", back.fileName);
        assertEquals(FileInfo.PATH_TYPE_REMOTE_FILE, back.pathType);
        assertTrue(back.isReadable && back.isFile);
        assertFalse(back.isWriteable || back.isExecutable || back.isDirectory);
        assertEquals(42, back.length);
        assertEquals(1000L, back.updateTime);
    }

    /**
     * A local entry whose isDirectory and isFile are always opposite.
     */
    private static FileInfo entry(String path, boolean dir) {
        FileInfo info = new FileInfo(path, FileInfo.PATH_TYPE_LOCAL_FILE);
        info.isDirectory = dir;
        info.isFile = !dir;
        return info;
    }
}
