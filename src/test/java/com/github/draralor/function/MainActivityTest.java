package com.github.draralor.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.viewpager2.widget.ViewPager2;

import com.github.tordeza.standardtablayout.StandardTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ViewResourceIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTabsOverThePager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandardTabLayout tabs = activity.findViewById(ViewResourceIds.tabs);
        ViewPager2 pager = activity.findViewById(ViewResourceIds.pager);
        // The adapter is set by the end of setup, and there is one tab per pager page.
        assertNotNull(pager.getAdapter());
        assertEquals(pager.getAdapter().getItemCount(), tabs.getTabCount());
    }
}
