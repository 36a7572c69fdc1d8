package com.dalvono.common.model.data;

import com.dalvono.common.model.WaveformScaleMode;
import com.dalvono.common.model.universal.WaveformID;

/**
 * Info of a waveform
 */
public class WaveformInfo {
    /**
     * Type of the waveform
     */
    private WaveformID mWaveformID;

    /**
     * Waveform sampling rate
     */
    private int mSamplingRate;

    /**
     * Name of the waveform
     */
    private String name;

    /**
     * The frequency of the waveform
     */
    private double mFrequency;
    /**
     * The size of the sampling
     */
    private int mSampleSize;
    /**
     * The suggested buffer size of the waveform
     */
    private int mSuggestedBufferSize;
    /*
     * The minimum value of the waveform
     */
    private float mMinValue;
    /*
     * The maximum value of the waveform
     */
    private float mMaxValue;
    /**
     * The default color of the waveform
     */
    private int mDefaultColor;
    /**
     * The draw order position of the waveform
     */
    private int mDrawOrder;
    /**
     * The display priority of the waveform
     */
    private int mDisplayPriority;
    /**
     * The scale mode of the waveform
     */
    private WaveformScaleMode mWaveformScaleMode;

    public WaveformID getWaveformID() {
        return mWaveformID;
    }

    public void setWaveformID(WaveformID waveformID) {
        mWaveformID = waveformID;
    }

    public int getSamplingRate() {
        return mSamplingRate;
    }

    public void setSamplingRate(int samplingRate) {
        mSamplingRate = samplingRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getFrequency() {
        return mFrequency;
    }

    public void setFrequency(double frequency) {
        mFrequency = frequency;
    }

    public int getSampleSize() {
        return mSampleSize;
    }

    public void setSampleSize(int sampleSize) {
        mSampleSize = sampleSize;
    }

    public int getSuggestedBufferSize() {
        return mSuggestedBufferSize;
    }

    public void setSuggestedBufferSize(int suggestedBufferSize) {
        mSuggestedBufferSize = suggestedBufferSize;
    }

    public float getMinValue() {
        return mMinValue;
    }

    /**
     * The minimum and maximum are set independently. A caller that needs a valid range must set
     * both and check the order itself.
     */
    public void setMinValue(float minValue) {
        mMinValue = minValue;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
    }

    public int getDefaultColor() {
        return mDefaultColor;
    }

    /**
     * The color is stored as a plain int; this class gives the bits no meaning.
     */
    public void setDefaultColor(int defaultColor) {
        mDefaultColor = defaultColor;
    }

    public int getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawOrder(int drawOrder) {
        mDrawOrder = drawOrder;
    }

    public int getDisplayPriority() {
        return mDisplayPriority;
    }

    public void setDisplayPriority(int displayPriority) {
        mDisplayPriority = displayPriority;
    }

    public WaveformScaleMode getWaveformScaleMode() {
        return mWaveformScaleMode;
    }

    public void setWaveformScaleMode(WaveformScaleMode waveformScaleMode) {
        mWaveformScaleMode = waveformScaleMode;
    }
}
