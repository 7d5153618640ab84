package com.github.draralor.function.tools.localFile;

import static com.github.draralor.function.tools.ToolPageHost.text;
import static com.github.draralor.function.tools.ToolPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.draralor.function.MainActivity;
import com.github.draralor.function.R;
import com.github.draralor.function.tools.ToolPageHost;
import com.github.draralor.function.tools.ToolPages;
import com.github.draralor.function.tools.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.binding.MediaItemBinding;
import app.binding.RecyclerPanelBinding;
import app.res.ViewResourceIds;
import app.util.FileUtils;

/** The local files page on this machine's /sdcard, pushing and installing through the adb stand-in to stubs/device. */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The nanoTime suffix keeps each run's folder apart. The leading 0 sorts it ahead of most
     * /sdcard entries.
     */
    private final String name = "0issue7-local-" + System.nanoTime();
    private final String path = "/sdcard/" + name;
    /**
     * The push target lands at /sdcard/<pushed>, outside path, so tearDown deletes it separately.
     */
    private final String pushed = "push" + System.nanoTime() + ".txt";
    private RootLocalFileFragment root;

    @Before
    public void setUp() throws Exception {
        ToolPageHost.connect(app);
        new File(path, "sub").mkdirs();
        Files.writeString(Paths.get(path, pushed), "pushed");
        // .hidden is created but never listed: each level expects only three rows.
        Files.writeString(Paths.get(path, ".hidden"), "");
        // A minimal zip holding one empty AndroidManifest.xml entry. The install below is expected
        // to succeed with it.
        try (ZipOutputStream apk = new ZipOutputStream(new FileOutputStream(path + "/A.apk"))) {
            apk.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        }
        root = new RootLocalFileFragment();
        ToolPageHost.host(root);
    }

    @After
    public void tearDown() {
        FileUtils.deleteFile(path);
        FileUtils.deleteFile("/sdcard/" + pushed);
    }

    @Test
    public void listsALevelSortedAndGoesBack() throws Exception {
        waitFor(() -> level("/sdcard") != null && text(level("/sdcard").getView(), name) != null);
        LocalFileFragment top = level("/sdcard");
        row(text(top.getView(), name)).performClick();
        // The level loads asynchronously. Its view and all three rows must exist before they are
        // read.
        waitFor(() -> level(path) != null && level(path).getView() != null && rows(level(path)).getChildCount() == 3);
        assertTrue(top.isHidden());
        // Expected order: the folder first, then files by name.
        String[] names = {"sub", "A.apk", pushed};
        for (int i = 0; i < 3; i++) {
            MediaItemBinding row = MediaItemBinding.bind(rows(level(path)).getChildAt(i));
            assertEquals(names[i], row.nameText.getText().toString());
            assertFalse(row.overlayLayout.isShown());
        }

        // The first Back pops the opened level and shows its parent again. The second returns
        // false, leaving Back to the host.
        assertTrue(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(level(path));
        assertFalse(top.isHidden());
        assertFalse(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void backAfterThePagerMovedAwayAndBackPopsOneLevel() throws Exception {
        root = ToolPages.open(ToolPages.LOCAL_FILES, false);
        waitFor(() -> level("/sdcard") != null && text(level("/sdcard").getView(), name) != null);
        row(text(level("/sdcard").getView(), name)).performClick();
        waitFor(() -> level(path) != null && level(path).getView() != null);
        MainActivity main = (MainActivity) root.requireActivity();
        ViewPager2 pager = main.findViewById(ViewResourceIds.pager);
        // Moving the pager away and back, idling at each step, must keep the level stack, so one
        // Back still pops only the opened level.
        for (int page : new int[]{0, 1, 2, ToolPages.LOCAL_FILES}) {
            pager.setCurrentItem(page, false);
            ToolPages.idle(100);
        }

        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(level(path));
        assertFalse(level("/sdcard").isHidden());
    }

    @Test
    public void aRecreatedActivityKeepsOneRootLevel() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ToolPages.idle(500);
        // After recreation the restored root must hold exactly one level, not a restored one plus
        // a new one.
        controller.recreate();
        ((ViewPager2) controller.get().findViewById(ViewResourceIds.pager)).setCurrentItem(ToolPages.LOCAL_FILES, false);
        ToolPages.idle(500);
        // ViewPager2 tags each page's fragment "f" plus its position.
        root = (RootLocalFileFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f" + ToolPages.LOCAL_FILES);
        assertEquals(1, root.getChildFragmentManager().getFragments().size());
        assertFalse(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void pushesAFileAndInstallsAnApk() throws Exception {
        waitFor(() -> level("/sdcard") != null && level("/sdcard").getView() != null);
        level("/sdcard").toPath(new app.file.FileInfo(path, 1));
        waitFor(() -> level(path) != null && level(path).getView() != null && rows(level(path)).getChildCount() == 3);
        LocalFileFragment level = level(path);

        row(text(level.getView(), pushed)).performClick();
        tap(ShadowDialog.getLatestDialog(), R.string.files_push);
        waitFor(() -> app.getString(R.string.files_push_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pushed", Files.readString(Paths.get("/sdcard", pushed)));
        // No loading dialog may be left showing once the push has finished.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));

        row(text(level.getView(), "A.apk")).performClick();
        tap(ShadowDialog.getLatestDialog(), R.string.files_install);
        waitFor(() -> app.getString(R.string.files_install_done).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(app.getFilesDir(), ".android/installed/A.apk").exists());
    }

    private void tap(Dialog dialog, int label) {
        text(dialog.getWindow().getDecorView(), app.getString(label)).performClick();
    }

    private LocalFileFragment level(String dir) {
        // Levels are tagged "local" plus their directory path.
        return (LocalFileFragment) root.getChildFragmentManager().findFragmentByTag("local" + dir);
    }

    private static RecyclerView rows(LocalFileFragment level) {
        return RecyclerPanelBinding.bind(level.getView()).recyclerView;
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
