package com.solnevex.funciton.utils;

import com.minew.beaconset.MinewBeacon;

import java.util.Comparator;

/**
 * Orders beacons by signal strength, strongest (highest RSSI, e.g. -50 before -80) first.
 */
public class UserRssi implements Comparator<MinewBeacon> {

    @Override
    public int compare(MinewBeacon a, MinewBeacon b) {
        return Integer.compare(b.getRssi(), a.getRssi());
    }
}
