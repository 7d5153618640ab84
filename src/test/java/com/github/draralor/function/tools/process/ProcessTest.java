package com.github.draralor.function.tools.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.tools.ToolPages;
import com.github.draralor.function.tools.entity.ProcessEntity;
import com.github.tordeza.dialog.StandardUpgradeADDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.AvatarCardBinding;
import app.binding.SearchPanelBinding;
import app.res.StringIds;

@RunWith(RobolectricTestRunner.class)
public class ProcessTest {

    /** Rows come from the device's /proc; the search box keeps the matching rows; a kill goes behind the Pro check. */
    @Test
    public void processesListFilterAndKill() throws Exception {
        ProcessFragment page = ToolPages.open(ToolPages.PROCESSES, true);
        SearchPanelBinding panel = SearchPanelBinding.bind(page.getView());
        RecyclerView.Adapter adapter = panel.recyclerView.getAdapter();
        ToolPages.waitFor(() -> adapter.getItemCount() > 1);
        int all = adapter.getItemCount();

        // The upper-case query must still match rows named in lower case.
        panel.editText.setText("JAVA");
        // Idles 600 ms so the filtered list is in place before counting.
        ToolPages.idle(600);
        assertTrue(adapter.getItemCount() < all);
        AvatarCardBinding mine = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(panel.recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            AvatarCardBinding row = AvatarCardBinding.bind(holder.itemView);
            assertTrue(row.textView1.getText().toString().contains("java"));
            // This JVM's own row is found by its PID. If no row matches, mine stays null and the
            // lines below throw.
            if (row.textView4.getText().toString().equals("PID:" + ProcessHandle.current().pid())) {
                mine = row;
            }
        }
        // UnixSystem reads the current user's uid, so this check needs a Unix-like host.
        assertEquals("UID:" + new com.sun.security.auth.module.UnixSystem().getUid(), mine.textView5.getText().toString());

        // A list delivered off the UI thread reaches the adapter on it.
        Thread load = new Thread(() -> page.updateProcess(new java.util.ArrayList<>()));
        load.start();
        load.join();
        // Old rows remain until the main looper runs, which shows the empty list was posted to the
        // UI thread.
        assertTrue(adapter.getItemCount() > 0);
        ToolPages.idle(0);
        assertEquals(0, adapter.getItemCount());

        // Not Pro: the row's kill button shows the refusal and sends nothing.
        mine.badge.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardUpgradeADDialog);

        // Behind the check: the stand-in kills only what it started, so this kill of the test's JVM is refused.
        int toasts = ShadowToast.shownToastCount();
        ProcessEntity self = new ProcessEntity();
        self.packageName = "java";
        self.pid = (int) ProcessHandle.current().pid();
        new ProcessPresenterImpl(page.getContext(), page).killProcess(self);
        assertEquals(page.getString(StringIds.killFailed), ToolPages.toast(toasts));
    }
}
