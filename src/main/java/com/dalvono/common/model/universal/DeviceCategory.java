/*
 * Kinds of device; a DeviceID built without a category gets Other.
 */
package com.dalvono.common.model.universal;

public enum DeviceCategory {
  Anesthesia,
  Ventilator,
  Monitor,
  Pump,
  Halo,
  Other
}
