/*
 * Stand-in for the Minew BeaconSet SDK (a beacon device's vendor SDK, not on Maven Central):
 * what the manager reports to the app.
 */
package com.minew.beaconset;

import java.util.List;

public interface MinewBeaconManagerListener {

    void onAppearBeacons(List<MinewBeacon> beacons);

    void onDisappearBeacons(List<MinewBeacon> beacons);

    void onRangeBeacons(List<MinewBeacon> beacons);

    void onUpdateBluetoothState(BluetoothState state);
}
