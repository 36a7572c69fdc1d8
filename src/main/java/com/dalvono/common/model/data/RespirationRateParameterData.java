/*
 * Parameter data adding two short timing values for respiration rate, a breath-to-breath time and
 * an elapsed time.
 */
package com.dalvono.common.model.data;

public class RespirationRateParameterData extends ParameterData {
    /**
     * Both fields are shorts that default to 0 until set, and values above 32767 cannot be held.
     */
    private short mBreathToBreathTime;  // Breath to breath time
    private short mElapsedTime;         // Elapsed time

    public void setBreathToBreathTime(short breathToBreathTime) {
        mBreathToBreathTime = breathToBreathTime;
    }

    public void setElapsedTime(short elapsedTime) {
        mElapsedTime = elapsedTime;
    }

    public short getBreathToBreathTime() {
        return mBreathToBreathTime;
    }

    public short getElapsedTime() {
        return mElapsedTime;
    }
}
