/*
 * Actions ShellFragment forwards to its presenter, implemented by ShellPresenterImpl as calls on a
 * shell session or AdbManager.
 */
package com.github.draralor.function.shell.fragment;

interface ShellPresenter {
  void startLogcat();
  
  void refresh();
  
  void previousCommand();
  
  void connect(String mDefaultIp, String mDefaultPort, boolean mIsPairMode);
  
  void changeLogcatFilter(String text);
  
  void showHistories(boolean showAll);
  
  void nextCommand();
  
  void sendCommand(String command, final int mode);
  
  void recommendCommands(boolean showAll);
  
  void tabComplete(String path, boolean showAll);
  
  void destroy();
}
