package com.github.draralor.function.shell.fragment;

import android.text.SpannableString;

import com.github.common.base.BaseView;

/**
 * Callbacks the presenter makes into the fragment: output lines with their cache limit, and the
 * text size.
 */
interface ShellView extends BaseView<ShellPresenter> {
  
  void appendOutput(SpannableString text, int cacheSize);

  void updateOutputTextSize(int textSize);
}
