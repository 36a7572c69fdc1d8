/*
 * Gives each waveform fixed drawing attributes: drawing order, display order, a packed color int,
 * a value range, a sampling rate, a scale mode, and whether it is displayable. Five shorter
 * constructors fill in defaults and delegate, directly or through the seven-argument one, to the
 * eight-argument constructor, which alone assigns the fields. The number and types of a constant's
 * arguments decide which constructor runs.
 */
package com.dalvono.common.model.universal;

import com.dalvono.common.model.WaveformScaleMode;

public enum WaveformID {
  /**
   * Six numeric arguments select the constructor with an explicit drawing order, so RESP gets
   * drawingOrder 1, displayOrder 103 and AUTOSCALE.
   */
  RESP( 1, 103, 0xFF27AFE1, -32768, 32767, 16),
  PLETH( 2, 101, 0xFFFFFFFF, -32768, 32767, 16),
  SIQ( 3, 102, 0xFFFFFFFF, 0, 1, 16, WaveformScaleMode.FIXED),
  /**
   * Six arguments ending in a scale mode make the first number the display order and leave
   * drawingOrder at 0; REFERENTIAL_L1 gets displayOrder 104, range 0 to 300 and FIXED.
   */
  REFERENTIAL_L1( 104, 0xFFFFD52E, 0, 300, 12, WaveformScaleMode.FIXED),
  REFERENTIAL_L2( 105, 0xFFFFD52E, 0, 300, 12, WaveformScaleMode.FIXED),
  REFERENTIAL_R1( 106, 0xFFFFD52E, 0, 300, 12, WaveformScaleMode.FIXED),
  REFERENTIAL_R2( 107, 0xFFFFD52E, 0, 300, 12, WaveformScaleMode.FIXED),
  BIPOLAR_L( 108, 0xFFFFD52E, 0, 100, 12, WaveformScaleMode.FIXED),
  BIPOLAR_R( 109, 0xFFFFD52E, 0, 100, 12, WaveformScaleMode.FIXED),
  /**
   * Five arguments leave drawingOrder at 0 and the mode at AUTOSCALE.
   */
  CO2(110, 0xFFFFFFFF, 0, 60, 50),
  O2(111, 0xFF4CAF50, 0, 100, 50),
  AA1(112, 0xFFFFFFFF, 0, 25, 50),  // airway agent 1
  FLOW(  51, 0xFFFFFFFF, 0, 50, 20, WaveformScaleMode.AUTOSCALE_OUTSIDE_RANGE),
  PRESSURE(  52, 0xFFFFFFFF, 0, 50, 20, WaveformScaleMode.AUTOSCALE_OUTSIDE_RANGE),
  VOLUME(  53, 0xFFFFFFFF, 0, 50, 20, WaveformScaleMode.AUTOSCALE_OUTSIDE_RANGE),
  /**
   * The four-argument form gives both constants displayable false and 0 for both orders.
   */
  COMPRESSED_HIGH_SPEED_ACOUSTIC(  0, 0, 16, false),
  HIGH_SPEED_ACOUSTIC(   0, 0, 16, false),
  /**
   * ECG_LEAD1 to ECG_RESPIRATION take display orders 1 to 13, and ECGCH1 to ECGCH3 reuse 1 to 3,
   * so display order alone does not identify a constant.
   */
  ECG_LEAD1(  1, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD2(  2, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD3(  3, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_V1(  4, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_V2(  5, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_V3(  6, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_V4(  7, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_V5(  8, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_V6(  9, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_AVR(  10, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_AVL(  11, 0xFF008000, 8100, 8400, 2),
  ECG_LEAD_AVF(  12, 0xFF008000, 8100, 8400, 2),
  ECG_RESPIRATION( 13, 0xFFF2BF35, 500, 4000, 16),
  ECGCH1(  1, 0xFF008000, -900, 3300, 2),
  ECGCH2(  2, 0xFF008000, -900, 3300, 2),
  ECGCH3(  3, 0xFF008000, -900, 3300, 2),
  ABP( 14, 0xFFD10C3D, 1500, 3000, 8),
  PLETH2(200, 0xFFFFFFFF, 0, 100, 10),
  PTRACH(201, 0xFFFFFFFF, 0, 100, 20),
  AA(202, 0xFFFFFFFF, 0, 100, 40),
  N2O(203, 0xFFFFFFFF, 0, 100, 40),
  SPIROMETRYLOOPBITPATTER(204, 0xFFFFFFFF, 0, 100, 40),
  EEGCH1(205, 0xFFFFFFFF, 0, 100, 40),
  EEGCH2(206, 0xFFFFFFFF, 0, 100, 40),
  EEGCH3(207, 0xFFFFFFFF, 0, 100, 40),
  EEGCH4(208, 0xFFFFFFFF, 0, 100, 40),
  ENTROPY(209, 0xFFFFFFFF, 0, 100, 40),
  BIS(210, 0xFFFFFFFF, 0, 100, 40),
  P(211, 0xFFFFFFFF, 0, 100, 10),
  AORT(212, 0xFFFFFFFF, 0, 100, 10),
  ART(213, 0xFFFFFFFF, 0, 100, 10),
  PAP(214, 0xFFFFFFFF, 0, 100, 10),
  UAP(215, 0xFFFFFFFF, 0, 100, 10),
  LAP(216, 0xFFFFFFFF, 0, 100, 10),
  RAP(217, 0xFFFFFFFF, 0, 100, 10),
  CVP(218, 0xFFFFFFFF, 0, 100, 10),
  UVP(219, 0xFFFFFFFF, 0, 100, 10),
  ICP(220, 0xFFFFFFFF, 0, 100, 10),

  INVASIVEPRESSURECH1(221, 0xFF800000, -100, 13000, 10),
  INVASIVEPRESSURECH2(222, 0xFF00EEEE, -100, 12000, 10),
  INVASIVEPRESSURECH3(223, 0xFF800000, -100, 13000, 10),
  INVASIVEPRESSURECH4(224, 0xFF800000, -100, 13000, 10),
  INVASIVEPRESSURECH5(225, 0xFF800000, -100, 13000, 10),
  INVASIVEPRESSURECH6(226, 0xFF800000, -100, 13000, 10),
  INVASIVEPRESSURECH7(227, 0xFF800000, -100, 13000, 10),
  INVASIVEPRESSURECH8(228, 0xFF800000, -100, 13000, 10),

  TONOMETRYCATHETERPRESSURE(229, 0xFF800000, -100, 13000, 40),

  PCO2(230, 0xFFFFFFFF, -819, 819, 20),
  FCO2(231, 0xFFFFFFFF, -819, 819, 20),
  PAUX(232, 0xFFFFFFFF, 0, 100, 20),
  DES(233, 0xFFFFFFFF, 0, 100, 40),
  ENF(234, 0xFFFFFFFF, 0, 100, 40),
  HAL(235, 0xFFFFFFFF, 0, 100, 40),
  ISO(236, 0xFFFFFFFF, 0, 100, 40),
  SEV(237, 0xFFFFFFFF, 0, 100, 40),
  EXPVOLUME(238, 0xFFFFFFFF, 0, 5500, 16),
  EXPFLOW(239, 0xFFFFFFFF, -180, 180, 16),
  INSPFLOW(240, 0xFFFFFFFF, -180, 180, 16),
  NEOFLOW(241, 0xFFFFFFFF, -180, 180, 16)
   ;

  /**
   * Fills both orders with 0, the color with 0xFFFFFFFF and the mode with FIXED; this is the only
   * constructor that passes a draw flag other than true.
   */
  WaveformID(float minValue, float maxValue, int samplingRate, boolean draw) {
    this(0, 0, 0xFFFFFFFF, minValue, maxValue, samplingRate, WaveformScaleMode.FIXED, draw);
  }

  WaveformID(int displayOrder, int rgb, float minValue, float maxValue, int samplingRate) {
    this(0, displayOrder, rgb, minValue, maxValue, samplingRate, WaveformScaleMode.AUTOSCALE);
  }

  WaveformID(int drawingOrder, int displayOrder, int rgb, float minValue, float maxValue, int samplingRate) {
    this(drawingOrder, displayOrder, rgb, minValue, maxValue, samplingRate, WaveformScaleMode.AUTOSCALE);
  }

  WaveformID(int displayOrder, int rgb, float minValue, float maxValue, int samplingRate, WaveformScaleMode waveformScaleMode) {
    this(0, displayOrder, rgb, minValue, maxValue, samplingRate, waveformScaleMode);
  }

  /**
   * Passes displayable true, and every constructor except the four-argument one reaches the field
   * assignments through here.
   */
  WaveformID(int drawingOrder, int displayOrder, int rgb, float minValue, float maxValue, int samplingRate, WaveformScaleMode waveformScaleMode) {
    this(drawingOrder, displayOrder, rgb, minValue, maxValue, samplingRate, waveformScaleMode, true);
  }

  /**
   * Stores every argument unchanged; nothing checks that minValue is below maxValue or that
   * samplingRate is positive.
   */
  WaveformID(int drawingOrder, int displayOrder, int rgb, float minValue, float maxValue, int samplingRate, WaveformScaleMode waveformScaleMode, boolean draw) {
    this.drawingOrder = drawingOrder;
    this.displayOrder = displayOrder;
    color = rgb;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.samplingRate = samplingRate;
    this.waveformScaleMode = waveformScaleMode;
    this.displayable = draw;
  }

  public final int drawingOrder;
  public final int displayOrder;
  /**
   * Hex literals above 0x7FFFFFFF compile to negative ints, so treat this value as a bit pattern,
   * not as a signed number.
   */
  public final int color;
  public final float minValue;
  public final float maxValue;
  public final int samplingRate;
  public final WaveformScaleMode waveformScaleMode;
  public final boolean displayable;
}
