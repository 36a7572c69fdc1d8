/*
 * Carries one decoded temperature reading: a sample ordinal, the temperature, its confidence and a
 * set of exception flags, all set at construction with response type TEMP. The debug fields are
 * filled afterwards through setters, and CentroidTranslator calls them only when the packet is
 * long enough to hold the extra T1 to T4 readings. Until a setter runs, its field stays false or
 * 0.
 */
package com.dalvono.dalvono.protocol.centroid.model.response;

import com.dalvono.dalvono.protocol.centroid.model.TemperatureException;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType;

import java.util.EnumSet;

public class TemperatureMeasurementResponse extends CentroidResponse {
    private final int ordinal;
    private final float temperature;
    private final float temperatureConfidence;
    /**
     * Stored as passed in, and the getter returns that same set, so changes made through the
     * getter show up in this response.
     */
    private final EnumSet<TemperatureException> temperatureExceptions;

    public int getOrdinal() {
        return ordinal;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getTemperatureConfidence() {
        return temperatureConfidence;
    }

    public EnumSet<TemperatureException> getTemperatureExceptions() {
        return temperatureExceptions;
    }

    // Debug mode information

    private boolean debugMode;
    /**
     * Each T value is set on its own, so a shorter debug payload can set T1 while T2 to T4 stay 0;
     * check isDebugMode before trusting any of them.
     */
    private float t1Temperature;
    private float t2Temperature;
    private float t3Temperature;
    private float t4Temperature;

    /**
     * Sets debug mode information
     *
     * @param debugMode - hardcoded to true
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Sets t1 temperature when in debug mode
     */
    public void setT1Temperature(float t1Temperature) {
        this.t1Temperature = t1Temperature;
    }

    public float getT1Temperature() {
        return t1Temperature;
    }

    /**
     * Sets t2 temperature when in debug mode
     */
    public void setT2Temperature(float t2Temperature) {
        this.t2Temperature = t2Temperature;
    }

    public float getT2Temperature() {
        return t2Temperature;
    }

    /**
     * Sets t3 temperature when in debug mode
     */
    public void setT3Temperature(float t3Temperature) {
        this.t3Temperature = t3Temperature;
    }

    public float getT3Temperature() {
        return t3Temperature;
    }

    /**
     * Sets t4 temperature when in debug mode
     */
    public void setT4Temperature(float t4Temperature) {
        this.t4Temperature = t4Temperature;
    }

    public float getT4Temperature() {
        return t4Temperature;
    }

    /**
     * The float arguments are temperature first and confidence second, so swapping them at a call
     * site still compiles.
     */
    public TemperatureMeasurementResponse(int ordinal, float temperature, float temperatureConfidence, EnumSet<TemperatureException> temperatureExceptions) {
        super(CentroidResponseType.TEMP);
        this.ordinal = ordinal;
        this.temperatureConfidence = temperatureConfidence;
        this.temperature = temperature;
        this.temperatureExceptions = temperatureExceptions;
    }
}
