/*
 * Stand-in for the Minew BeaconSet SDK (a beacon device's vendor SDK, not on Maven Central):
 * the Bluetooth adapter's state as the manager reports it.
 */
package com.minew.beaconset;

public enum BluetoothState {
    BluetoothStateNotSupported,
    BluetoothStatePowerOff,
    BluetoothStatePowerOn
}
