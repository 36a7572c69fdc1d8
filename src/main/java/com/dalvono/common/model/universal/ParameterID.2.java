package com.dalvono.common.model.universal;

import com.dalvono.common.constants.DimensionConstants;
import com.dalvono.common.model.TrendOrientation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries its wire value, display precision, trend range, unit and a UI visibility
 * flag. getColor and canTrend select cases by ordinal, so adding, removing or reordering constants
 * changes which constant those cases hit.
 */
public enum ParameterID
{
    ;

    /**
     * The integer value of this parameter
     */
    public final int value;

    /**
     * The precision
     */
    public final int precision;

    /**
     * The minimum value of this parameter (needed for trends)
     */
    public final float minValue;

    /**
     * The maximum value of this parameter (needed for trends)
     */
    public final float maxValue;

    /**
     * The units used for this parameter.
     */
    public final DimensionConstants.Dimension dimension;

    /**
     * Used to show if this parameter is displayable on the UI or not
     */
    public final boolean isDisplayable;

    /**
     * Lookup from integer value to parameter
     */
    private static final Map<Integer, ParameterID> VALUE_LOOKUP;

    /**
     * The lookup is built in the static initializer, which runs after every constant has been
     * constructed. This is why values() is already complete here.
     */
    static
    {
        ParameterID[] elements = ParameterID.values();


        // The capacity equals the number of constants and the load factor is 1.0, so the map holds
        // every entry without resizing.
        final Map<Integer, ParameterID> map = new HashMap<Integer, ParameterID>(elements.length, 1.0F);

        for (ParameterID parameterID : elements)
        {
            // If two constants share a value, the later one in declaration order silently replaces
            // the earlier. fromValue can then never return the earlier constant.
            map.put(parameterID.value, parameterID);
        }

        // The map is wrapped so that callers of fromValue cannot alter the shared lookup after
        // class initialization.
        VALUE_LOOKUP = Collections.unmodifiableMap(map);
    }

    /**
     * The main constructor
     *
     * @param value     the integer value
     * @param precision the precision
     * @param minValue  the minimum value of this parameter (needed for trends)
     * @param maxValue  the maximum value of this parameter (needed for trends)
     * @param dimension the dimension of this parameter (needed for trends)
     */
    ParameterID(int value, int precision, float minValue, float maxValue, DimensionConstants.Dimension dimension)
    {
        // Constants built with this form are always displayable.
        this(value, precision, minValue, maxValue, dimension, true);
    }

    /**
     * The main constructor
     *
     * @param value         the integer value
     * @param precision     the precision
     * @param minValue      the minimum value of this parameter (needed for trends)
     * @param maxValue      the maximum value of this parameter (needed for trends)
     * @param dimension     the units of this parameter (needed for trends)
     * @param isDisplayable true or false to show on UI or not
     */
    ParameterID(int value, int precision, float minValue, float maxValue, DimensionConstants.Dimension dimension, boolean isDisplayable)
    {
        // All fields are final and assigned only here, so a constant's attributes cannot change
        // after class loading.
        this.value = value;
        this.precision = precision;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.dimension = dimension;
        this.isDisplayable = isDisplayable;
    }

    /**
     * Retrieves the ParameterID object corresponding to the integer value
     *
     * @param enumParameterId the serialization value
     * @return the appropriate enumParameterId
     */
    public static ParameterID fromValue(int enumParameterId)
    {
        // Returns null when no constant has this value, so callers must handle a missing result.
        return VALUE_LOOKUP.get(enumParameterId);
    }

    public String getDimensionUnit()
    {
        // Throws NullPointerException if the constant was declared with a null dimension.
        return dimension.unit;
    }

    public boolean isDisplayable()
    {
        return isDisplayable;
    }

