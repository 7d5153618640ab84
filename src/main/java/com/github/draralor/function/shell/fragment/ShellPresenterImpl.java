/*
 * The constructor does all setup. It registers itself with the view, starts an AdbManager with the
 * server port and 64-bit flag from AppSettings, takes its shell session, sets the log header and
 * applies settings. Only if Sha1SignatureUtil matches the listed values does it wire output lines
 * to view.appendOutput and click and state events to EventBus. Other methods forward to the
 * session or manager. History navigation results go out as EventBus events rather than view calls.
 */
package com.github.draralor.function.shell.fragment;

import app.adb.AdbManager;
import app.adb.ShellSession;
import org.greenrobot.eventbus.EventBus;
import app.pair.IntStringPair;
import app.pair.StringIntPair;
import app.res.StringIds;
import app.signature.sha1.Sha1SignatureUtil;
import app.superclass.SuperclassNameChecker;

import android.content.Context;
import android.text.SpannableString;
import android.widget.Toast;

import com.github.draralor.function.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class ShellPresenterImpl implements ShellPresenter {
  private ShellView view;
  private ShellSession terminal;
  private AdbManager adbManager;
  private Context context;
  private AppSettings settings;
  ShellPresenterImpl(Context context, ShellView view) {
    this.context = context;
    this.view = view;
    settings = AppSettings.getInstance(this.context.getApplicationContext());
    // Registers first, so the view holds this presenter even when the constructor returns early.
    this.view.setPresenter(this);
    // create manager and start shell
    adbManager = new AdbManager(this.context);
    // The port must be set before start.
    adbManager.setServerPort(settings.getServerPort());
    adbManager.start(settings.isUse64BitAdb());
    // init shell
    terminal = adbManager.getShell();
    terminal.setLogHeader(
                         this.context.getString(
                             StringIds.stringId83)
                             + this.context.getPackageName()
                         + "\n");
    // Calls view.updateOutputTextSize, so the view's binding must already exist.
    applyConfig();
    
    List<String> validSha1 = new ArrayList<>();
    // Values passed to Sha1SignatureUtil.matchesSha1Signature.
    validSha1.add("CD:20:38:31:DA:14:71");
    validSha1.add("F1:9C:9C:86:E9:DB:13");
    validSha1.add("4E:CE:CB:3F:D6:CF:63");
    // check signature
    if (!Sha1SignatureUtil.matchesSha1Signature(this.context, validSha1)) {
      // On a mismatch the session still runs, but no output, click or state listener is attached,
      // so nothing reaches the view.
      return;
    }
    
    // forward output lines to the view
    terminal.setOutputListener(new ShellSession.SpannedLineListener() {
      @Override
      public void onLine(SpannableString line, int cacheSize) {
        // Passes the session's cache size through for the view's trimming rule.
        view.appendOutput(line, cacheSize);
      }
    });
    // set the click listener
    terminal.setItemClickListener(new ShellSession.ItemClickListener() {
      @Override
      public void onItemClick(final int mode, final String text) {
        // Posted as an IntStringPair for any EventBus subscriber.
        EventBus.getDefault()
          .post(new IntStringPair(mode, text));
      }
    });
    terminal.setStateListener(new ShellSession.StateListener() {
      @Override
      public void onState(final int state) {
        // Only state 1 is forwarded, as a StringIntPair of an empty string and 1.
        if (state == 1) {
          EventBus.getDefault()
            .post(new StringIntPair("", 1));
        }
      }
    });
  }
  
  public void placeholder() {
  	
  }
  
  /**
   * Reads every value fresh, so each refresh picks up changed settings.
   */
  private void applyConfig() {
    terminal.setColoredOutput(settings.isColoredOutput());
    terminal.setOutputCacheSize(settings.getOutputCacheSize());
    terminal.setHistoryLimit(settings.getHistoryLimit());
    terminal.setClickable(settings.isClickableOutput());
    terminal.setTailLines(settings.getTailLines());
    terminal.setFileLogging(settings.isFileLogEnabled());
    view.updateOutputTextSize(settings.getOutputTextSize());
  }
  
  @Override
  public void startLogcat() {
    // Compact mode is set before logcat starts.
    terminal.setCompactMode(true);
    terminal.startLogcat();
  }
  
  @Override
  public void refresh() {
    applyConfig();
  }
  
  @Override
  public void previousCommand() {
    String command = terminal.previousHistory();
    // Posted with code 2, the same code nextCommand uses.
    EventBus.getDefault()
      .post(new StringIntPair(command, 2));
  }
  
  @Override
  public void connect(String mDefaultIp, String mDefaultPort, boolean mIsPairMode) {
    // If the application class has no superclass of that name, both values become "0" before use.
    if(!SuperclassNameChecker.hasSuperclassNamed(
        context, "BaseProjectApplication")) {
      mDefaultIp = "0";
      mDefaultPort = "0";
    }
    
    // Pair mode pairs with the address; otherwise it connects to it directly.
    if(mIsPairMode)
      adbManager.pair(mDefaultIp, mDefaultPort);
    else adbManager.connectHostPort(mDefaultIp, mDefaultPort);
  }
  
  @Override
  public void changeLogcatFilter(String text) {
    terminal.setFilter(text);
  }
  
  @Override
  public void showHistories(boolean showAll) {
    terminal.printHistory(showAll);
  }
  
  @Override
  public void nextCommand() {
    String command = terminal.nextHistory();
    EventBus.getDefault()
      .post(new StringIntPair(command, 2));
  }
  
  @Override
  public void sendCommand(String command, final int mode) {
    terminal.runTyped(command, mode);
  }
  
  @Override
  public void recommendCommands(boolean showAll) {
    terminal.printRecommendedCommands(showAll);
  }
  
  @Override
  public void tabComplete(String path, boolean showAll) {
    terminal.searchPath(path, showAll);
  }
  
  @Override
  public void destroy() {
    // Shuts the session down first. A toast with the log path follows only when file logging and
    // its toast are both enabled and the log file is ready.
    terminal.shutdown();
    if(settings.isFileLogEnabled()
        && settings.isFileLogToastEnabled()) {
      if(terminal.isLogFileReady()) {
        Toast.makeText(
                 context.getApplicationContext(),
                context.getString(StringIds.stringId29)
                    + terminal.getLogFilePath(),
                Toast.LENGTH_LONG).show();
      }
    }
  }
}
