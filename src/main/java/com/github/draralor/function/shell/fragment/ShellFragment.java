/*
 * Shows shell output in a scrolling text view and forwards user actions to a ShellPresenter. All
 * timed and cross-thread UI work goes through the main-thread Handler mH: appendOutput posts
 * output lines, and the text watchers post delayed scroll and debounced filter messages.
 * onActivityCreated runs init, initView and initContract, whose new ShellPresenterImpl registers
 * itself through setPresenter, and then auto-connects when a default address is set. onResume
 * reapplies settings and onDestroy clears pending messages before destroying the presenter.
 * setDefaultIpPort and setIsPairMode take effect only if called before onActivityCreated.
 */
package com.github.draralor.function.shell.fragment;

import app.binding.ScrollableFormBinding;
import app.res.ResourceIds;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.common.base.BaseFragment;

public class ShellFragment extends BaseFragment implements ShellView {
  /**
   * The what codes for messages handled by mH.
   */
  private static final int MSG_APPEND_OUTPUT_SPANNABLE_STRING_BUFFER = 1;
  
  /**
   * Accepted by the handler but does nothing.
   */
  private static final int MSG_UPDATE_OUTPUT_SPANNABLE_STRING_BUFFER = 2;
  
  private static final int MSG_UPDATE_OUTPUT_SCROLL_TO_BOTTOM = 3;
  
  private static final int MSG_DELAY_CHANGE_LOGCAT_FILTER = 4;
  
  private ShellPresenter mPresenter;
  
  private ScrollableFormBinding mBinding;
  
  private String mDefaultIp;
  
  private String mDefaultPort;
  
  private boolean mIsPairMode;
  
  private boolean mIsLogcatMode;
  
  /**
   * Flipped by the icon; while true, incoming lines are dropped, not queued.
   */
  private boolean mIsStopOutput = false;
  
