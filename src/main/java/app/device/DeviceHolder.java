/*
 * Keeps one mutable device entity reference in a public field.
 */
package app.device;

import com.github.draralor.function.tools.entity.DeviceEntity;

public class DeviceHolder {

    public DeviceEntity device;
}
