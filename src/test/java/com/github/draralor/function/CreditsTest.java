package com.github.draralor.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.remoteconfig.RemoteConfigManager;
import app.util.EncryptedFileUtils;
import event.ConfigEvent;

/** The credit counter, its encrypted copies and the remote config that gives its thresholds. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

    private final List<Integer> events = new ArrayList<>();
    private Application app;
    private File internal;
    private final File external = new File("/sdcard/.toolbox/screenshot.png");

    /**
     * Clears a class's static field named instance so the next getInstance builds anew. The old
     * instance is unregistered first, so it gets no more bus events.
     */
    static void reset(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        Object old = field.get(null);
        if (old != null && EventBus.getDefault().isRegistered(old)) {
            EventBus.getDefault().unregister(old);
        }
        field.set(null, null);
    }

    @Subscribe
    public void onConfig(ConfigEvent event) {
        events.add(event.code);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        reset(UsageCounter.class);
        reset(RemoteConfigManager.class);
        internal = new File(app.getFilesDir(), ".toolbox/screenshot.png");
        // Both copies are removed so each test starts with no saved count.
        internal.delete();
        external.delete();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        external.delete();
    }

    private UsageCounter freshCounter() throws Exception {
        reset(UsageCounter.class);
        UsageCounter counter = UsageCounter.getInstance(app);
        // The count is read here from the saved copies.
        counter.loadCount();
        return counter;
    }

    @Test
    public void countsSpendsFloorsAtZeroAndRestoresFromTheExternalCopy() throws Exception {
        UsageCounter counter = freshCounter();
        // With no copies the count starts at 10 and both copies are written. The external one
        // holds ciphertext that decrypts to "10".
        assertEquals(10, counter.getCount());
        assertTrue(internal.isFile() && external.isFile());
        assertNotEquals("10", new String(Files.readAllBytes(external.toPath())));
        assertEquals("10", EncryptedFileUtils.readEncrypted(app, external.getPath()));
        // Every tool from 0 to 7 needs more than the starting 10.
        for (int i = 0; i <= 7; i++) {
            assertFalse("tool " + i + " runs on the starting credit", counter.isUnlocked(i));
        }

        // 10 + 15 = 25, and spending on tool 0 leaves 5, so tool 0 costs 20.
        counter.addReward(15);
        assertTrue(counter.isUnlocked(0));
        counter.spend(0);
        assertEquals(5, counter.getCount());

        // With the internal copy gone, the count comes back from the external one.
        internal.delete();
        counter = freshCounter();
        assertEquals(5, counter.getCount());
        // 5 - 20 floors at 0, and the internal copy is rewritten with 0.
        counter.spend(0);
        assertEquals(0, counter.getCount());
        assertEquals("0", EncryptedFileUtils.readEncrypted(app, internal.getPath()));
    }

    @Test
    public void aCopyNotWrittenByTheCipherReadsAsTheStartingCredit() throws Exception {
        freshCounter().addReward(90);
        // A plaintext "100" does not decrypt and reads as empty. The count falls back to 10, not
        // the 100 the reward gave.
        Files.write(internal.toPath(), "100".getBytes());
        assertEquals("", EncryptedFileUtils.readEncrypted(app, internal.getPath()));
        assertEquals(10, freshCounter().getCount());
    }

    @Test
    public void remoteConfigPostsItsFetchAndServesThresholdsAboveTheStartingCredit() {
        // Registered before the fetch, whose event has arrived by the next line.
        EventBus.getDefault().register(this);
        RemoteConfigManager config = RemoteConfigManager.getInstance(app);
        config.init(app, false);
        config.fetchRemoteConfig();
        // One ConfigEvent with code 1 per fetch.
        assertEquals(List.of(1), events);
        for (int i = 0; i <= 7; i++) {
            // Each threshold l0 to l7 is above "dev". A key that is not there reads 0.
            assertTrue(config.getLong("l" + i) > config.getLong("dev"));
        }
        assertEquals(0, config.getLong("missing"));
    }
}
