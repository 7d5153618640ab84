package com.github.draralor.function.tools.deviceInfo;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.tools.ToolPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.binding.RecyclerBinding;
import app.binding.TextPairBinding;
import app.res.StringIds;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    /** The first load (not behind a check) shows thirteen labelled rows of the device's data. */
    @Test
    public void deviceInfoRows() throws Exception {
        DeviceInfoFragment page = ToolPages.open(ToolPages.DEVICE_INFO, true);
        RecyclerView list = RecyclerBinding.bind(page.getView()).list;
        // The 13 rows load asynchronously, so row(list, 12) is only safe once the count reaches
        // 13.
        ToolPages.waitFor(() -> list.getAdapter().getItemCount() == 13);
        // The first row's main text must equal this host's PRETTY_NAME from /etc/os-release, with
        // the key and the quotes removed. get() throws if no such line exists.
        String os = Files.readAllLines(Paths.get("/etc/os-release")).stream()
                .filter(l -> l.startsWith("PRETTY_NAME=")).findFirst().get().replaceAll("PRETTY_NAME=|\"", "");
        TextPairBinding first = row(list, 0), last = row(list, 12);
        assertEquals(page.getString(StringIds.stringAndroidVersion), first.secondText.getText().toString());
        assertEquals(os, first.firstText.getText().toString());
        assertEquals(page.getString(StringIds.stringDisplay), last.secondText.getText().toString());
    }

    private static TextPairBinding row(RecyclerView list, int position) {
        // A fresh holder is bound instead of reading a laid-out child, so rows that are off screen
        // can be checked too. View type 0 is assumed for every row.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return TextPairBinding.bind(holder.itemView);
    }
}
