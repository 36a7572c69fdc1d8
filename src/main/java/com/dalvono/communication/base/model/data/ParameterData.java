/*
 * Holds one parameter reading, with its ID, the set of exceptions flagged on it, a value and a
 * confidence, all fixed at construction.
 */
package com.dalvono.communication.base.model.data;

import com.dalvono.common.model.universal.ExceptionID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.Collections;
import java.util.Set;

public final class ParameterData {

    public final ParameterID mParameterId;

    private final Set<ExceptionID> mParameterExceptions;

    private final float mValue;

    private final float mConfidence;

    public ParameterData(ParameterID parameterId, Set<ExceptionID> parameterExceptions, float value, float confidence) {
        mParameterId = parameterId;
        mParameterExceptions = parameterExceptions;
        mValue = value;
        mConfidence = confidence;
    }

    public ParameterID getParameterId() {
        return mParameterId;
    }

    /**
     * Returns a read-only view over the stored set, not a copy, so later changes made by whoever
     * passed the set in still show through; a null set makes this call throw.
     */
    public Set<ExceptionID> getParameterExceptions() {
        return Collections.unmodifiableSet(mParameterExceptions);
    }

    public float getValue() {
        return mValue;
    }

    public float getConfidence() {
        return mConfidence;
    }
}
