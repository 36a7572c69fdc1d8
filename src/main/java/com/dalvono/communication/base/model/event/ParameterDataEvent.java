/*
 * Event of type PARAMETER_DATA grouping a batch of ParameterData readings with the system-wide
 * exceptions reported alongside them. Both collections are kept as the objects passed in, unlike
 * ParameterData itself, which wraps its exception set read-only on access.
 */
package com.dalvono.communication.base.model.event;

import com.dalvono.common.model.event.BaseEvent;
import com.dalvono.common.model.event.IEvent;
import com.dalvono.common.model.universal.ExceptionID;
import com.dalvono.communication.base.model.data.ParameterData;

import java.util.List;
import java.util.Set;

public class ParameterDataEvent extends BaseEvent {

    private final Set<ExceptionID> mSystemExceptions;

    private final List<ParameterData> mParameterData;

    public ParameterDataEvent(Set<ExceptionID> systemExceptions, List<ParameterData> parameterDataList) {
        super(IEvent.Type.PARAMETER_DATA);
        mSystemExceptions = systemExceptions;
        mParameterData = parameterDataList;
    }

    public List<ParameterData> getParameterDTOs() {
        return mParameterData;
    }

    public Set<ExceptionID> getSystemExceptions() {
        return mSystemExceptions;
    }
}
