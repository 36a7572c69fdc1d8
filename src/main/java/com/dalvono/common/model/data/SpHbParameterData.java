/*
 * Parameter data carrying one SpHb precision mode, which reads as null until setPrecisionMode is
 * called.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.SpHbPrecisionMode;

public class SpHbParameterData extends ParameterData {
    private SpHbPrecisionMode mPrecisionMode;

    public void setPrecisionMode(SpHbPrecisionMode precisionMode) {
        mPrecisionMode = precisionMode;
    }

    public SpHbPrecisionMode getPrecisionMode() {
        return mPrecisionMode;
    }
}
