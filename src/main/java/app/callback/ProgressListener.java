package app.callback;

public interface ProgressListener {

  /**
   * Receives a progress value; its range is set by the caller.
   */
  void onProgress(int progress);

}
