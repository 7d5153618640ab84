package app.device;

import com.github.draralor.function.tools.entity.DeviceEntity;

/**
 * Pairs a device entity with its load state: 1 loading, 2 loaded, 3 failed.
 */
public class DeviceItem {

    public int loadState;

    public DeviceEntity entity;

    public DeviceItem(int loadState, DeviceEntity entity) {
        this.loadState = loadState;
        this.entity = entity;
    }
}
