package com.github.draralor.function.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.draralor.function.tools.entity.DeviceEntity;

import org.junit.Test;

public class DeviceManagerTest {

    @Test
    public void ipComesFromTheSerial() {
        assertEquals("127.0.0.1", new DeviceEntity("127.0.0.1:5555").ip);
        // An emulator serial maps to the loopback address.
        assertEquals("127.0.0.1", new DeviceEntity("emulator-5554").ip);
        // A serial that has no host part gives a null ip.
        assertNull(new DeviceEntity("R58M1234ABC").ip);
    }

    @Test
    public void devicesLinesGiveSerialAndState() {
        // Lines are serial and state, separated by a tab.
        DeviceEntity device = DeviceManager.parseDeviceLine("127.0.0.1:5555\tdevice");
        assertEquals("127.0.0.1:5555", device.deviceName);
        assertEquals(DeviceEntity.DEVICE, device.state);
        assertEquals(DeviceEntity.OFFLINE, DeviceManager.parseDeviceLine("emulator-5554\toffline").state);
        assertEquals(DeviceEntity.UNAUTHORIZED, DeviceManager.parseDeviceLine("R58M1234ABC\tunauthorized").state);
        // The header, blank lines, daemon messages and the echoed command all give null, so only
        // device lines produce entities.
        assertNull(DeviceManager.parseDeviceLine("List of devices attached"));
        assertNull(DeviceManager.parseDeviceLine(""));
        assertNull(DeviceManager.parseDeviceLine("* daemon started successfully"));
        assertNull(DeviceManager.parseDeviceLine("adb  devices "));
    }
}
