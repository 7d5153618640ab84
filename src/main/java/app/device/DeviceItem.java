package app.device;

import com.github.draralor.function.tools.entity.DeviceEntity;

/**
 * Pairs a device entity with its position, held as a plain public index.
 */
public class DeviceItem {

    public int index;

    public DeviceEntity entity;

    public DeviceItem(int aIndex, DeviceEntity aEntity) {
        index = aIndex;
        entity = aEntity;
    }
}
