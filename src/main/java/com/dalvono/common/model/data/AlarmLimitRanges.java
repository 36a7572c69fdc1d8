/*
 * Holds the ranges a device allows for its high and low alarm limits: a ceiling, floor and step
 * size for each, plus a divisor and flags saying whether each limit may be changed or disabled.
 * The constructor sets every field and the getters only return them. With no setters, an instance
 * keeps its values for its whole life.
 */
package com.dalvono.common.model.data;

/** Model class that represents the alarm limit ranges supported by a device. */
public class AlarmLimitRanges
{
	// member variables
	private double mHighLimitCeiling;
	/**
	 * Ceilings, floors and step sizes are stored as given, with no check that a floor lies below
	 * its ceiling or that a step is positive.
	 */
	private double mHighLimitFloor;
	private double mHighLimitStepSize;
	private double mLowLimitCeiling;
	private double mLowLimitFloor;
	private double mLowLimitStepSize;
	private boolean mHighLimitModifiable;
	private boolean mLowLimitModifiable;
	/**
	 * Divisors are kept as int and never checked, so a caller that divides by one must handle zero
	 * itself.
	 */
	private int mHighLimitDivisor;
	private int mLowLimitDivisor;
	private boolean mHighLimitDisableable;
	private boolean mLowLimitDisableable;

	/** Constructor */
	public AlarmLimitRanges(double highLimitCeiling,
	                        double highLimitFloor,
	                        double highLimitStepSize,
	                        double lowLimitCeiling,
	                        double lowLimitFloor,
	                        double lowLimitStepSize,
	                        boolean highLimitModifiable,
	                        boolean lowLimitModifiable,
	                        int highLimitDivisor,
	                        int lowLimitDivisor,
	                        boolean highLimitDisableable,
	                        boolean lowLimitDisableable)
	{
		// Arguments are assigned in declaration order, and several neighbouring arguments share a
		// type, so two swapped arguments still compile without error.
		mHighLimitCeiling = highLimitCeiling;
		mHighLimitFloor = highLimitFloor;
		mHighLimitStepSize = highLimitStepSize;
		mLowLimitCeiling = lowLimitCeiling;
		mLowLimitFloor = lowLimitFloor;
		mLowLimitStepSize = lowLimitStepSize;
		mHighLimitModifiable = highLimitModifiable;
		mLowLimitModifiable = lowLimitModifiable;
		mHighLimitDivisor = highLimitDivisor;
		mLowLimitDivisor = lowLimitDivisor;
		mHighLimitDisableable = highLimitDisableable;
		mLowLimitDisableable = lowLimitDisableable;
	}

	// public getters
	public double getHighLimitCeiling()
	{
		return mHighLimitCeiling;
	}

	public double getHighLimitFloor()
	{
		return mHighLimitFloor;
	}

	public double getHighLimitStepSize()
	{
		return mHighLimitStepSize;
	}

	public double getLowLimitCeiling()
	{
		return mLowLimitCeiling;
	}

	public double getLowLimitFloor()
	{
		return mLowLimitFloor;
	}

	public double getLowLimitStepSize()
	{
		return mLowLimitStepSize;
	}

	public boolean isHighLimitModifiable()
	{
		return mHighLimitModifiable;
	}

	public boolean isLowLimitModifiable()
	{
		return mLowLimitModifiable;
	}

	public int getHighLimitDivisor()
	{
		return mHighLimitDivisor;
	}

	public int getLowLimitDivisor()
	{
		return mLowLimitDivisor;
	}

	public boolean isHighLimitDisableable()
	{
		return mHighLimitDisableable;
	}

	public boolean isLowLimitDisableable()
	{
		return mLowLimitDisableable;
	}
}