    /**
     * This function is needed within a map collection so that objects placed in the collection are placed in specific
     * order without the calling class worrying about it
     *
     * @param channelID the channelId for the parameter object
     * @return the order priority of the object, using an unknown device
     */
    public int getOrderPriority(ChannelID channelID)
    {
        // This is equivalent to calling the two-argument form with DeviceID.UNKNOWN. For FUNC_SPO2
        // this means the REGOX channel rule applies.
        return getOrderPriority(DeviceID.UNKNOWN, channelID);
    }

    public float getTrendScaleMinValue()
    {
        // The pulse-rate parameters report a scale floor of 25 instead of their minValue. Every
        // other constant returns the minValue given at construction.
        switch (this)
        {
            case PR:
            case PULSE_RATE_BP:
            case GENERAL_PULSE_RATE:
                return 25f;
        }
        return minValue;
    }

    public float getTrendScaleMaxValue()
    {
        return maxValue;
    }

    public TrendOrientation getTrendOrientation()
    {
        // Only SUP and SEFR draw on a decreasing scale. All other constants, including any added
        // later, default to increasing.
        switch (this)
        {
            case SUP:
            case SEFR:
                return TrendOrientation.DECREASING_SCALE;
        }

        return TrendOrientation.INCREASING_SCALE;
    }

