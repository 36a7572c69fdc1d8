package com.dalvono.common.model.universal;

/**
 * Declaration order sets ordinal(). Add new entries at the end so ordinals stored or sent
 * elsewhere keep their meaning.
 */
public enum DeviceID {
  /** when the device is not known */
  UNKNOWN,
  /** Root device */
  ROOT,
  /** Radical device */
  RADICAL,
  /** Radical-7 device */
  RADICAL7,
  /** Radical-7 1000 device */
  RADICAL7_1000,
  /** Radical-7 DC device */
  RADICAL7_DC,
  /** Radical-7 2012 device */
  RADICAL7_2012,
  /** Radius-7 Pro device */
  RADIUS7_PRO,
  /** Radius-7 device */
  RADIUS7,
  /** Rad-67 device */
  RAD67,

  /** Rad-87 device */
  RAD87,
  /** Rad-97 device */
  RAD97,
  /** BBraun SpaceStation pump */
  BBRAUN_SPACESTATION(DeviceCategory.Pump),
  /** BBraun pump */
  BBRAUN_PUMP(DeviceCategory.Pump),
  /** Hamilton C3 ventilator */
  HAMILTON_C3(DeviceCategory.Ventilator),
  /** Hamilton T1 ventilator */
  HAMILTON_T1(DeviceCategory.Ventilator),
  /** Hamilton G5/S1 ventilator */
  HAMILTON_G5_S1(DeviceCategory.Ventilator),
  /** Drager Apollo anesthesia device */
  DRAGER_APOLLO(DeviceCategory.Anesthesia),
  /** Drager IACS */
  DRAGER_IACS(DeviceCategory.Monitor),
  /** Drager Perseus A500 anesthesia device */
  DRAGER_PERSEUS_A500(DeviceCategory.Anesthesia),
  /** This is the Drager Babylog VN500 */
  DRAGER_BABYLOG_VN500(DeviceCategory.Ventilator),
  /** This is the Drager Babylog 8000 */
  DRAGER_BABYLOG_8000(DeviceCategory.Ventilator),
  /** This is Alaris PK system */
  ALARIS_PK(DeviceCategory.Pump),
  /** This is Alaris GH system */
  ALARIS_GH(DeviceCategory.Pump),
  /** This is Alaris gateway and connected pumps */
  ALARIS_GATEWAY(DeviceCategory.Pump),
  /** Ventilator: LTV800 */
  LTV_800(DeviceCategory.Ventilator),
  /** Ventilator: LTV900 */
  LTV_900(DeviceCategory.Ventilator),
  /** Ventilator: LTV950 */
  LTV_950(DeviceCategory.Ventilator),
  /** Ventilator: LTV1000 */
  LTV_1000(DeviceCategory.Ventilator),
  /** Ventilator: LTV1100 */
  LTV_1100(DeviceCategory.Ventilator),
  /** Ventilator: LTV1150 */
  LTV_1150(DeviceCategory.Ventilator),
  /** Ventilator: LTV1200 */
  LTV_1200(DeviceCategory.Ventilator),
  /** Ventilator:Maquet Servo-U*/
  SERVO_U(DeviceCategory.Ventilator),
  /** Ventilator:Maquet Servo-I*/
  SERVO_I(DeviceCategory.Ventilator),
  /** Ventilator:Maquet Servo-N*/
  SERVO_N(DeviceCategory.Ventilator),
  /** Ventilator:Maquet Servo-S*/
  SERVO_S(DeviceCategory.Ventilator),
  /** CAS 740S monitor */
  CAS_740S(DeviceCategory.Monitor),
  /** Mindray ventilator */
  MINDRAY(DeviceCategory.Ventilator),
  /** Puritan-Bennett 840 */
  PURITAN_BENETT_840(DeviceCategory.Ventilator),
  /** Puritan-Bennett 980 */
  PURITAN_BENETT_980(DeviceCategory.Ventilator),
  /** Aisys anesthesia workstation */
  AISYS(DeviceCategory.Anesthesia),
  /** Philips patient monitor*/
  PHILIPS(DeviceCategory.Monitor),
  /** Nihon Kohden electro medical equipment */
  NIHON_KOHDEN(DeviceCategory.Ventilator),
  /** Philips patient monitor*/
  INTELLIVUE(DeviceCategory.Monitor),
  /** GE CareScape patient monitor */
  CARESCAPE(DeviceCategory.Monitor),
  /** GE Engstrom ventilator */
  GE_ENGSTROM(DeviceCategory.Ventilator),
  /** SpaceLabs PDL monitors */
  SPACELABS_PDL(DeviceCategory.Monitor),
  /** GE serial comm devices */
  GE_SERIAL_INTERFACE(DeviceCategory.Monitor),
  /** Drager Infinity Configured monitor */
  DRAGERINFINITYCONFIGURED(DeviceCategory.Monitor),
  /** Drager Capnosat monitor */
  DRAGERCAPNOSAT(DeviceCategory.Monitor),
  /** Drager Carina ventilator */
  DRAGERCARINA(DeviceCategory.Ventilator),
  /** Drager Evita ventilator */
  DRAGEREVITA(DeviceCategory.Ventilator),
  /** Drager Evita2 ventilator */
  DRAGEREVITA2(DeviceCategory.Ventilator),
  /** Drager Evita4 ventilator */
  DRAGEREVITA4(DeviceCategory.Ventilator),
  /** Drager Evita v300 ventilator */
  DRAGEREVITAV300(DeviceCategory.Ventilator),
  /** Drager Evita v500 ventilator */
  DRAGEREVITAV500(DeviceCategory.Ventilator),
  /** Drager Fabius anesthesia device */
  DRAGERFABIUS(DeviceCategory.Anesthesia),
  /** Drager OxyLog3000 ventilator */
  DRAGEROXYLOG3000PLUS(DeviceCategory.Ventilator),
  /** Drager Primus anesthesia device */
  DRAGERPRIMUS(DeviceCategory.Anesthesia),
  /** Drager Savina ventilator */
  DRAGERSAVINA(DeviceCategory.Ventilator),
  /** Drager Savina300 ventilator */
  DRAGERSAVINA300(DeviceCategory.Ventilator),
  /** Drager Zeus anesthesia device */
  DRAGERZEUS(DeviceCategory.Anesthesia),
  /** Aespire View Anesthesia Machine with software version S/W 7100-12*/
  AESPIREVIEW7100_12(DeviceCategory.Anesthesia),
  /** Aespire View Anesthesia Machine with software version S/W 7100-10*/
  AESPIREVIEW7100_10(DeviceCategory.Anesthesia),
  /** Aespire View Anesthesia Machine with software version S/W 7900-12*/
  AESPIREVIEW7900_12(DeviceCategory.Anesthesia),
  /** Dinamap 7290 monitor*/
  DINAMAP7290(DeviceCategory.Monitor),
  /** Aisys anesthesia machine with software version S/W 10*/
  AISYS_10(DeviceCategory.Anesthesia),
  /** Avance anesthesia machine with software version S/W 12*/
  AVANCE_12(DeviceCategory.Anesthesia),
  /** Avance anesthesia machine with software version S/W 10*/
  AVANCE_10(DeviceCategory.Anesthesia),
  /** Engstrom ventilator, software version 10 */
  ENGSTROM_10(DeviceCategory.Ventilator),
  /** Engstrom ventilator, software version 13 */
  ENGSTROM_13(DeviceCategory.Ventilator),
  /** Halo family device */
  HALODEVICE(DeviceCategory.Halo),
  /** CAS750E monitor with 4 monitor mode*/
  CAS750E_4MS(DeviceCategory.Monitor),
  /** CAS750E monitor with 3 monitor mode*/
  CAS750E_3MS(DeviceCategory.Monitor),
  /** CAS750E monitor with 3 monitor config mode*/
  CAS750E_3MSC(DeviceCategory.Monitor),
  /** CAS750E monitor with 2 monitor mode*/
  CAS750E_2MS(DeviceCategory.Monitor),
  /** CAS750C monitor with 3 monitor mode*/
  CAS750C_3MS(DeviceCategory.Monitor),
  /** CAS750C monitor with 2 monitor mode*/
  CAS750C_2MS(DeviceCategory.Monitor),
  /** Capnostream 20 capnometer*/
  CAPNOSTREAM20(DeviceCategory.Monitor),
  /** Capnostream 20P capnometer*/
  CAPNOSTREAM20P(DeviceCategory.Monitor),
  /** CVSM monitoring device*/
  CVSM64HTPX_B(DeviceCategory.Monitor),

