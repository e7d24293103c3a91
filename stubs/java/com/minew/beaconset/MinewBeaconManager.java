/*
 * Stand-in for the Minew BeaconSet SDK (a beacon device's vendor SDK, not on Maven Central).
 * There is no radio here: the device layer (or a test) hands the manager what the radio sees through
 * report(beacons) and setBluetoothState(state); the manager holds the listener the app registers
 * and reports to it on the main thread: ranging (while scanning), beacons that appeared or
 * disappeared since the last report, and Bluetooth state changes.
 */
package com.minew.beaconset;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MinewBeaconManager {

    private static MinewBeaconManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private MinewBeaconManagerListener listener;
    private BluetoothState state;
    private boolean serviceOn;
    private boolean scanning;
    private List<MinewBeacon> inRange = new ArrayList<>();

    private MinewBeaconManager() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        state = adapter == null ? BluetoothState.BluetoothStateNotSupported
                : adapter.isEnabled() ? BluetoothState.BluetoothStatePowerOn : BluetoothState.BluetoothStatePowerOff;
    }

    public static synchronized MinewBeaconManager getInstance(Context context) {
        if (instance == null) {
            instance = new MinewBeaconManager();
        }
        return instance;
    }

    public void setMinewbeaconManagerListener(MinewBeaconManagerListener listener) {
        this.listener = listener;
    }

    public BluetoothState checkBluetoothState() {
        return state;
    }

    public void startService() {
        serviceOn = true;
    }

    public void stopService() {
        serviceOn = false;
        scanning = false;
    }

    public void startScan() {
        scanning = serviceOn && state == BluetoothState.BluetoothStatePowerOn;
    }

    public void stopScan() {
        scanning = false;
        inRange = new ArrayList<>();
    }

    /** The device layer: the adapter changed state; powering off also ends a scan. */
    public void setBluetoothState(final BluetoothState newState) {
        state = newState;
        if (newState != BluetoothState.BluetoothStatePowerOn) {
            stopScan();
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateBluetoothState(newState);
                }
            }
        });
    }

    /** The device layer: the beacons one scan round saw. Ignored unless scanning. */
    public void report(List<MinewBeacon> seen) {
        if (!scanning) {
            return;
        }
        final List<MinewBeacon> appeared = new ArrayList<>();
        for (MinewBeacon b : seen) {
            if (indexOf(inRange, b) < 0) {
                appeared.add(b);
            }
        }
        final List<MinewBeacon> gone = new ArrayList<>();
        for (MinewBeacon b : inRange) {
            if (indexOf(seen, b) < 0) {
                gone.add(b);
            }
        }
        inRange = new ArrayList<>(seen);
        final List<MinewBeacon> range = new ArrayList<>(seen);
        onMain(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!appeared.isEmpty()) {
                    listener.onAppearBeacons(appeared);
                }
                if (!gone.isEmpty()) {
                    listener.onDisappearBeacons(gone);
                }
                listener.onRangeBeacons(range);
            }
        });
    }

    private static int indexOf(List<MinewBeacon> list, MinewBeacon beacon) {
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getDeviceId();
            if (id != null && id.equals(beacon.getDeviceId())) {
                return i;
            }
        }
        return -1;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }
}
