package com.github.draralor.function.tools.systemMonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.draralor.function.tools.ToolPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import app.binding.TwoTextBinding;

@RunWith(RobolectricTestRunner.class)
public class SystemMonitorTest {

    /** Behind the credit check, a poll shows each CPU's use and the device's memory in MB. */
    @Test
    public void pollShowsCpuAndMemory() throws Exception {
        SystemMonitorFragment page = ToolPages.open(ToolPages.MONITOR, true);
        TwoTextBinding texts = TwoTextBinding.bind(page.getView());
        // loadData is called directly, so the poll does not wait for a timer.
        new SystemMonitorPresenterImpl(page.getContext(), page).loadData();
        // "CPU:  " with two spaces starts the overall line. Waiting for it and for any memory text
        // means both answers have arrived.
        ToolPages.waitFor(() -> texts.firstText.getText().toString().startsWith("CPU:  ")
                && texts.secondText.getText().length() > 0);
        // Cores are listed after the overall line and numbered from 1, so n cores end with "CPUn",
        // for example "CPU8: ".
        int cpus = Runtime.getRuntime().availableProcessors();
        assertTrue(texts.firstText.getText().toString().contains("CPU" + cpus + ": "));
        // The first line of /proc/meminfo is MemTotal in kB. Stripping non-digits and dividing by
        // 1024 gives MB, for example 16303412 kB gives 15921MB.
        String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0).replaceAll("\\D", "");
        assertTrue(texts.secondText.getText().toString()
                .contains("Total memory:" + Long.parseLong(memTotal) / 1024 + "MB\n"));
    }

    @Test
    public void cpuAndMemoryFormatting() throws Exception {
        SystemMonitorFragment page = ToolPages.open(ToolPages.MONITOR, false);
        TwoTextBinding texts = TwoTextBinding.bind(page.getView());
        // The first value is the overall use. The rest are cores 1 and 2.
        page.updateCpuInfo(Arrays.asList(40, 30, 50));
        // The list is in bytes, as {available, total}: 1024 MB and 4096 MB. That gives used 3072
        // MB and 3072/4096 = 75%.
        page.updateMemInfo(Arrays.asList(1024L << 20, 4096L << 20));
        ToolPages.idle(10);
        assertEquals("CPU:  40%\nCPU1: 30%\nCPU2: 50%\n", texts.firstText.getText().toString());
        assertEquals("Available memory:1024MB\nUsed memory:3072MB\nTotal memory:4096MB\nUsed memory usage:75%\n",
                texts.secondText.getText().toString());
    }
}
