/*
 * Bundles numeric readings from one device into a NUMERIC event.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.NumericData;

import java.util.List;
import java.util.UUID;

public class NumericEvent extends BaseStreamingEvent {

    private List<NumericData> mNumericDataList;

    public NumericEvent(UUID deviceUUID, List<NumericData> numericDataList) {
        super(IEvent.Type.NUMERIC, deviceUUID);
        mNumericDataList = numericDataList;
    }

    public List<NumericData> getNumericDataList() {
        return mNumericDataList;
    }

    /**
     * Appends to the very list given to the constructor, so the caller's list grows too; if that
     * list was null, this throws NullPointerException.
     */
    public void addNumericData(NumericData numericData) {
        mNumericDataList.add(numericData);
    }
}
