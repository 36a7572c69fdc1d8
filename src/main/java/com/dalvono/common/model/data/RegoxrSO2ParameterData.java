/*
 * Parameter data that nests a second ParameterData for AUL next to a pulse-ox mode. Both start
 * null and are filled only by the setters.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.RegoxPulseOxMode;

public class RegoxrSO2ParameterData extends ParameterData {
    /**
     * Typed as the base ParameterData, so any subclass instance fits here, and readers must cast
     * to reach subclass fields.
     */
    private ParameterData mAULParameterData;
    private RegoxPulseOxMode mPulseOxMode;

    public void setAULParameterData(ParameterData AULParameterData) {
        mAULParameterData = AULParameterData;
    }

    public void setPulseOxMode(RegoxPulseOxMode pulseOxMode) {
        mPulseOxMode = pulseOxMode;
    }

    public ParameterData getAULParameterData() {
        return mAULParameterData;
    }

    public RegoxPulseOxMode getPulseOxMode() {
        return mPulseOxMode;
    }
}
