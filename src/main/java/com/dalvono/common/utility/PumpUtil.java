package com.dalvono.common.utility;

import com.dalvono.common.model.universal.DeviceID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.Collection;

public class PumpUtil {

    /**
     * Return the slot number corresponding to the given pump parameter (starting at 0)
     *
     * @param id     The parameter
     * @return the slot number (0-4) or -1 if invalid pump parameter
     */
    public static int getPumpSlot(ParameterID id) {
        // A null id throws NullPointerException from the enum switch.
        switch (id) {
            case INRT:
            case INRMT:
            case INFUSIONPRESSURE:
            case INVI:
            case INVTB:
            case INTIME:
                // The unnumbered parameters belong to the first slot, the same slot as the
                // parameters numbered 1.
                return SLOT1;
            case INRT1:
            case INRMT1:
            case INFUSIONPRESSURE1:
            case INVI1:
            case INVTB1:
                return SLOT1;
            case INRT2:
            case INRMT2:
            case INFUSIONPRESSURE2:
            case INVI2:
            case INVTB2:
                return SLOT2;
            case INRT3:
            case INRMT3:
            case INFUSIONPRESSURE3:
            case INVI3:
            case INVTB3:
                return SLOT3;
            case INRT4:
            case INRMT4:
            case INFUSIONPRESSURE4:
            case INVI4:
            case INVTB4:
                return SLOT4;
            case INRT5:
            case INRMT5:
            case INFUSIONPRESSURE5:
            case INVI5:
            case INVTB5:
                return SLOT5;
        }
        // -1 marks a parameter that is not a pump parameter; isPumpParameter and
        // countDistinctSlots both rely on this.
        return -1;
    }

    public static boolean isSingleSlotPump(DeviceID deviceID) {
        // Devices outside the Pump category are rejected before the model list is checked.
        if (!DeviceUtil.isPump(deviceID)) {
            return false;
        }
        switch (deviceID) {
            case ALARIS_PK:
            case ALARIS_GH:
            case ALARISCC:
                return true;
        }
        return false;
    }

    public static boolean isPumpParameter(ParameterID id) {
        return (getPumpSlot(id) >= 0);
    }

    /**
     * Count the number of distinct slots that are represented by the parameters in the collection.
     * Eg: {INRT,INRMT,INRT1,INRMT1} has 2 distinct slots
     *
     * @param parameterIDs A collection of parameters
     * @return The number of distinct slots represented in the collection
     */
    public static int countDistinctSlots(Collection<ParameterID> parameterIDs) {
        if (parameterIDs == null) {
            return 0;
        }
        int slots = 0;
        // Indexed by slot, so every slot constant must stay below MAX_PUMP_SLOTS.
        final boolean[] seenSlot = new boolean[MAX_PUMP_SLOTS];
        for (ParameterID id : parameterIDs) {
            final int slot = getPumpSlot(id);
            // Parameters that are not pump parameters are skipped, so they add no slot.
            if (slot < 0) {
                continue;
            }
            // Marking a flag rather than counting means repeated parameters for the same slot are
            // counted once.
            seenSlot[slot] = true;
        }
        for (int i = 0; i < MAX_PUMP_SLOTS; i++) {
            if (seenSlot[i]) {
                slots++;
            }
        }
        return slots;
    }

    //########################### Public Constants ##################################
    public static final int MAX_PUMP_SLOTS = 5;
    /**
     * Slots are 0-based indexes into seenSlot in countDistinctSlots.
     */
    public static final int SLOT1 = 0;
    public static final int SLOT2 = 1;
    public static final int SLOT3 = 2;
    public static final int SLOT4 = 3;
    public static final int SLOT5 = 4;
}
