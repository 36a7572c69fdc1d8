/*
 * Parameter data holding two independent short values for an rSO2 baseline, a configuration and a
 * value, each with its own setter and getter.
 */
package com.dalvono.common.model.data;

// rSO2 baseline values
public class RegoxrSO2BaseDeltaParameterData extends ParameterData {
    /**
     * Both shorts default to 0 before their setters run, so a reader cannot tell an unset field
     * from a stored 0.
     */
    private short mRSO2BaselineConfig;
    private short mRSO2BaselineValue;

    public void setRSO2BaselineConfig(short RSO2BaselineConfig) {
        mRSO2BaselineConfig = RSO2BaselineConfig;
    }

    public void setRSO2BaselineValue(short RSO2BaselineValue) {
        mRSO2BaselineValue = RSO2BaselineValue;
    }

    public short getRSO2BaselineConfig() {
        return mRSO2BaselineConfig;
    }

    public short getRSO2BaselineValue() {
        return mRSO2BaselineValue;
    }
}