  /** Alaris CC pump*/
  ALARISCC(DeviceCategory.Pump),
  /** Alaris Gateway bridging various other pumps*/
  ALARISGW(DeviceCategory.Pump),
  /** CareStation 600 Series with software version S/W 12 */
  CARESTATION600SERIES_12(DeviceCategory.Anesthesia),
  /** CareStation 600 Series with software version S/W 10 */
  CARESTATION600SERIES_10(DeviceCategory.Anesthesia),
  /** Legacy 7800 ventilator, SW 10*/
  LEGACY7800VENTILATOR_10(DeviceCategory.Anesthesia),
  /** Legacy 7810 ventilator, SW 10*/
  LEGACY7810VENTILATOR_10(DeviceCategory.Anesthesia),
  /** Legacy 7850 ventilator, SW 10*/
  LEGACY7850VENTILATOR_10(DeviceCategory.Anesthesia),
  /** Legacy 7900 ventilator, SW 10*/
  LEGACY7900VENTILATOR_10(DeviceCategory.Anesthesia),
  /** Hamilton C1 and T1 ventilator*/
  HAMILTONC1T1(DeviceCategory.Ventilator),
  /** Hamilton C2 ventilator*/
  HAMILTONC2(DeviceCategory.Ventilator),
  /** Carescape R860 ventilator, version 17*/
  CARESCAPER860_17(DeviceCategory.Ventilator),
  /** Carescape R860 ventilator, version 15*/
  CARESCAPER860_15(DeviceCategory.Ventilator),
  /** Carescape R860 ventilator, version 13*/
  CARESCAPER860_13(DeviceCategory.Ventilator),
  /** Fresenius Injectomat*/
  FRESENIUSINJECTOMAT(DeviceCategory.Pump),
  /** Fresenius Linkplus*/
  FRESENIUSLINKPLUS(DeviceCategory.Pump),
  /** Fresenius Volumat*/
  FRESENIUSVOLUMAT(DeviceCategory.Pump),
  /** Lowenstein Leon plus*/
  LOWENSTEINLEONPLUS(DeviceCategory.Anesthesia),
  /** Lowenstein Leon */
  LOWENSTEINLEON(DeviceCategory.Anesthesia),
  /** Lowenstein Charisma*/
  LOWENSTEINCHARISMA(DeviceCategory.Ventilator),
  /** Lowenstein Leon I Plus*/
  LOWENSTEINLEONIPLUS(DeviceCategory.Ventilator),
  /** Respironics V60 */
  PHILIPSRESPIRONICSV60(DeviceCategory.Ventilator),
  /** Infinity gateway */
  DRAGERINFINITYGATEWAY(DeviceCategory.Monitor),
  /** Fresenius Agilia SP */
  FRESENIUSAGILIA_SP(DeviceCategory.Pump),
  /** Fresenius Agilia VP */
  FRESENIUSAGILIA_VP(DeviceCategory.Pump),
  /** Fresenius Agilia Linkplus */
  FRESENIUSAGILIA_LINKPLUS(DeviceCategory.Pump),
  /** Drager Atlan */
  DRAGERATLAN(DeviceCategory.Anesthesia),
  /** Drager Babylog VN600 */
  DRAGER_BABYLOG_VN600(DeviceCategory.Ventilator),
  /** Drager Babylog VN800 */
  DRAGER_BABYLOG_VN800(DeviceCategory.Ventilator),
  /** Drager Evita V600 ventilator */
  DRAGEREVITAV600(DeviceCategory.Ventilator),
  /** Drager Evita V800 ventilator */
  DRAGEREVITAV800(DeviceCategory.Ventilator),
  /** Drager Oxylog VE300 ventilator */
  DRAGEROXYLOGVE300(DeviceCategory.Ventilator),
  /**
   * Hamilton C6 Ventilator
   */
  HAMILTONC6(DeviceCategory.Ventilator),
  /** Edwards Lifesciences EV1000 Clinical Platform */
  ELS_EV1000(DeviceCategory.Monitor),
  /** Edwards Lifesciences Hemosphere Clinical Platform */
  ELS_HEMOSPHERE(DeviceCategory.Monitor),
  /** Edwards Lifesciences Vigilance Clinical Platform */
  ELS_VIGILANCE(DeviceCategory.Monitor),
  /** Edwards Lifesciences Vigilance II Clinical Platform */
  ELS_VIGILANCE_II(DeviceCategory.Monitor),
  /** Edwards Lifesciences Vigileo Clinical Platform */
  ELS_VIGILEO(DeviceCategory.Monitor),
  /**
   * Device-id for pseudo vitals
   */
  PSEUDOVITALS(DeviceCategory.Monitor),
    /**
    * SwiftHub device-id
    */
    SWIFTHUB(DeviceCategory.Monitor)
  ;

  /**
   * Never null: constants declared without an argument get DeviceCategory.Other through the
   * no-argument constructor.
   */
  public final DeviceCategory category;

  /**
   * The category is taken as written and is not derived from the name. For example, NIHON_KOHDEN
   * is Ventilator and the LEGACY ventilator entries are Anesthesia.
   */
  DeviceID(DeviceCategory category) {
    this.category = category;
  }

  /**
   * Used by UNKNOWN and the entries from ROOT through RAD97, which all end up in Other.
   */
  DeviceID() {
    this(DeviceCategory.Other);
  }
}
