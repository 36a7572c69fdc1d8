package com.dalvono.common.model.universal;

/**
 * Available media channels on a device
 */
public enum MediaChannel {
  /**
   * UNKNOWN comes first, so it has ordinal 0.
   */
  UNKNOWN, VIDEO, AUDIO
}
