/*
 * Picks the IValueFormatter for a parameter. Time parameters get TimeValueFormatter; others get a
 * formatter whose fraction digits are optional, unless the caller asks for the focused form, where
 * some parameters get their own formatter and the rest fixed fraction digits. Precision defaults
 * to the parameter's own precision field.
 */
package com.dalvono.common.formatters;

import com.dalvono.common.model.universal.ParameterID;

public class ParameterValueFormatterFactory {

    /**
     * Given parameter id creates an appropriate IValueFormatter
     * @param parameterId
     * @return Instance of IValueFormatter
     */
    public static IValueFormatter create(ParameterID parameterId) {
        // A null id throws NullPointerException here, as the precision field is read first.
        return create(parameterId, parameterId.precision);
    }

    public static IValueFormatter create(ParameterID parameterId, int precision) {
        return create(parameterId, precision, false);
    }

    public static IValueFormatter create(ParameterID parameterId, boolean isFocused) {
        return create(parameterId, parameterId.precision, isFocused);
    }

    /**
     * The time check runs before isFocused, so time parameters ignore both the focus flag and the
     * precision.
     */
    private static IValueFormatter create(ParameterID parameterId, int precision, boolean isFocused) {
        switch (parameterId) {
            case INTIME: case INRMT: case INRMT1: case INRMT2: case INRMT3: case INRMT4: case INRMT5 /*special formatter for time*/:
                return new TimeValueFormatter();
            default:
                // Unfocused with precision 1, 7 prints as 7 and 7.24 as 7.2.
                if (!isFocused) {
                    return new ParameterValueFormatter(precision, true);
                }
                else {
                    switch (parameterId) {
                        case PI: return new PIValueFormatter(precision);
                        case SEFL: case SEFR: return new SEFLSEFRValueFormatter(precision);
                        case SPHB: return new SpHbValueFormatter(precision);
                        case IE_RATIO: return new IERatioValueFormatter();
                        case EtCO2: case FiCO2: return new ETCO2FICO2ValueFormatter(precision);
                        default: return new ParameterValueFormatter(precision, false);
                    }
                }
        }
    }
}
