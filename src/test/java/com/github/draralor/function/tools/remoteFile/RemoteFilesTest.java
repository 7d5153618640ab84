package com.github.draralor.function.tools.remoteFile;

import static com.github.draralor.function.tools.ToolPageHost.text;
import static com.github.draralor.function.tools.ToolPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.ImageViewerActivity;
import com.github.draralor.function.tools.ToolPageHost;
import com.github.draralor.function.tools.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.binding.MediaItemBinding;
import app.binding.RecyclerPanelBinding;
import app.file.FileInfo;
import app.network.HttpCacheLoader;
import app.res.StringIds;
import app.res.ViewResourceIds;
import app.util.FileUtils;

/**
 * The remote files page on stubs/device, whose /sdcard is this machine's. The certificate check
 * before each listing refuses here, so a level's listing starts at its reply; Pro and credit checks
 * refuse too, and the test makes the presenter call that follows them.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteFilesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String name = "0issue7-remote-" + System.nanoTime();
    private final String path = "/sdcard/" + name;
    private RootRemoteFileFragment root;

    @Before
    public void setUp() throws Exception {
        ToolPageHost.connect(app);
        new File(path, "Sub").mkdirs();
        Files.writeString(Paths.get(path, "a.txt"), "delete me");
        Files.writeString(Paths.get(path, "c.txt"), name);
        // A real PNG from the app's resources gives the viewer a decodable image. The path is
        // relative to the working directory.
        Files.copy(Paths.get("src/main/res/drawable-xhdpi/apps_more.png"), Paths.get(path, "p.png"));
        root = new RootRemoteFileFragment();
        ToolPageHost.host(root);
        // Every test needs the /sdcard level resumed before it lists or opens anything.
        waitFor(() -> level("/sdcard") != null && level("/sdcard").isResumed());
    }

    @After
    public void tearDown() {
        FileUtils.deleteFile(path);
        // Pulled files land in /sdcard/adbAutoSave/pull, outside path, so this copy is removed
        // separately.
        FileUtils.deleteFile("/sdcard/adbAutoSave/pull/c.txt");
    }

    @Test
    public void opensAFolderAndGoesBack() throws Exception {
        RemoteFileFragment top = level("/sdcard");
        // An empty listing first shows the empty-folder view, so the check below can prove the
        // next listing hides it.
        top.updateFiles(new java.util.ArrayList<>());
        waitFor(() -> RecyclerPanelBinding.bind(top.getView()).contentLayout.isShown());
        listBehindCheck(top, "/sdcard");
        waitFor(() -> text(top.getView(), name) != null);
        // Entries after an empty listing hide the empty-folder view again.
        assertFalse(RecyclerPanelBinding.bind(top.getView()).contentLayout.isShown());
        row(text(top.getView(), name)).performClick();
        waitFor(() -> level(path) != null && level(path).isResumed());
        assertTrue(top.isHidden());
        listBehindCheck(level(path), path);
        waitFor(() -> text(level(path).getView(), "c.txt") != null);

        assertTrue(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(level(path));
        assertFalse(top.isHidden());
        assertFalse(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void deletesAndPullsBehindTheirChecks() throws Exception {
        RemoteFilePresenterImpl presenter = openSubLevel();
        RemoteFileFragment sub = level(path);
        MediaItemBinding a = MediaItemBinding.bind(row(text(sub.getView(), "a.txt")));
        // A title tap asks for delete. Confirming only reaches the refusing check: a new dialog
        // shows, the confirm dialog stays open, and nothing is deleted. Hence the presenter call
        // below.
        a.titleText.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        text(confirm.getWindow().getDecorView(), app.getString(StringIds.deleteFilePositive)).performClick();
        assertNotSame(confirm, ShadowDialog.getLatestDialog());
        assertTrue(confirm.isShowing());

        presenter.delete(picked(sub, a.titleText));
        waitFor(() -> app.getString(StringIds.deleteSuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(path, "a.txt").exists());
        waitFor(() -> text(sub.getView(), "a.txt") == null);

        MediaItemBinding c = MediaItemBinding.bind(row(text(sub.getView(), "c.txt")));
        // A subtitle tap asks for a pull, which stops at its check's dialog. pullFile is then
        // called directly.
        c.subtitleText.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(presenter.pullFile(picked(sub, c.subtitleText)));
        String saved = app.getString(StringIds.pullSavedTo) + " /sdcard/adbAutoSave/pull";
        waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown for the pull must be gone by the time the saved toast appears.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).findFirst().get();
        assertFalse(loading.isShowing());
        assertEquals(name, Files.readString(Paths.get("/sdcard/adbAutoSave/pull/c.txt")));
    }

    @Test
    public void showsAnImageInTheViewer() throws Exception {
        RemoteFilePresenterImpl presenter = openSubLevel();
        presenter.open(new FileInfo(path + "/p.png", FileInfo.PATH_TYPE_REMOTE_FILE));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer is built from the started intent, so the image loads through that intent's
        // data.
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ImageView image = (ImageView) viewer.findViewById(ViewResourceIds.mainImage);
        waitFor(() -> image.getDrawable() != null);
    }

    private RemoteFilePresenterImpl openSubLevel() throws Exception {
        RemoteFileFragment top = level("/sdcard");
        listBehindCheck(top, "/sdcard");
        waitFor(() -> text(top.getView(), name) != null);
        top.toPath(new FileInfo(path, FileInfo.PATH_TYPE_REMOTE_FILE));
        waitFor(() -> level(path) != null && level(path).isResumed());
        RemoteFilePresenterImpl presenter = listBehindCheck(level(path), path);
        waitFor(() -> text(level(path).getView(), "c.txt") != null);
        return presenter;
    }

    private RemoteFileFragment level(String dir) {
        // Levels are tagged "remote" plus their directory path.
        return (RemoteFileFragment) root.getChildFragmentManager().findFragmentByTag("remote" + dir);
    }

    /** The level's presenter, past the refusing certificate check: the listing's request and its reply handler. */
    private RemoteFilePresenterImpl listBehindCheck(RemoteFileFragment level, String dir) throws Exception {
        RemoteFilePresenterImpl presenter = new RemoteFilePresenterImpl(app, level);
        // buildUrl is private and is reached by reflection with host, port 0 and the directory.
        Method url = RemoteFilePresenterImpl.class.getDeclaredMethod("buildUrl", String.class, int.class, String.class);
        url.setAccessible(true);
        // Anonymous classes are numbered Outer$1, $2 and so on. The first one declared in
        // loadFiles is taken as the listing's reply handler. If none exists, Class.forName throws
        // and ends the loop, so renaming loadFiles or turning that class into a lambda breaks
        // this.
        for (int i = 1; ; i++) {
            Class<?> type = Class.forName(RemoteFilePresenterImpl.class.getName() + "$" + i);
            if (type.getEnclosingMethod() != null && type.getEnclosingMethod().getName().equals("loadFiles")) {
                // The anonymous class's constructor takes its enclosing presenter.
                Constructor<?> reply = type.getDeclaredConstructor(RemoteFilePresenterImpl.class);
                reply.setAccessible(true);
                // Sends the listing request directly, skipping the certificate check that refuses
                // here.
                new HttpCacheLoader(app).get((String) url.invoke(presenter, "127.0.0.1", 0, dir),
                        (HttpCacheLoader.ResponseCallback) reply.newInstance(presenter));
                return presenter;
            }
        }
    }

    /** The FileInfo the level's rows hold, as a tap on button reports it. */
    private static FileInfo picked(RemoteFileFragment level, View button) {
        FileInfo[] picked = new FileInfo[1];
        FileAdapter adapter = (FileAdapter) RecyclerPanelBinding.bind(level.getView()).recyclerView.getAdapter();
        // The listener records the file the tap reports. picked[0] stays null if the tap reports
        // nothing.
        adapter.setActionListener((file, type) -> picked[0] = file);
        button.performClick();
        return picked[0];
    }

    private static View row(View inRow) {
        // Walks up from a view inside a row until the parent is the RecyclerView. The view must
        // lie inside a row.
        while (!(inRow.getParent() instanceof RecyclerView)) {
            inRow = (View) inRow.getParent();
        }
        return inRow;
    }
}
