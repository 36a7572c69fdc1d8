/*
 * A UI request of type TREND_RECORD that carries one trend record id, fixed at construction and
 * read back through its getter.
 */
package com.dalvono.communication.base.model.request;

import com.dalvono.common.model.request.BaseUIRequest;
import com.dalvono.common.model.request.RequestType;

public class TrendRecordRequest extends BaseUIRequest {

    private final int mTrendRecordId;

    public TrendRecordRequest(int trendRecordId) {
        super(RequestType.TREND_RECORD);

        mTrendRecordId = trendRecordId;
    }

    public int getTrendRecordId() {
        return mTrendRecordId;
    }
}
