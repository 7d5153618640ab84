package app.callback;

public interface ProgressListener {

  /**
   * Sends one Android key code to the selected device.
   */
  void sendKeyCode(int keyCode);

}
