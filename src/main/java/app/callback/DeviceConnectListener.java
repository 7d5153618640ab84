/*
 * Extends BaseView typed on ProgressListener, adding no-device and failure callbacks.
 */
package app.callback;

import com.github.common.base.BaseView;

public interface DeviceConnectListener extends BaseView<ProgressListener> {

  void onNoDeviceConnected();

  void onFailed();

}
