/*
 * Serializable wrapper that carries an int code with an optional list of MinewBeacon objects as
 * one parameter. The one-argument constructor leaves beacons null, so readers must allow for that.
 * The list reference is stored and returned exactly as given.
 */
package com.solnevex.library.bean;

import com.minew.beaconset.MinewBeacon;

import java.io.Serializable;
import java.util.List;

/**
 * 入参包裹类
 */
public class PatrolParams implements Serializable {
    private int code;
    private List<MinewBeacon> beacons;

    public PatrolParams(int code) {
        this.code = code;
    }

    public PatrolParams(int code, List<MinewBeacon> beacons) {
        this.code = code;
        this.beacons = beacons;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MinewBeacon> getBeacons() {
        return beacons;
    }

    public void setBeacons(List<MinewBeacon> beacons) {
        this.beacons = beacons;
    }
}
