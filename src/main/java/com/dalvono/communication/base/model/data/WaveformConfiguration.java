/*
 * Immutable set of display settings for drawing waveforms: sweep speed in millimetres per second,
 * a voltage-per-millimetre scale, and the screen's pixel count and physical length on each axis.
 * It can be created only through Builder, whose setters chain and whose build copies the current
 * values. Any setter that is not called leaves its field at zero, and no value is range-checked.
 */
package com.dalvono.communication.base.model.data;

public class WaveformConfiguration {
    private final int mMMPS;
    private final int mVPMM;
    private final int mNumOfPixelsX;
    private final int mNumOfPixelsY;
    private final int mScreenSizeMMX;
    private final int mScreenSizeMMY;


    public int getSampleInMillimetersPerSecond() {
        return mMMPS;
    }

    public int getMacroVoltagePerMillimeter() {
        return mVPMM;
    }

    public int getNumberOfScreenPixelsOnXAxis() {
        return mNumOfPixelsX;
    }

    public int getNumberOfScreenPixelsOnYAxis() {
        return mNumOfPixelsY;
    }

    public int getScreenXAxisLengthInMillimeters() {
        return mScreenSizeMMX;
    }

    public int getScreenYAxisLengthInMillimeters() {
        return mScreenSizeMMY;
    }

    /**
     * Copies every builder field at construction, so reusing or changing the Builder afterward
     * does not affect configurations already built.
     */
    private WaveformConfiguration(Builder builder) {
        mMMPS = builder.mmps;
        mVPMM = builder.vpmm;
        mNumOfPixelsX = builder.numOfPixelsX;
        mNumOfPixelsY = builder.numOfPixelsY;
        mScreenSizeMMX = builder.screenSizeMMX;
        mScreenSizeMMY = builder.screenSizeMMY;
    }


    /**
     * One Builder can produce several configurations, each holding the values set when build was
     * called. For example, build, then sampleInMillimetersPerSecond(50), then build again gives
     * two objects that differ only in that field.
     */
    public static class Builder {

        private int mmps;
        private int vpmm;
        private int numOfPixelsX;
        private int numOfPixelsY;
        private int screenSizeMMX;
        private int screenSizeMMY;

        public Builder sampleInMillimetersPerSecond(int millimetersPerSecond) {
            this.mmps = millimetersPerSecond;
            return this;
        }

        public Builder macroVoltagePerMillimeter(int voltagePerMillimeter) {
            this.vpmm = voltagePerMillimeter;
            return this;
        }

        public Builder numberOfScreenPixelsOnXAxis(int numberOfPixelsX) {
            this.numOfPixelsX = numberOfPixelsX;
            return this;
        }

        public Builder numberOfScreenPixelsOnYAxis(int numberOfPixelsY) {
            this.numOfPixelsY = numberOfPixelsY;
            return this;
        }

        public Builder screenXAxisLengthInMillimeters(int sizeInMillimeters) {
            this.screenSizeMMX = sizeInMillimeters;
            return this;
        }

        public Builder screenYAxisLengthInMillimeters(int sizeInMillimeters) {
            this.screenSizeMMY = sizeInMillimeters;
            return this;
        }

        public WaveformConfiguration build() {
            return new WaveformConfiguration(this);
        }
    }
}
