/*
 * Holds one immutable numeric reading: channel and parameter IDs, an integer value with its
 * divisor, and a dimension given as both a code and a string. All fields are final and set once in
 * the constructor, which stores its arguments as given.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

public class NumericData
{
    private final ChannelID mChannelID;
    private final ParameterID mParameterID;

    /**
     * The value is kept undivided and nothing here applies mDivisor, so a zero divisor is accepted
     * and callers get both raw integers.
     */
    private final int mValue;
    private final int mDivisor;
    private final short mDimensionCode;
    private final String mDimensionString;

    public NumericData(ChannelID mChannelID,
                       ParameterID mParameterID,
                       int mValue,
                       int mDivisor,
                       short mDimensionCode,
                       String mDimensionString)
    {
        this.mChannelID = mChannelID;
        this.mParameterID = mParameterID;
        this.mValue = mValue;
        this.mDivisor = mDivisor;
        this.mDimensionCode = mDimensionCode;
        this.mDimensionString = mDimensionString;
    }

    public ChannelID getChannelID()
    {
        return mChannelID;
    }

    public ParameterID getParameterID()
    {
        return mParameterID;
    }

    public int getValue()
    {
        return mValue;
    }

    public int getDivisor()
    {
        return mDivisor;
    }

    public short getDimensionCode()
    {
        return mDimensionCode;
    }

    public String getDimensionString()
    {
        return mDimensionString;
    }
}
