/*
 * Stand-in for the Minew BeaconSet SDK (a beacon device's vendor SDK, not on Maven Central):
 * one iBeacon as a scan sees it.
 */
package com.minew.beaconset;

import java.io.Serializable;

public class MinewBeacon implements Serializable {

    private final String name;
    private final String deviceId;
    private final String major;
    private final String minor;
    private final int rssi;
    private final int battery;

    /** deviceId is the beacon's MAC address; battery in percent; rssi in dBm. */
    public MinewBeacon(String name, String deviceId, String major, String minor, int rssi, int battery) {
        this.name = name;
        this.deviceId = deviceId;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        this.battery = battery;
    }

    public String getName() {
        return name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }

    public int getBattery() {
        return battery;
    }
}
