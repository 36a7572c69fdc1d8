package com.dalvono.model;

/**
 * The string that the BLE service names through this package; it is the app's own string from
 * com.dalvono.R.
 */
public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int sensor_error_temporary_disabled_message =
        com.dalvono.R.string.sensor_error_temporary_disabled_message;
  }
}
