/*
 * Holds display and range settings for one parameter as a mutable bean: a caller creates it empty,
 * fills it through setters, and readers query it through getters. Nothing is validated, so each
 * field keeps whatever was last set, and unset fields stay at Java defaults of null, 0 or false.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.constants.DimensionConstants;
import com.dalvono.common.model.data.AlarmLimitRanges;
import com.dalvono.common.model.universal.ParameterID;

public class ParameterInfo {

    private ParameterID mParameterId;
    private String mLabel;
    private int mPrecision;
    private DimensionConstants.Dimension mDimension;
    private boolean mUnitValueFormatterEnabled;
    private boolean isDisplayable;
    private boolean isTrendDisplayable;
    private AlarmLimitRanges mAlarmLimitRanges;
    /**
     * mMinValue and mMaxValue are independent: neither setter compares them, so a minimum above
     * the maximum is accepted, and both start at 0.0.
     */
    private double mMinValue;
    private double mMaxValue;
    private int mDefaultColor;
    private int mOrderPriority;

    public ParameterInfo() {
        // Sets the formatter flag to false explicitly, the same value a boolean field would
        // already have by default.
        mUnitValueFormatterEnabled = false;
    }

    public ParameterID getParameterId() {
        return mParameterId;
    }

    public void setParameterId(ParameterID parameterId) {
        this.mParameterId = parameterId;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public int getPrecision() {
        return mPrecision;
    }

    public void setPrecision(int precision) {
        this.mPrecision = precision;
    }

    public DimensionConstants.Dimension getDimension() {
        return mDimension;
    }

    public void setDimension(DimensionConstants.Dimension dimension) {
        this.mDimension = dimension;
    }

    public boolean isUnitValueFormatterEnabled() {
        return mUnitValueFormatterEnabled;
    }

    public void setUnitValueFormatterEnabled(boolean unitValueFormatterEnabled) {
        this.mUnitValueFormatterEnabled = unitValueFormatterEnabled;
    }

    /**
     * getmAlarmLimitRanges and setmAlarmLimitRanges share the field used by getAlarmLimitRanges
     * and setAlarmLimitRanges, so a value set through either pair is read back through both.
     */
    public AlarmLimitRanges getmAlarmLimitRanges() {
        return mAlarmLimitRanges;
    }

    public void setmAlarmLimitRanges(AlarmLimitRanges mAlarmLimitRanges) {
        this.mAlarmLimitRanges = mAlarmLimitRanges;
    }

    public double getMinValue() {
        return mMinValue;
    }

    public void setMinValue(double mMinValue) {
        this.mMinValue = mMinValue;
    }

    public double getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(double mMaxValue) {
        this.mMaxValue = mMaxValue;
    }

    public int getDefaultColor() {
        return mDefaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.mDefaultColor = defaultColor;
    }

    public int getOrderPriority() {
        return mOrderPriority;
    }

    public void setOrderPriority(int orderPriority) {
        mOrderPriority = orderPriority;
    }

    /**
     * isDisplayable and isTrendDisplayable are separate flags; setting one leaves the other
     * unchanged, so a parameter can be trend-displayable without being displayable.
     */
    public boolean isDisplayable() {
        return isDisplayable;
    }

    public void setDisplayable(boolean displayable) {
        isDisplayable = displayable;
    }

    public boolean isTrendDisplayable() {
        return isTrendDisplayable;
    }

    public void setTrendDisplayable(boolean trendDisplayable) {
        isTrendDisplayable = trendDisplayable;
    }

    public AlarmLimitRanges getAlarmLimitRanges() {
        return mAlarmLimitRanges;
    }

    public void setAlarmLimitRanges(AlarmLimitRanges alarmLimitRanges) {
        this.mAlarmLimitRanges = alarmLimitRanges;
    }
}
