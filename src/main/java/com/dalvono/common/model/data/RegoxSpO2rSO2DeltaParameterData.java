/*
 * Parameter data with one settable SpO2 source, which reads as null until setSpO2Source is called.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.RegoxSpO2Source;

public class RegoxSpO2rSO2DeltaParameterData extends ParameterData {
    private RegoxSpO2Source mSpO2Source;

    public void setSpO2Source(RegoxSpO2Source spO2Source) {
        mSpO2Source = spO2Source;
    }

    public RegoxSpO2Source getSpO2Source() {
        return mSpO2Source;
    }
}
