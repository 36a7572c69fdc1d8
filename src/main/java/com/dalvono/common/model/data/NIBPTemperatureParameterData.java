/*
 * Extends ParameterData with one mutable integer measurement time, which stays 0 until
 * setMeasurementTime is called; no range is checked.
 */
package com.dalvono.common.model.data;

public class NIBPTemperatureParameterData extends ParameterData
{

    private int mMeasurementTime;

    public void setMeasurementTime(int mMeasurementTime)
    {
        this.mMeasurementTime = mMeasurementTime;
    }

    public int getMeasurementTime()
    {
        return mMeasurementTime;
    }
}
