package com.github.draralor.function.tools.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.draralor.function.tools.ToolPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.TextEditBinding;

@RunWith(RobolectricTestRunner.class)
public class PropTest {

    /** The page shows the device's properties; typing keeps the lines that contain the text, in any case. */
    @Test
    public void propsLoadAndFilter() throws Exception {
        PropFragment page = ToolPages.open(ToolPages.PROPS, true);
        TextEditBinding binding = TextEditBinding.bind(page.getView());
        // A known property line marks the list as loaded before the full line count is taken.
        ToolPages.waitFor(() -> binding.title.getText().toString().contains("[ro.build.version.release]: ["));
        int all = binding.title.getText().toString().split("\n").length;

        // The upper-case query must match lower-case keys. The 600 ms idle lets the filter apply.
        binding.input.setText("RO.BUILD.");
        ToolPages.idle(600);
        String[] lines = binding.title.getText().toString().split("\n");
        assertTrue(lines.length > 1 && lines.length < all);
        for (String line : lines) {
            assertTrue(line, line.contains("ro.build."));
        }
        // Clearing the query must restore every line, the same count as before filtering.
        binding.input.setText("");
        ToolPages.idle(600);
        assertEquals(all, binding.title.getText().toString().split("\n").length);
    }
}
