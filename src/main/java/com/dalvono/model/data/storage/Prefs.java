/*
 * Reads and writes app settings in one private SharedPreferences file named prefs: the current
 * user and reminder ids, the first launch time, the licence and alert flags and a notification
 * counter. Every setter writes through apply, which updates the in-memory values at once and saves
 * to disk in the background, so a read right after a set sees the new value. The Long settings go
 * through getLong and putLong, where an absent key stands for null.
 */
package com.dalvono.model.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * App settings kept in SharedPreferences. Java, so callers may use both the getter/setter calls
 * and Kotlin's property form (prefs.currentUserId, prefs.isSoundAlerts).
 */
public class Prefs {
  private static final String PREFS_NAME = "prefs";
  private static final String KEY_CURRENT_USER_ID = "currentUserId";
  private static final String KEY_CURRENT_REMINDER_ID = "currentReminderId";
  private static final String KEY_FIRST_LAUNCH_TIME_STAMP = "firstLaunchTimeStamp";
  private static final String KEY_LICENCE_ACCEPTED = "licenceAccepted";
  private static final String KEY_SHOW_DISCONNECT_ALERTS = "showDisconnectAlerts";
  private static final String KEY_SOUND_ALERTS = "soundAlerts";
  private static final String KEY_VIBRATE_ALERTS = "vibrateAlerts";
  private static final String KEY_PAIR_SENSOR_AFTER_DISCONNECTION_WAS_OPEN = "pairSensorAfterDisconnectionWasOpen";
  private static final String KEY_NOTIFICATION_ID = "notificationId";

  /**
   * Opened once in the constructor and shared by all getters and setters of this instance.
   */
  private final SharedPreferences preferences;

  @Inject
  public Prefs(Context context) {
    preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public String getCurrentUserId() {
    // Returns null until an id is set, and again after it is cleared.
    return preferences.getString(KEY_CURRENT_USER_ID, null);
  }

  // null removes the stored id
  public void setCurrentUserId(String currentUserId) {
    preferences.edit().putString(KEY_CURRENT_USER_ID, currentUserId).apply();
  }

  public Long getCurrentReminderId() {
    return getLong(KEY_CURRENT_REMINDER_ID);
  }

  public void setCurrentReminderId(Long currentReminderId) {
    putLong(KEY_CURRENT_REMINDER_ID, currentReminderId);
  }

  public Long getFirstLaunchTimeStamp() {
    return getLong(KEY_FIRST_LAUNCH_TIME_STAMP);
  }

  public void setFirstLaunchTimeStamp(Long firstLaunchTimeStamp) {
    putLong(KEY_FIRST_LAUNCH_TIME_STAMP, firstLaunchTimeStamp);
  }

  /**
   * Reads through isLicenceAccepted, so both names share one key and its false default.
   */
  public boolean getLicenceAccepted() {
    return isLicenceAccepted();
  }

  public boolean isLicenceAccepted() {
    return preferences.getBoolean(KEY_LICENCE_ACCEPTED, false);
  }

  public void setLicenceAccepted(boolean licenceAccepted) {
    preferences.edit().putBoolean(KEY_LICENCE_ACCEPTED, licenceAccepted).apply();
  }

  /**
   * The three alert flags default to true until set, unlike the licence and pairing flags, which
   * default to false.
   */
  public boolean isShowDisconnectAlerts() {
    return preferences.getBoolean(KEY_SHOW_DISCONNECT_ALERTS, true);
  }

  public void setShowDisconnectAlerts(boolean showDisconnectAlerts) {
    preferences.edit().putBoolean(KEY_SHOW_DISCONNECT_ALERTS, showDisconnectAlerts).apply();
  }

  public boolean isSoundAlerts() {
    return preferences.getBoolean(KEY_SOUND_ALERTS, true);
  }

  public void setSoundAlerts(boolean soundAlerts) {
    preferences.edit().putBoolean(KEY_SOUND_ALERTS, soundAlerts).apply();
  }

  public boolean isVibrateAlerts() {
    return preferences.getBoolean(KEY_VIBRATE_ALERTS, true);
  }

  public void setVibrateAlerts(boolean vibrateAlerts) {
    preferences.edit().putBoolean(KEY_VIBRATE_ALERTS, vibrateAlerts).apply();
  }

  public boolean getPairSensorAfterDisconnectionWasOpen() {
    return preferences.getBoolean(KEY_PAIR_SENSOR_AFTER_DISCONNECTION_WAS_OPEN, false);
  }

  public void setPairSensorAfterDisconnectionWasOpen(boolean wasOpen) {
    preferences.edit().putBoolean(KEY_PAIR_SENSOR_AFTER_DISCONNECTION_WAS_OPEN, wasOpen).apply();
  }

  // Each read hands out a new id and stores the next one, so two notifications never share an id.
  public synchronized int getNextNotificationId() {
    // With no stored value, the first call reads 0, returns 1 and stores 1, and the next call
    // returns 2. Past Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE. synchronized only
    // orders calls made on the same Prefs instance.
    int id = preferences.getInt(KEY_NOTIFICATION_ID, 0) + 1;
    preferences.edit().putInt(KEY_NOTIFICATION_ID, id).apply();
    return id;
  }

  private Long getLong(String key) {
    // The contains check is needed because getLong requires a default. Without it, a missing key
    // would come back as 0 instead of null.
    return preferences.contains(key) ? preferences.getLong(key, 0L) : null;
  }

  private void putLong(String key, Long value) {
    // Removing the key on null makes getLong return null again, not a stored 0.
    if (value == null) {
      preferences.edit().remove(key).apply();
    } else {
      preferences.edit().putLong(key, value).apply();
    }
  }
}
