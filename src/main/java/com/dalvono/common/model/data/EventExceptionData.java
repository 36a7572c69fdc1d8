package com.dalvono.common.model.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Event Exception Data
 * <p>A Container object to help organize Exception Data</p>
 */
public class EventExceptionData {
	private Set<ExceptionData.Priority> mAlarmPriorities;
	private List<ExceptionData> mExceptionDataList;

	/** Constructor */
	public EventExceptionData() {
		// Seeding with NONE means getAlarmPriority always has an element, so Collections.max never
		// meets an empty set and never throws.
		mAlarmPriorities = EnumSet.noneOf(ExceptionData.Priority.class);
		mAlarmPriorities.add(ExceptionData.Priority.NONE);
		mExceptionDataList = new ArrayList<>();
	}

	/** Adds an Exception and records its priority */
	public void addException(ExceptionData.Priority alarmPriority, ExceptionData exceptionData) {
		// Adding to the EnumSet ignores duplicates, so only distinct priorities are kept, while
		// the list keeps every exception in order.
		mAlarmPriorities.add(alarmPriority);
		mExceptionDataList.add(exceptionData);
	}

	/** Gets the highest priority of the contained Exceptions */
	public ExceptionData.Priority getAlarmPriority() {
		// The highest priority is chosen by alarmPriorityComparator rather than enum ordinal
		// order; with no exceptions added, the result is NONE.
		return Collections.max(mAlarmPriorities, ExceptionData.Priority.alarmPriorityComparator);
	}

	/** Getters */
	public List<ExceptionData> getExceptionDataList() {
		return mExceptionDataList;
	}
}
