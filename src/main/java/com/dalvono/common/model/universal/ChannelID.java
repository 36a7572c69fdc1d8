/*
 * Lists data channels, each with a priority that sets their sort order independently of
 * declaration order.
 */
package com.dalvono.common.model.universal;

import java.util.Comparator;

public enum ChannelID {
  UNKNOWN(-1),
  ACOUSTIC(3),
  OPTICAL(4),
  EMG(5),
  REGOX_1(6),
  REGOX_2(7),
  REGOX_3(8),
  REGOX_4(9),
  NIBP(10),
  THERMOMETER(11),
  CO2(12),
  O2(13),
  N2O(14),
  ECG(15),
  AIRWAY(16),
  INFUSION(17),
  INVASIVE_BLOOD_PRESSURE(18),
  CARDIAC_OUTPUT(19),
  BISPECTRAL_INDEX(20),
  SCORING(21),
  FRESH_GAS_FLOW(22),
  PATIENT_TREND_INDEX(23),
  MANUAL(24),
  MULTIMEDIA(25),
  SYSTEM(26),
  EEG(27),
  RAINBOW(1),
  CAPNOGRAPHY(2);
  public final int orderPriority;
  ChannelID(int orderPriority) {
    this.orderPriority = orderPriority;
  }

  /**
   * Sorts ascending by orderPriority, so UNKNOWN (-1) comes first, then RAINBOW (1) and
   * CAPNOGRAPHY (2) even though they are declared last; comparing RAINBOW with ACOUSTIC gives 1 -
   * 3 = -2.
   */
  public static Comparator<ChannelID> channelOrderPriorityComparator =
      (ChannelID ch1, ChannelID ch2) -> ch1.orderPriority -  ch2.orderPriority;

}
