package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.coord.Point;
import app.holder.AdHolder;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {

    private final List<String> points = new ArrayList<>();

    /**
     * Records each posted Point as "x,y" so the test can count posts and when they come.
     */
    @Subscribe
    public void onPoint(Point point) {
        points.add(point.x + "," + point.y);
    }

    @Test
    public void attachLoadsAnInterstitialThatNeverLoadsAndRetriesWithBackoff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
        Registry.getInstance().setTitle(2, "unit-1");
        // The title stored under 2 is the ad unit id the holder gets.
        Controller.getInstance().setup(activity, 2);

        AdHolder holder = Controller.getInstance().attach(new FrameLayout(activity), activity);
        assertEquals("unit-1", holder.adUnitId);
        assertTrue(holder.ad instanceof MaxInterstitialAd);
        assertTrue(holder.showPending);
        // Running queued work gives the first Point. The retry adds the second within 2 seconds.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("2,3"), points);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of("2,3", "2,3"), points);

        // A second attach while the first ad still loads replaces it: only the new ad loads and shows.
        AdHolder second = Controller.getInstance().attach(new FrameLayout(activity), activity);
        // The replaced holder's pending show is cleared, and only the new holder waits to show.
        assertFalse(holder.showPending);
        assertTrue(second.showPending);
        points.clear();
        // Ten seconds give the same two Points the first ad gave. More would mean the replaced ad
        // still retries.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(List.of("2,3", "2,3"), points);
        EventBus.getDefault().unregister(this);
    }
}
