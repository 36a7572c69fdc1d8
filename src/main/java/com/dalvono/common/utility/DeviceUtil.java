/*
 * Classifies a DeviceID either by membership in a fixed list of Dalvono models or by the category
 * field carried on the ID itself.
 */
package com.dalvono.common.utility;

import com.dalvono.common.model.universal.DeviceCategory;
import com.dalvono.common.model.universal.DeviceID;

public class DeviceUtil {

    public static boolean isDalvonoDevice(DeviceID deviceID) {
        // A null deviceID throws a NullPointerException here, and the category checks below
        // dereference the ID too.
        switch(deviceID) {
            case ROOT:
            case RADICAL:
            case RADICAL7:
            case RADICAL7_1000:
            case RADICAL7_DC:
            case RADICAL7_2012:
            case RADIUS7_PRO:
            case RADIUS7:
            case RAD67:
            case RAD87:
            case RAD97:
                // ROOT and the listed RADICAL, RADIUS and RAD models all fall through to this
                // single return.
                return true;
        }
        // Every DeviceID not listed above, whatever its category, is not counted as a Dalvono
        // device.
        return false;
    }

    /**
     * True for any ID whose category is Anesthesia or Ventilator.
     */
    public static boolean isAnesthesiaOrVent(DeviceID deviceID) {
        return isAnesthesia(deviceID) || isVent(deviceID);
    }

    public static boolean isMonitor(DeviceID id) {
        // The enum is compared by identity, so an ID with a null category matches none of these
        // checks.
        return id.category == DeviceCategory.Monitor;
    }

    public static boolean isPump(DeviceID id) {
        return id.category == DeviceCategory.Pump;
    }

    public static boolean isAnesthesia(DeviceID id) {
        return id.category == DeviceCategory.Anesthesia;
    }

    public static boolean isVent(DeviceID id) {
        return id.category == DeviceCategory.Ventilator;
    }
}
