package com.github.draralor.function.tools.apps;

import static com.github.draralor.function.tools.ToolPageHost.text;
import static com.github.draralor.function.tools.ToolPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.github.draralor.function.tools.ToolPageHost;
import com.github.draralor.function.tools.entity.PackageEntity;
import com.github.tordeza.dialog.ProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.binding.AvatarItemBinding;
import app.binding.LoadingFormBinding;
import app.res.StringIds;
import app.res.ViewResourceIds;

/**
 * The apps page on stubs/device (Debian's packages stand for the apps). Pro and credit checks
 * refuse here: past a refusal, the test makes the presenter call that follows the check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built by hand to match the stub's dpkg package, for calls made straight to the presenter.
     */
    private final PackageEntity dpkg = new PackageEntity();
    private AppsFragment fragment;
    private LoadingFormBinding screen;
    private AppPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        ToolPageHost.connect(app);
        fragment = new AppsFragment();
        ToolPageHost.host(fragment);
        screen = LoadingFormBinding.bind(fragment.getView());
        // Wait for the first list load before each test.
        waitFor(() -> screen.list.getAdapter().getItemCount() > 0);
        presenter = new AppPresenterImpl(fragment.getActivity(), fragment);
        // A second presenter over the same fragment, used for the calls that follow a refused
        // check.
        presenter.setMode(AppsFragment.TYPE_ALL_APPS);
        dpkg.packageName = "dpkg";
        dpkg.appName = "Debian package management system";
        dpkg.versionName = "1.0";
        dpkg.isSystemApp = true;
    }

    @Test
    public void listsTheAppsAndRunsAMenuAction() throws Exception {
        // The filter ignores case; on its own it leaves 0 rows.
        screen.input.setText("debian PACKAGE management");
        waitFor(() -> screen.list.getAdapter().getItemCount() == 0);
        screen.toggle.setChecked(true);
        // The child count makes sure the single row is laid out before it is bound.
        waitFor(() -> screen.list.getAdapter().getItemCount() == 1 && screen.list.getChildCount() == 1);
        AvatarItemBinding row = AvatarItemBinding.bind(screen.list.getChildAt(0));
        assertEquals(dpkg.appName, row.textView1.getText().toString());
        // The second line starts with the package name and a space.
        assertTrue(row.textView2.getText().toString().startsWith("dpkg "));

        row.icon2.performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof AppsMoreDialog);
        waitFor(() -> text(more.getWindow().getDecorView(), "Start") != null);
        ((View) text(more.getWindow().getDecorView(), "Start").getParent()).performClick();
        // Start is refused: no new dialog opens and the menu stays shown.
        assertNotSame(more, ShadowDialog.getLatestDialog());
        assertTrue(more.isShowing());

        presenter.startApp(dpkg);
        waitFor(() -> app.getString(StringIds.operationSucceeded).equals(ShadowToast.getTextOfLatestToast()));
        presenter.loadDumpsys(dpkg);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DumpsysPackageDialog);
        String dump = ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewResourceIds.subtitle)).getText().toString();
        assertTrue(dump.contains("Package [dpkg]"));
        // The dump must come from this package, as its agentState line shows.
        assertTrue(dump.contains("agentState=[started]"));

        // A list delivered off the UI thread reaches the adapter on it.
        Thread load = new Thread(() -> fragment.updatePackageEntities(new java.util.ArrayList<>()));
        load.start();
        load.join();
        assertEquals(1, screen.list.getAdapter().getItemCount());
        waitFor(() -> screen.list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void showsAppInfoAndFailsForAMissingApp() throws Exception {
        presenter.loadAppInfo(dpkg);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppInfoDialog);
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> text(info, "Package") != null);
        assertNotNull(text(info, dpkg.appName));
        assertNotNull(text(info, "dpkg"));
        assertNotNull(text(info, "System app"));

        PackageEntity missing = new PackageEntity();
        missing.packageName = "no.such.app";
        presenter.loadAppInfo(missing);
        waitFor(() -> app.getString(StringIds.operationFailed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savesTheApkWithProgress() throws Exception {
        // The path is adbAutoSave/apk/<appName>_<versionName>.apk, e.g. "Debian package management
        // system_1.0.apk". It is deleted first so a file from an earlier run can't pass the check.
        File apk = new File(Environment.getExternalStorageDirectory(), "adbAutoSave/apk/" + dpkg.appName + "_1.0.apk");
        apk.delete();
        presenter.downloadApk(dpkg, false, false);
        waitFor(() -> (app.getString(StringIds.downloadFinished) + " " + apk.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        // An APK is a zip file and starts with "PK". ISO-8859-1 maps each byte to one char.
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), 0, 2, "ISO-8859-1"));
        // A progress dialog must have been shown (get throws otherwise) and closed once the save
        // is done.
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        assertFalse(progress.isShowing());
    }
}