  /**
   * Bound to the main looper, so appendOutput can come from any thread while the text view is only
   * touched on the main thread.
   */
  private Handler mH = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      switch (msg.what) {
        case MSG_APPEND_OUTPUT_SPANNABLE_STRING_BUFFER:
          // 停止输出
          if (mIsStopOutput) {
            // Lines that arrive while stopped are lost for good.
            return;
          }
          // 超出缓存大小时只保留最后三分之一
          int cacheSize = msg.arg1;
          // arg1 carries the limit. The trim runs before the append, so the text can exceed the
          // limit by one line. Example: with a limit of 3000 and 3000 chars, characters 2000 to
          // 2999 are kept, then the line is appended.
          if (mBinding.footerText.getText().length() >= cacheSize) {
            mBinding.footerText.setText(
                mBinding.footerText.getText()
                    .subSequence(
                        (mBinding.footerText.getText().length() * 2) / 3,
                        mBinding.footerText.getText().length()));
          }
          // obj must be a SpannableString, as posted by appendOutput.
          SpannableString lineSpannableString = (SpannableString) msg.obj;
          mBinding.footerText.append(lineSpannableString);
          break;
        case MSG_UPDATE_OUTPUT_SPANNABLE_STRING_BUFFER:
          break;
        case MSG_UPDATE_OUTPUT_SCROLL_TO_BOTTOM:
          // 已在底部时继续滚动到底部
          if (mBinding.scrollView.isScrolledToBottom()) {
              // The huge offset reaches the end whatever the content height; it only runs when the
              // view reports being at the bottom, so a reader who scrolled up is not pulled down.
              mBinding.scrollView.smoothScrollBy(0, 9999999);
          }
          break;
        case MSG_DELAY_CHANGE_LOGCAT_FILTER:
          // Reads the input as it is when the message fires, not as it was at the keystroke.
          mPresenter.changeLogcatFilter(mBinding.input.getText().toString());
          break;
        default:
      }
    }
  };
  
  @Override
  public void appendOutput(SpannableString text, int cacheSize) {
    // Output arriving while the fragment is not resumed is discarded, not buffered.
    if (isResumed()) {
      mH.sendMessage(
          mH.obtainMessage(MSG_APPEND_OUTPUT_SPANNABLE_STRING_BUFFER,
              cacheSize,
              0,
              text));
    }
  }
  
  public void clear() {
    mBinding.footerText.setText("");
  }
  
  public void commandDown() {
    // get next from history
    mPresenter.nextCommand();
  }
  
  public void commandUp() {
    // get previous from history
    mPresenter.previousCommand();
  }
  
  public String getOutput() {
    return mBinding.footerText.getText().toString();
  }
  
  public void histories(boolean showAll) {
    mPresenter.showHistories(showAll);
  }
  
  public void initContract() {
    // the presenter registers itself through setPresenter
    new ShellPresenterImpl(getContext(), this).placeholder();
  }
  
  public void init() {
    
  }
  
  public void initView() {
    // 输出变化时自动滚动到底部
    mBinding.footerText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // 已在底部时继续滚动到底部
        if (mBinding.scrollView.isScrolledToBottom()) {
          // Delayed 100 ms after each change; only scheduled while already at the bottom.
          mH.sendEmptyMessageDelayed(
              MSG_UPDATE_OUTPUT_SCROLL_TO_BOTTOM, 100);
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    // 实现文本点击事件
    mBinding.footerText.setMovementMethod(LinkMovementMethod.getInstance());
    // 实现日志筛选
    mBinding.input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Debounce: each edit cancels the pending filter change and restarts a 250 ms wait, so
        // typing "abc" quickly yields a single changeLogcatFilter("abc").
        mH.removeMessages(MSG_DELAY_CHANGE_LOGCAT_FILTER);
        mH.sendEmptyMessageDelayed(MSG_DELAY_CHANGE_LOGCAT_FILTER, 250);
      }
    });
    // 设置用于停止和开始输出的开关
    mBinding.icon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mIsStopOutput = !mIsStopOutput;
        if (mIsStopOutput) {
          mBinding.icon.setImageResource(ResourceIds.ic_output_stopped);
        } else {
          mBinding.icon.setImageResource(ResourceIds.ic_output_running);
        }
      }
    });
    // 默认切换到滚动显示
    mBinding.scrollView.setIsScrolledToBottom(true);
    // Forcing the at-bottom flag lets this first scroll message go ahead.
    mH.sendEmptyMessageDelayed(MSG_UPDATE_OUTPUT_SCROLL_TO_BOTTOM, 100);
  }
  
  public void inputCommand(final String command, final int mode) {
    // The presenter only exists after initContract; the other forwarding methods call it without
    // this check.
    if (mPresenter != null) {
      mPresenter.sendCommand(command, mode);
    }
  }
  
  public void insertText(String text) {
    mBinding.input.getText()
      .insert(mBinding.input.getSelectionStart(), text);
  }
  
  public boolean isLogcatMode() {
    return mIsLogcatMode;
  }
  
  public void logcat() {
    if (mPresenter != null) {
      mPresenter.startLogcat();
    }
    // The header is shown and the mode flag set even when there is no presenter.
    mBinding.headerLayout.setVisibility(View.VISIBLE);
    mIsLogcatMode = true;
  }
  
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initView must run before initContract, because the presenter's constructor can start pushing
    // output. initContract must run before checkConnectDefaultIp, which needs mPresenter.
    init();
    initView();
    initContract();
    checkConnectDefaultIp();
  }
  
  private void checkConnectDefaultIp() {
    // Connects only when both values are non-empty.
    if (!TextUtils.isEmpty(mDefaultIp) 
        && !TextUtils.isEmpty(mDefaultPort)) {
      mPresenter.connect(mDefaultIp, mDefaultPort, mIsPairMode);
    }
  }
  
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mBinding = ScrollableFormBinding.inflate(getLayoutInflater());
    return mBinding.getRoot();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pending output, scroll and filter messages would reach the shut-down session.
    mH.removeCallbacksAndMessages(null);
    // The presenter shuts down its shell session here.
    mPresenter.destroy();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // Re-reads settings so changes made while away take effect on return.
    mPresenter.refresh();
  }
  
  public void recommend(boolean showAll) {
    mPresenter.recommendCommands(showAll);
  }
  
  public void setDefaultIpPort(String defaultIp, String defaultPort) {
    this.mDefaultIp = defaultIp;
    this.mDefaultPort = defaultPort;
  }
  
  public void setIsPairMode(boolean isPairMode) {
    this.mIsPairMode = isPairMode;
  }
  
  public void tab(String path, boolean showAll) {
    mPresenter.tabComplete(path, showAll);
  }
  
  @Override
  public void updateOutputTextSize(int textSize) {
    // TextView.setTextSize treats the value as sp.
    mBinding.footerText.setTextSize(textSize);
  }
  
  @Override
  public void setPresenter(ShellPresenter presenter) {
    this.mPresenter = presenter;
  }
}
