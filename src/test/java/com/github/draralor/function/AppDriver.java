package com.github.draralor.function;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Runs the app under Robolectric for a person (the README's start command; not a test, surefire
 * skips it). Commands on stdin, one a line: tree, tap TEXT, long TEXT, click ID, type ID TEXT,
 * back, wait MS, quit. After each, target/app/screen.png shows the screen, and each new toast is
 * printed as "toast TEXT". Activities pause under the one started over them and resume when it ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDriver {

    /**
     * Back stack of running activities. Commands act on the top one, and the bottom one is never
     * popped.
     */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * How many shown toasts are already printed, so each is printed once.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        TestHost.startDevice();
        TestHost.useAdbStandIn(RuntimeEnvironment.getApplication());
        activities.push(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // "ready" tells the caller it may send commands.
        System.out.println("ready");
        for (String line; (line = in.readLine()) != null; ) {
            // Split only once, so TEXT may hold spaces.
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "tree": print(root(), ""); break;
                    case "tap": clickable(find(root(), arg, true, false)).performClick(); break;
                    case "long": clickable(find(root(), arg, true, false)).performLongClick(); break;
                    case "click": byId(arg).performClick(); break;
                    case "type": {
                        // Without TEXT the field is cleared.
                        String[] idText = arg.split(" ", 2);
                        ((EditText) byId(idText[0])).setText(idText.length > 1 ? idText[1] : "");
                        break;
                    }
                    case "back": back(); break;
                    // A bad number throws NumberFormatException, a RuntimeException, so it is
                    // reported like any other failure.
                    case "wait": waitFor(Long.parseLong(arg)); break;
                    default: System.out.println("? " + line);
                }
            } catch (RuntimeException e) {
                // A failed command is printed with "!" and the loop goes on.
                System.out.println("! " + e);
            }
            // Every line, even an unknown or failed one, ends with a settle and an "ok" naming the
            // top activity.
            settle();
            System.out.println("ok " + top().getClass().getSimpleName());
        }
    }

    /** Lets 300 ms pass, opens activities the app started, and draws the screen. */
    private void settle() throws Exception {
        waitFor(300);
        // Only the top activity's next started intent is read, so at most one activity opens per
        // settle.
        Intent next = shadowOf(top()).getNextStartedActivity();
        // An intent without a component is printed, not followed.
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The current activity is paused and stopped before the new one is created, as on a
            // device.
            activities.peek().pause().stop();
            activities.push(Robolectric.buildActivity(type, next).setup());
            System.out.println("started " + type.getSimpleName());
            // Runs work the new activity posted during setup.
            shadowOf(Looper.getMainLooper()).idle();
        } else if (next != null) {
            System.out.println("intent " + next);
        }
        // Finished activities are destroyed and the one below restarts. The last one stays even
        // when finishing, so top() always has an activity.
        while (top().isFinishing() && activities.size() > 1) {
            activities.pop().pause().stop().destroy();
            activities.peek().restart().resume();
        }
        // Shown toasts are listed in order. The text is read from the shadow by field name.
        for (List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts(); toasts < shown.size(); toasts++) {
            System.out.println("toast " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        View decor = top().getWindow().getDecorView();
        // 720x1280 pixels is the configured 360x640 dp at xhdpi's factor of 2.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            // Dims the activity with translucent black, then draws the dialog centred over it.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            View view = dialog.getWindow().getDecorView();
            canvas.translate((720 - view.getWidth()) / 2f, (1280 - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        // The path is relative to the working directory. mkdirs does nothing if the folder exists.
        new File("target/app").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/app/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets real time and the app's clock pass together, running the work that falls due. */
    private static void waitFor(long millis) throws InterruptedException {
        // Waits in 50 ms steps, so 120 ms waits 150 and 0 or less waits nothing.
        for (long passed = 0; passed < millis; passed += 50) {
            Thread.sleep(50);
            // The main looper's clock moves by the same step, so delayed app work falls due as in
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private Activity top() {
        return activities.peek().get();
    }

    private static Dialog dialog() {
        // Only a dialog still showing counts. A dismissed latest dialog gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Commands act on a showing dialog instead of the activity under it.
     */
    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            // Back reaches a showing dialog first.
            dialog.onBackPressed();
            return;
        }
        // Down and then up, since handlers may act on either.
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private View byId(String name) {
        // Names are looked up in the app's package first, then in android's. 0 means no such id.
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        if (id == 0) {
            id = top().getResources().getIdentifier(name, "id", "android");
        }
        View view = root().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name);
        }
        return view;
    }

    /** The first shown view whose text is TEXT, else (when first) the first that contains it. */
    private static View find(View view, String text, boolean first, boolean contains) {
        // isShown also checks ancestors, so nothing under a hidden view matches.
        if (view.isShown() && view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (contains ? shown.contains(text) : shown.equals(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children get first=false, so the contains pass starts only from the top call,
                // after the exact pass over the whole tree found nothing.
                View found = find(((ViewGroup) view).getChildAt(i), text, false, contains);
                if (found != null) {
                    return found;
                }
            }
        }
        return first && !contains ? find(view, text, false, true) : null;
    }

    private static View clickable(View view) {
        if (view == null) {
            throw new IllegalArgumentException("no such text");
        }
        View v = view;
        // Climbs to the nearest clickable or long-clickable ancestor. With none, the view itself
        // is returned.
        while (!v.isClickable() && !v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.isClickable() || v.isLongClickable() ? v : view;
    }

    private static void print(View view, String indent) {
        // Non-visible views are left out with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Views without an id print none. An id with no resource name prints as a number.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
