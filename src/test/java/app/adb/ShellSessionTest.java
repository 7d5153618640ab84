package app.adb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;

import com.github.draralor.function.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.storage.CacheManager;
import app.storage.HistoryStore;
import app.util.FileUtils;
import text.span.ColoredClickableSpan;

/**
 * The shell's jobs just behind the SHA-1 check of ShellPresenterImpl: a session started by
 * AdbManager, configured and listened to as the presenter does, driving a real sh in /sdcard.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellSessionTest {

    /**
     * Under /sdcard, so that pwd prints /sdcard and shell-test can be reached by a relative name.
     */
    private static final String DIR = "/sdcard/shell-test";
    /**
     * The listeners run on the session's reader threads. That is why these lists are copy-on-write
     * and delay is volatile.
     */
    private final List<SpannableString> lines = new CopyOnWriteArrayList<>();
    private final List<String> clicks = new CopyOnWriteArrayList<>();
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private volatile int delay;
    private Context context;
    private AdbManager adb;
    private ShellSession shell;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The singletons keep state across tests. Clearing instance forces fresh ones, so one
        // test's history does not leak into the next.
        for (Class<?> singleton : new Class<?>[]{HistoryStore.class, CacheManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        TestHost.useAdbStandIn(context);
        new File(DIR + "/My Dir").mkdirs();
        new File(DIR + "/films").mkdirs();
        Files.write(new File(DIR, "file.txt").toPath(), "x".getBytes());
        shell = start();
    }

    @After
    public void tearDown() {
        shell.shutdown();
        FileUtils.deleteFile(DIR);
    }

    /** Starts a session as ShellPresenterImpl does and waits until adb's start-up has printed. */
    private ShellSession start() throws InterruptedException {
        adb = new AdbManager(context);
        adb.start(false);
        ShellSession session = adb.getShell();
        session.setHistoryLimit(15);
        session.setClickable(true);
        session.setColoredOutput(true);
        session.setOutputListener((line, cacheSize) -> {
            delay = cacheSize;
            lines.add(line);
        });
        session.setItemClickListener((type, text) -> clicks.add(type + ":" + text));
        session.setStateListener(states::add);
        // Start-up is done once this echo shows, since its output follows adb's start-up output.
        session.runTyped("echo ready", 2);
        await("ready\n");
        // Waits for any trailing start-up output before clearing, so it does not land in a test's
        // output.
        Thread.sleep(200);
        lines.clear();
        return session;
    }

    private String out() {
        StringBuilder text = new StringBuilder();
        for (SpannableString line : lines) {
            text.append(line);
        }
        return text.toString();
    }

    private void await(String text) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s, then fails showing the output so far.
        for (int i = 0; i < 200 && !out().contains(text); i++) {
            Thread.sleep(50);
        }
        assertTrue(out(), out().contains(text));
    }

    private SpannableString line(String start) {
        for (SpannableString line : lines) {
            if (line.toString().startsWith(start)) {
                return line;
            }
        }
        throw new AssertionError(start + " not in " + out());
    }

    private static ColoredClickableSpan span(SpannableString line) {
        // Takes the first span. A line with no span throws here.
        return line.getSpans(0, line.length(), ColoredClickableSpan.class)[0];
    }

    private int colour(SpannableString line) {
        // The span writes its colour into the paint, so reading the paint gives the colour drawn.
        TextPaint paint = new TextPaint();
        span(line).updateDrawState(paint);
        return paint.getColor();
    }

    @Test
    public void typedCommandRunsInShAndConnectsThroughTheAdbStandIn() throws Exception {
        TestHost.startDevice();
        shell.runCommand("echo hi; pwd");
        await("hi\n/sdcard\n");
        span(line("echo hi; pwd")).onClick(null);
        // Clicking the echoed command reports type 1 with the command and a newline.
        assertEquals("1:echo hi; pwd\n", clicks.get(0));
        assertEquals(context.getColor(ResourceIds.shellCommand), colour(line("echo hi; pwd")));

        adb.connectHostPort("127.0.0.1", "5555");
        await("connected to 127.0.0.1:5555");
    }

    @Test
    public void exitEndsBothReaders() throws Exception {
        shell.runCommand("exit");
        // Reads the private reader threads by field name. Renaming those fields breaks this test.
        for (String name : new String[]{"stdoutThread", "stderrThread"}) {
            Field field = ShellSession.class.getDeclaredField(name);
            field.setAccessible(true);
            Thread reader = (Thread) field.get(shell);
            reader.join(5000);
            assertFalse(name, reader.isAlive());
        }
    }

    @Test
    public void historyPagesSkipsRepeatsListsAndPersists() throws Exception {
        shell.runCommand("echo one");
        shell.runCommand("echo two");
        // The repeated echo two is stored once, so paging back goes two, one, then stays at one.
        shell.runCommand("echo two");
        await("two\ntwo\n");
        assertEquals("echo two", shell.previousHistory());
        assertEquals("echo one", shell.previousHistory());
        assertEquals("echo one", shell.previousHistory());
        assertEquals("echo two", shell.nextHistory());
        // Paging forward past the newest entry gives an empty string.
        assertEquals("", shell.nextHistory());

        shell.printHistory(false);
        await("1   echo two\n");
        span(line("1   echo two")).onClick(null);
        assertEquals("4:echo two\n", clicks.get(0));

        shell.shutdown();
        // Only HistoryStore is cleared before restarting, so the history found next must come back
        // from storage.
        Field instance = HistoryStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shell = start();
        assertEquals("echo two", shell.previousHistory());
    }

    @Test
    public void historyKeepsTenTimesTheRowsShown() throws Exception {
        // With a limit of 1, ten of the twelve commands are kept: n2 to n11.
        shell.setHistoryLimit(1);
        for (int i = 0; i < 12; i++) {
            shell.runCommand("echo n" + i);
        }
        await("n11\n");
        String oldest = "";
        for (int i = 0; i < 12; i++) {
            oldest = shell.previousHistory();
        }
        assertEquals("echo n2", oldest);
        shell.printHistory(false);
        await("0   echo n11\n");
        // The printed listing shows just one row, numbered 0.
        assertFalse(out().contains("1   echo n"));
    }

    @Test
    public void tabOnABareWordListsCommandNames() throws Exception {
        // A bare word with no slash is completed against command names. Clicking gives type 7 and
        // adds a space.
        shell.searchPath("ech", false);
        await("1   echo\n");
        await("---->");
        span(line("1   echo")).onClick(null);
        assertEquals("7:echo ", clicks.get(0));
    }

    @Test
    public void tabOnAFolderListsItAndAsksForItsSlash() throws Exception {
        // Two tail lines limit the listing: My Dir/ and file.txt appear, films/ does not.
        shell.setTailLines(2);
        shell.searchPath("cd shell-test", false);
        await("2   file.txt\n");
        // State 1 is reported when the completed word is a folder without its slash.
        assertEquals(1, (int) states.get(0));
        assertTrue(out().contains("1   My Dir/\n"));
        assertFalse(out().contains("3   films/"));
    }

    @Test
    public void tabOnAPartialNameNumbersTheMatchesAndInsertsTheRest() throws Exception {
        // Matches are numbered from 1. A click gives type 8 and only the rest of the name, le.txt.
        shell.searchPath("cat /sdcard/shell-test/fi", false);
        await("2   films/\n");
        assertTrue(out().contains("1   file.txt\n"));
        span(line("1   file.txt")).onClick(null);
        assertEquals("8:le.txt\n", clicks.get(0));
    }

    @Test
    public void tabUnescapesSpacesOfTheLastWord() throws Exception {
        Files.write(new File(DIR + "/My Dir/inner").toPath(), "x".getBytes());
        // The escaped space is undone to find My Dir, and state 2 is reported.
        shell.searchPath("ls shell-test/My\\ Dir/", false);
        await("1   inner\n");
        assertEquals(2, (int) states.get(0));
    }

    @Test
    public void suggestionsListTheAssetCommandsFromZero() throws Exception {
        // Three tail lines show rows 0 to 2. Suggestions count from 0, unlike path matches.
        shell.setTailLines(3);
        shell.printRecommendedCommands(false);
        await("---->");
        assertTrue(out().contains("0   adb devices\n"));
        assertTrue(out().contains("2   adb disconnect 127.0.0.1:5555\n"));
        assertFalse(out().contains("3   "));
        span(line("0   adb devices")).onClick(null);
        assertEquals("7:adb devices ", clicks.get(0));
    }

    @Test
    public void logcatKeepsFilteredLinesAndColoursWarningsAndErrors() throws Exception {
        // The presenter switches compact mode on each time logcat starts: the delay grows once.
        shell.setCompactMode(true);
        shell.setCompactMode(true);
        shell.startLogcat();
        // The filter BOOM keeps the lowercase boom lines, while the D line without it is dropped.
        shell.setFilter("BOOM");
        shell.runTyped("printf '%s\\n' '01-01 10:00:00.000 W/App( 1): boom' '01-01 10:00:00.001 E/App( 1): boom'"
                + " '01-01 10:00:00.002 I/App( 1): boom' '01-01 10:00:00.003 D/App( 1): quiet'", 2);
        await("I/App( 1): boom\n");
        assertFalse(out().contains("quiet"));
        assertEquals(context.getColor(ResourceIds.logcatWarning), colour(line("01-01 10:00:00.000 W/")));
        assertEquals(context.getColor(ResourceIds.logcatError), colour(line("01-01 10:00:00.001 E/")));
        assertEquals(0, line("01-01 10:00:00.002 I/").getSpans(0, 1, ColoredClickableSpan.class).length);
        // The output listener reports this value as the cache size.
        assertEquals(15000 * 4, delay);
    }

    @Test
    public void sessionLogGoesToAFileWithItsHeader() throws Exception {
        shell.setFileLogging(true);
        shell.setLogHeader("Shell log of the test\n");
        shell.runCommand("echo logged");
        await("\nlogged\n");
        assertTrue(shell.isLogFileReady());
        assertTrue(shell.getLogFilePath().contains("/adbAutoSave/logs/"));
        String log = new String(Files.readAllBytes(new File(shell.getLogFilePath()).toPath()));
        assertTrue(log, log.startsWith("Shell log of the test\n"));
        // The file starts with the header and then holds both the command and its output.
        assertTrue(log, log.contains("echo logged\n") && log.contains("\nlogged\n"));
    }
}
