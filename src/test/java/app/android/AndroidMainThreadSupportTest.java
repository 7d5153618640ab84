package app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AndroidMainThreadSupportTest {

    public static class Receiver {
        volatile String event;
        volatile Thread thread;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(String e) {
            event = e;
            thread = Thread.currentThread();
        }
    }

    @Test
    public void postFromWorkerIsDeliveredOnMainLooper() throws Exception {
        EventBusBuilder builder = EventBus.builder();
        // the builder takes a MainThreadSupport only through this package-private field
        Field f = EventBusBuilder.class.getDeclaredField("mainThreadSupport");
        f.setAccessible(true);
        // Wires in the Android main-thread support under test instead of the builder's default.
        f.set(builder, new AndroidMainThreadSupport());
        EventBus bus = builder.build();
        Receiver receiver = new Receiver();
        bus.register(receiver);

        // A post from a worker must not be delivered inline: nothing arrives until the main looper
        // runs.
        Thread worker = new Thread(() -> bus.post("hello"));
        worker.start();
        worker.join();
        assertNull(receiver.event);
        // Robolectric's main looper holds the queued delivery until idle() runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", receiver.event);
        // Delivery ran on the main looper's thread, not on the worker.
        assertEquals(Looper.getMainLooper().getThread(), receiver.thread);
    }
}