    /**
     * This function is needed within a map collection so that objects placed in the collection are placed in specific
     * order without the calling class worrying about it
     *
     * @param deviceID  the deviceId for the parameter object.  This can be DeviceID.UNKNOWN
     * @param channelID the channelId for the parameter object
     * @return the order priority of the object
     */
    public int getOrderPriority(DeviceID deviceID, ChannelID channelID)
    {
        // Lower numbers sort first. Several parameters share a priority, such as ORI, PSI, INVTB
        // and PPEAK all returning 1, so ties must be broken by the caller or the collection.
        // Unlisted constants return -1 and sort ahead of everything.
        switch (this)
        {
            case PR:
            case PULSE_RATE_BP:
            case GENERAL_PULSE_RATE:
                // The nested switches dereference deviceID, so a null device throws
                // NullPointerException. Pass DeviceID.UNKNOWN when the device is not known.
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                    case DRAGER_APOLLO:
                    case HAMILTON_G5_S1:
                    case HAMILTON_T1:
                        // On the listed external devices, priorities move into a separate band
                        // that sorts after the defaults. For example, pulse rate goes from 4 to
                        // 101 on those devices, and PI goes from 11 to 102.
                        return 101;
                    default:
                        return 4;
                }
            case PI:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                    case HAMILTON_G5_S1:
                    case HAMILTON_T1:
                        return 102;
                    default:
                        return 11;
                }
            case PVI:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                        return 105;
                    default:
                        return 9;
                }
            // ORI and PSI both return 1, so their relative order is not decided here.
            case ORI:
                return 1;

            case PSI:
                return 1;
            case EMG:
                return 2;
            case ARTF:
                return 4;
            case SEFL:
                return 5;
            case SEFR:
                return 6;
            case SUP:
                return 3;
            case DESAT_INDEX:
                return 13;
            case PI_DELTA:
                return 14;
            case SPOC:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                        return 107;
                    default:
                        return 12;
                }
            case SPHB:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                        return 103;
                    default:
                        return 6;
                }
            case SPHCT:
                return 15;
            case AUC:
                return 3;
            case RSO2:
                return 2;
            case RSO2_BASE_DELTA:
                return 1;
            case SPO2_RSO2_DELTA:
                return 5;
            case FUNC_SPO2:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                    case DRAGER_APOLLO:
                    case HAMILTON_G5_S1:
                    case HAMILTON_T1:
                        return 100;
                    case ROOT:
                    case RADICAL7_2012:
                    case RADIUS7_PRO:
                    case RADIUS7:
                    case RAD67:
                    case RAD87:
                    case RAD97:
                    case UNKNOWN:
                        // Only these devices, including UNKNOWN, reach the channel switch. Here a
                        // null channelID throws NullPointerException, while other devices never
                        // read the channel.
                        switch (channelID)
                        {
                            case REGOX_1:
                            case REGOX_2:
                            case REGOX_3:
                            case REGOX_4:
                                return 4;
                        }
                        // Any channel other than the four REGOX channels falls through to 2, the
                        // same result as the outer default.
                        return 2;
                    default:
                        return 2;
                }
            case FRAC_SPO2:
                return 3;
            case SPCO:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                        return 104;
                    default:
                        return 10;
                }
            case SPMET:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                        return 106;
                    default:
                        return 7;
                }
            case RPVI:
                return 8;
            case RRP:
                return 5;
            case RRA:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                        return 108;
                    default:
                        return 5;
                }
            case EtCO2:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                    case DRAGER_APOLLO:
                    case DRAGER_PERSEUS_A500:
                    case HAMILTON_G5_S1:
                    case HAMILTON_T1:
                    case SERVO_U:
                        return 50;
                    default:
                        return 1;
                }
            case FiCO2:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                    case DRAGER_APOLLO:
                    case DRAGER_PERSEUS_A500:
                        return 51;
                    default:
                        return 2;
                }
            case CAPNO_RR:
                switch (deviceID)
                {
                    case CAS_740S:
                        return 52;
                    default:
                        return 3;
                }
            case EtO2:
                switch (deviceID)
                {
                    case DRAGER_APOLLO:
                    case DRAGER_PERSEUS_A500:
                        return 53;
                    default:
                        return 4;
                }
            case FiO2:
                switch (deviceID)
                {
                    case DRAGER_APOLLO:
                    case DRAGER_PERSEUS_A500:
                        return 54;
                    default:
                        return 5;
                }
            case EtAA1:
                return 6;
            case FiAA1:
                return 7;
            case EtAA2:
                return 8;
            case FiAA2:
                return 9;
            case EtN2O:
                switch (deviceID)
                {
                    case DRAGER_APOLLO:
                    case DRAGER_PERSEUS_A500:
                        return 55;
                    default:
                        return 10;
                }
            case FiN2O:
                switch (deviceID)
                {
                    case DRAGER_APOLLO:
                    case DRAGER_PERSEUS_A500:
                        return 56;
                    default:
                        return 11;
                }
            case MAC:
                return 12;
            case MAP:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                    case LTV_1200:
                        return 77;
                    default:
                        return 1;
                }
            case SYSTOLIC:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                        return 75;
                    default:
                        return 3;
                }
            case DIASTOLIC:
                switch (deviceID)
                {
                    case CAS_740S:
                    case DRAGER_IACS:
                        return 76;
                    default:
                        return 4;
                }
            case TEMPERATURE:
                switch (deviceID)
                {
                    case CAS_740S:
                        return 78;
                    default:
                        return 1;
                }
            case INVTB:
                return 1;
            case INVI:
                return 2;
            case INRT:
                return 3;
            case INRMT:
                return 4;
            case INVTB1:
                return 5;
            case INVI1:
                return 6;
            case INRT1:
                return 7;
            case INRMT1:
                return 8;
            case INVTB2:
                return 9;
            case INVI2:
                return 10;
            case INRT2:
                return 11;
            case INRMT2:
                return 12;
            case INVTB3:
                return 13;
            case INVI3:
                return 14;
            case INRT3:
                return 15;
            case INRMT3:
                return 16;
            case INVTB4:
                return 17;
            case INVI4:
                return 18;
            case INRT4:
                return 19;
            case PPEAK:
                return 1;
            case PEEP:
                return 2;
            case PIP:
                return 3;
            case RATE:
                return 4;
            case PLAT:
                return 5;
            case PCONTROL:
                return 6;
            case TIDAL_VOLUME:
                return 7;
            case PMEAN:
                return 8;
            case EXHALED_TIDAL_VOLUME:
                return 9;
            case MINUTE_VOLUME:
                return 10;
            case TOTAL_RR:
                return 11;
            case IE_RATIO:
                return 12;
            case ECG_HR:
                return 13;
            case ECG_RR:
                return 14;
            case ECG_PVC:
                return 15;
            case NUM_PVCS_PER_MIN:
                return 16;
            case STLEADI:
                return 17;
            case STLEADII:
                return 18;
            case STLEADIII:
                return 19;
            case STLEADAVL:
                return 20;
            case STLEADAVR:
                return 21;
            case STLEADAVF:
                return 22;
            case STLEADV1:
                return 23;
            case STLEADV2:
                return 24;
            case ARTERIAL_BP_SYSTOLIC:
                return 25;
            case ARTERIAL_BP_DIASTOLIC:
                return 26;
            case ARTERIAL_BP_MEAN:
                return 27;
            case PULMONARY_BP_SYSTOLIC:
                return 28;
            case PULMONARY_BP_DIASTOLIC:
                return 29;
            case PULMONARY_BP_MEAN:
                return 30;
            case CENTRAL_VENOUS_PRESSURE:
                return 31;
            case INSP_MINUTE_VOLUME:
                return 32;
            case EXP_MINUTE_VOLUME:
                return 33;
            // Parameters without an explicit case get -1 for every device and channel.
            default:
                return -1;
        }
    }

    /**
     * Returns the display color (ARGB) of this parameter on the given channel
     *
     * @param channelID the channel where the object is located
     * @return the color depending on the parameter id / channel.
     */
    public int getColor(ChannelID channelID)
    {
        // cases are the ordinals of the constants
        switch (ordinal())
        {
            // These case labels are declaration positions, not the value field. Inserting a
            // constant above any listed ordinal shifts it onto a different parameter's color, and
            // the compiler will not flag it.
            case 1:
            case 264:
            case 265:
                // Any channel other than NIBP, including null, falls to -1, which is also the
                // result for every unlisted ordinal.
                if (channelID == ChannelID.NIBP)
                {
                    return -15807488;
                }
                else
                {
                    return -1;
                }
            case 0:
                // A null channel is replaced before switching because switching on a null enum
                // throws NullPointerException. A null channel therefore gets the default result of
                // -1.
                switch (channelID == null ? ChannelID.NIBP : channelID)
                {
                    case REGOX_1:
                    case REGOX_2:
                    case REGOX_3:
                    case REGOX_4:
                        return -14176287;
                    default:
                        return -1;
                }
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return -10962;
            case 15:
            case 16:
            case 25:
            case 26:
            case 242:
                return -14176287;
            case 3:
                return -33024;
            case 4:
                return -256;
            case 9:
                return -1910030;
            case 11:
                return -2428177;
            case 23:
                return -5855578;
            case 27:
            case 28:
                return -11751600;
            case 34:
            case 35:
                return -11679753;
            case 36:
                return -7084032;
            case 38:
                return -15807488;
            case 39:
                return -16154624;
            case 41:
            case 110:
                return -891614;
            case 62:
            case 64:
                return -333307;
            case 67:
            case 68:
            case 71:
            case 95:
            case 96:
            case 97:
            case 98:
                return -14177537;
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 108:
            case 109:
                return -15728896;
            case 6:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 199:
            case 200:
            case 201:
                return -65536;
            default:
                return -1;
        }
    }

    /**
     * Determines if a parameter can be trended or not.
     *
     * @param channelID The channel where the parameter belongs
     * @return true if the parameter should be trended
     */
    public boolean canTrend(ChannelID channelID)
    {
        // cases are the ordinals of the constants
        switch (ordinal())
        {
            // These ordinals are fixed to never trend, whatever the channel.
            case 7:
            case 8:
            case 12:
            case 35:
                return false;
            case 0:
                // The REGOX channels are excluded for ordinal 0. A null channel passes every
                // inequality and returns true.
                return channelID != ChannelID.REGOX_1 && channelID != ChannelID.REGOX_2
                        && channelID != ChannelID.REGOX_3 && channelID != ChannelID.REGOX_4;
            default:
                return true;
        }
    }
}
