/*
 * Maps short unit codes to the Dimension enum, which pairs each code with a printable unit symbol.
 * Private short constants hold the codes, each enum entry takes one code and one symbol, and a
 * static map built once when the enum class loads lets fromValue turn a raw code into its entry.
 * Codes with no entry fall back to the dimensionless entry instead of returning null.
 */
package com.dalvono.common.constants;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class DimensionConstants {

    /**
     * In this list each trailing comment describes the constant on the line above it, not the one
     * below; keep that pairing when adding or moving constants.
     */
    private static final short _MDC_DIM_DIMLESS = 512;
    //  no units e.g. a unit fraction
    private static final short _MDC_DIM_PERCENT = 544;
    //  percentage 1/100
    private static final short _MDC_DIM_BEATS_PER_MIN = 2720;
    //  beats / minute
    private static final short _MDC_DIM_RESP_PER_MIN = 2784;
    //  breaths / minute
    private static final short _MDC_DIM_GRAMS_PER_DECILITER = 2112;
    //  grams / deciliter
    private static final short _MDC_DIM_GRAMS_PER_LITER = 2048;
    //  grams / liter
    private static final short _MDC_DIM_MILLI_MOLE_PER_LITER = 4722;
    //  milli moles / liter
    private static final short _MDC_DIM_MILLILITER_PER_DECILITER = 6418;
    //  millilitres / deciliter
    private static final short _MDC_DIM_HZ = 2496;
    //  Hertz
    private static final short _MDC_DIM_KILO_PASCAL = 3843;
    //  kilopascal
    private static final short _MDC_DIM_MMHG = 3872;
    //  millimeters mercury
    private static final short _MDC_DIM_FAHR = 4416;
    //  degrees Fahrenheit
    private static final short _MDC_DIM_CELSIUS = 6048;
    //  degrees Celsius
    private static final short _MDC_DIM_CENTIMETER_H2O = 3904;
    //  cm of H2O
    private static final short _MDC_DIM_MILLILITER = 1618;
    //  milliliter
    private static final short _MDC_DIM_LITER_PER_MIN = 3072;
    //  liters / minute
    private static final short _MDC_DIM_SECOND = 2176;
    //  seconds
    private static final short _MDC_DIM_LITER_PER_SECOND = 3040;
    //  liters / second
    private static final short _MDC_DIM_MICROVOLT = 4275;
    //  microVolt
    private static final short _MDC_DIM_MILLILITER_PER_CENTIMETER_H2O = 5906;
    //  compliance
    private static final short _MDC_DIM_CENTIMETER_H2O_PER_LITER_PER_SECOND = 5920;
    // resistance
    private static final short _MDC_DIM_JOULE_PER_LITER = 8480;

    /**
     * All codes are typed short, so every value must fit in the signed range up to 32767; the
     * largest here is 11200.
     */
    private static final short _MDC_DIM_CENTIMETER_H2O_PER_LITER = 6144;
    //  cm H20 / liters

    private static final short _MDC_DIM_KILOGRAMS = 1731;
    //  kilo grams
    private static final short _MDC_DIM_LITER = 1600;
    //  volume
    private static final short _MDC_DIM_MILLISECOND = 2194;
    //  millisecond
    private static final short _MDC_DIM_MILLILITER_PER_KILOGRAM = 3186;
    //  milliliter per kg
    private static final short _MDC_DIM_RESP_PER_MIN_PER_LITER = 8704;
    //  breath rate per minute per liter

    private static final short _MDC_DIM_CENTIMETER = 1297;
    //  centimeter
    private static final short _MDC_DIM_MINUTE = 2208;
    //  minute
    private static final short _MDC_DIM_MILLILITER_PER_MINUTE = 3090;
    //  milli liter / minute
    private static final short _MDC_DIM_MILLILITER_PER_SECOND = 3058;
    //  milli liter / second
    private static final short _MDC_DIM_MILLILITER_PER_HOUR = 3122;
    //  milli liter / hour
    private static final short _MDC_DIM_CENTIMETER_H2O_PER_MICROVOLT = 11200;
    //  cm H20 / microVolt
    private static final short _MDC_DIM_DECIBEL = 6432;
    //  dB
    private static final short _MDC_DIM_KCAL_PER_DAY = 8416;
    //  Kcal / day
    private static final short _MDC_DIM_MILLIBAR = 3954;
    //  millibar
    private static final short _MDC_DIM_MILLIBAR_SECOND_PER_LITER = 10770;
    //  millibar * second / liter
    private static final short _MDC_DIM_MILLIMETER = 1298;
    //  millimeter
    private static final short _MDC_DIM_MILLILITER_PER_MINUTE_PER_KILOGRAM = 8786;
    //  milliliter / minute / kilogram
    private static final short _MDC_DIM_MILLILITER_PER_MILLIBAR = 10898;
    //  milliliter / millibar
    private static final short _MDC_DIM_FREQUENCY_PER_TIDAL_VOLUME = 10000;
    //  frequency per tidal volume

    private static final short _MDC_DIM_LITER_SQUARE_PER_SECOND = 5952;
    //  liter^2 / second
    private static final short _MDC_DIM_MILLILPERMINUTEPERMETERSQ = 2866;
    //  ml/min/m^2
    private static final short _MDC_DIM_LITERPERMINUTEPERKILOGRAM = 8768;
    //  liter/min/kg
    private static final short _MDC_DIM_METERSQ = 1472;
    //  meter^2
    private static final short _MDC_DIM_BEATSPERMINUTEPERMILLILITER = 6514;
    //  bpm/ml
    private static final short _MDC_DIM_MILLILITERSQPERSECOND = 5970;
    //  millilitre squared per second
    private static final short _MDC_DIM_LITERPERBAR = 10848;
    //  liter per bar
    private static final short _MDC_DIM_DYNESECONDSPERCM5 = 8512;
    //  dyne seconds per cm^5
    private static final short _MDC_DIM_GRAMMETERSPERMETERSQ = 1888;
    //  gram meter per meter^2
    private static final short _MDC_DIM_LITERPERMINUTEPERMETERSQ = 2848;
    //  liter per minute per meter^2
    private static final short _MDC_DIM_MILLILITERPERMETERSQ = 1426;
    //  ml/m^2
    private static final short _MDC_DIM_YEAR = 2368;
    //  year
    private static final short _MDC_DIM_HOUR = 2240;
    //  hour

    private static final short _MDC_DIM_HECTOPASCAL = 3842;
    //  hectopascal
    private static final short _MDC_DIM_PERHOUR = 2560;
    //  per hour
    private static final short _MDC_DIM_CENTIMETERH2OSECOND = 11040;
    //  cm H20 * second
    private static final short _MDC_DIM_UNITPERLITERMINUTE = 6528;
    //  unit / (liter * min)
    private static final short _MDC_DIM_PERCENTVOLUMEPERLITER = 10560;
    //  %Vol/liter
    private static final short _MDC_DIM_MILLILITERPERHECTOPASCAL = 6304;
    //  ml/hPa

    private static final short _MDC_DIM_MILLIBARPERLITER = 10656;
    //  millibar / liter
    private static final short _MDC_DIM_RESPPERMINPERMILLILITER = 6496;
    //  rpm/ml
    private static final short _MDC_DIM_TENTHMILLIMETER = 1440;
    //  tenth of a millimeter

    private static final short _MDC_DIM_MILLIBARPERSECOND = 11008;
    /**
     * This last group carries no unit comments; the symbol given to each code in the enum below is
     * the only description in this file.
     */
    private static final short _MDC_DIM_MMHGPERLITER = 6336;
    private static final short _MDC_DIM_KILOPASCALPERLITER = 10592;
    private static final short _MDC_DIM_KCALPERDAYPERKG = 9504;
    private static final short _MDC_DIM_KCALPERDAYPERMETERSQ = 9696;
    private static final short _MDC_DIM_TENMILLIBARPERLITER = 10688;
    private static final short _MDC_DIM_TENMILLIBARSECONDPERLITER = 10784;
    private static final short _MDC_DIM_BAR = 3936;
    private static final short _MDC_DIM_DYNESECONDSPERCM5PERMETERSQ = 6016;
    private static final short _MDC_DIM_GRAMS = 1728;
    private static final short _MDC_DIM_MILLIAMPERE = 4178;
    private static final short _MDC_DIM_MMHGPERSECOND = 10976;
    private static final short _MDC_DIM_TENMILLILITERSPERMINUTE = 9248;
    private static final short _MDC_DIM_TENMILLILITERSSQPERSECOND = 9216;

    /**
     * Each entry repeats one private code from above and adds the symbol to print with it, so
     * adding a unit means adding both a constant and an entry.
     */
    public enum Dimension {
        /**
         * This entry is also the fallback of fromValue, so a truly dimensionless code and an
         * unknown code give back the same entry and symbol.
         */
        MDC_DIM_DIMLESS(DimensionConstants._MDC_DIM_DIMLESS, ""),
        MDC_DIM_PERCENT(DimensionConstants._MDC_DIM_PERCENT, "%"),
        MDC_DIM_BEATS_PER_MIN(DimensionConstants._MDC_DIM_BEATS_PER_MIN, "bpm"),
        MDC_DIM_RESP_PER_MIN(DimensionConstants._MDC_DIM_RESP_PER_MIN, "rpm"),
        MDC_DIM_GRAMS_PER_DECILITER(DimensionConstants._MDC_DIM_GRAMS_PER_DECILITER, "g/dL"),
        MDC_DIM_GRAMS_PER_LITER(DimensionConstants._MDC_DIM_GRAMS_PER_LITER, "g/L"),
        MDC_DIM_MILLI_MOLE_PER_LITER(DimensionConstants._MDC_DIM_MILLI_MOLE_PER_LITER, "mmol/L"),
        MDC_DIM_MILLILITER_PER_DECILITER(DimensionConstants._MDC_DIM_MILLILITER_PER_DECILITER, "ml/dl"),
        MDC_DIM_HZ(DimensionConstants._MDC_DIM_HZ, "Hz"),
        MDC_DIM_KILO_PASCAL(DimensionConstants._MDC_DIM_KILO_PASCAL, "kPa"),
        MDC_DIM_MMHG(DimensionConstants._MDC_DIM_MMHG, "mmHg"),
        /**
         * The degree sign, like the micro sign in other symbols, is outside ASCII, so the source
         * must be compiled with a matching character encoding for these symbols to come out right.
         */
        MDC_DIM_FAHR(DimensionConstants._MDC_DIM_FAHR, "°F"),
        /**
         * The entry is named MDC_DIM_DEGC while its code comes from _MDC_DIM_CELSIUS; code that
         * finds entries by name, such as valueOf, must use MDC_DIM_DEGC.
         */
        MDC_DIM_DEGC(DimensionConstants._MDC_DIM_CELSIUS, "°C"),
        MDC_DIM_CENTIMETER_H2O(DimensionConstants._MDC_DIM_CENTIMETER_H2O, "cmH2O"),
        MDC_DIM_MILLILITER(DimensionConstants._MDC_DIM_MILLILITER, "ml"),
        MDC_DIM_LITER_PER_MIN(DimensionConstants._MDC_DIM_LITER_PER_MIN, "l/min"),
        MDC_DIM_SECOND(DimensionConstants._MDC_DIM_SECOND, "sec"),
        MDC_DIM_LITER_PER_SECOND(DimensionConstants._MDC_DIM_LITER_PER_SECOND, "l/sec"),
        MDC_DIM_MICROVOLT(DimensionConstants._MDC_DIM_MICROVOLT, "µV"),
        MDC_DIM_MILLILITER_PER_CENTIMETER_H2O(DimensionConstants._MDC_DIM_MILLILITER_PER_CENTIMETER_H2O, "ml/cmH2O"),
        MDC_DIM_CENTIMETER_H2O_PER_LITER_PER_SECOND(DimensionConstants._MDC_DIM_CENTIMETER_H2O_PER_LITER_PER_SECOND, "cmH2O/l/s"),
        MDC_DIM_JOULE_PER_LITER(DimensionConstants._MDC_DIM_JOULE_PER_LITER, "Joule/l"),
        MDC_DIM_CENTIMETER_H2O_PER_LITER(DimensionConstants._MDC_DIM_CENTIMETER_H2O_PER_LITER, "cmH2O/l"),
        MDC_DIM_KILOGRAMS(DimensionConstants._MDC_DIM_KILOGRAMS, "kg"),
        MDC_DIM_LITER(DimensionConstants._MDC_DIM_LITER, "l"),
        MDC_DIM_MILLISECOND(DimensionConstants._MDC_DIM_MILLISECOND, "ms"),
        MDC_DIM_MILLILITER_PER_KILOGRAM(DimensionConstants._MDC_DIM_MILLILITER_PER_KILOGRAM, "mL/kg"),
        MDC_DIM_RESP_PER_MIN_PER_LITER(DimensionConstants._MDC_DIM_RESP_PER_MIN_PER_LITER, "resp/min/l"),
        MDC_DIM_CENTIMETER(DimensionConstants._MDC_DIM_CENTIMETER, "cm"),
        MDC_DIM_MINUTE(DimensionConstants._MDC_DIM_MINUTE, "min"),
        MDC_DIM_MILLILITER_PER_MINUTE(DimensionConstants._MDC_DIM_MILLILITER_PER_MINUTE, "mL/min"),
        MDC_DIM_MILLILITER_PER_SECOND(DimensionConstants._MDC_DIM_MILLILITER_PER_SECOND, "mL/s"),
        MDC_DIM_MILLILITER_PER_HOUR(DimensionConstants._MDC_DIM_MILLILITER_PER_HOUR, "mL/h"),
        MDC_DIM_CENTIMETER_H2O_PER_MICROVOLT(DimensionConstants._MDC_DIM_CENTIMETER_H2O_PER_MICROVOLT, "cmH2O/µV"),
        MDC_DIM_DECIBEL(DimensionConstants._MDC_DIM_DECIBEL, "dB"),
        MDC_DIM_KCAL_PER_DAY(DimensionConstants._MDC_DIM_KCAL_PER_DAY, "Kcal/day"),
        MDC_DIM_MILLIBAR(DimensionConstants._MDC_DIM_MILLIBAR, "mbar"),
        MDC_DIM_MILLIBAR_SECOND_PER_LITER(DimensionConstants._MDC_DIM_MILLIBAR_SECOND_PER_LITER, "mbar*s/l"),
        MDC_DIM_MILLIMETER(DimensionConstants._MDC_DIM_MILLIMETER, "mm"),
        MDC_DIM_MILLILITER_PER_MINUTE_PER_KILOGRAM(DimensionConstants._MDC_DIM_MILLILITER_PER_MINUTE_PER_KILOGRAM, "mL/min/kg"),
        MDC_DIM_MILLILITER_PER_MILLIBAR(DimensionConstants._MDC_DIM_MILLILITER_PER_MILLIBAR, "mL/mbar"),
        MDC_DIM_FREQUENCY_PER_TIDAL_VOLUME(DimensionConstants._MDC_DIM_FREQUENCY_PER_TIDAL_VOLUME, "f/Vt"),
        MDC_DIM_LITER_SQUARE_PER_SECOND(DimensionConstants._MDC_DIM_LITER_SQUARE_PER_SECOND, "L^2/s"),
        MDC_DIM_MILLILPERMINUTEPERMETERSQ(DimensionConstants._MDC_DIM_MILLILPERMINUTEPERMETERSQ, "mL/min/m^2"),
        MDC_DIM_LITERPERMINUTEPERKILOGRAM(DimensionConstants._MDC_DIM_LITERPERMINUTEPERKILOGRAM, "L/min/kg"),
        MDC_DIM_METERSQ(DimensionConstants._MDC_DIM_METERSQ, "m^2"),
        MDC_DIM_BEATSPERMINUTEPERMILLILITER(DimensionConstants._MDC_DIM_BEATSPERMINUTEPERMILLILITER, "bpm/mL"),
        MDC_DIM_MILLILITERSQPERSECOND(DimensionConstants._MDC_DIM_MILLILITERSQPERSECOND, "mL^2/s"),
        MDC_DIM_LITERPERBAR(DimensionConstants._MDC_DIM_LITERPERBAR, "L/bar"),
        MDC_DIM_DYNESECONDSPERCM5(DimensionConstants._MDC_DIM_DYNESECONDSPERCM5, "dyne*s/cm^-5"),
        MDC_DIM_GRAMMETERSPERMETERSQ(DimensionConstants._MDC_DIM_GRAMMETERSPERMETERSQ, "g*m/m^2"),
        MDC_DIM_LITERPERMINUTEPERMETERSQ(DimensionConstants._MDC_DIM_LITERPERMINUTEPERMETERSQ, "l/min/m^2"),
        MDC_DIM_MILLILITERPERMETERSQ(DimensionConstants._MDC_DIM_MILLILITERPERMETERSQ, "ml/m^2"),
        MDC_DIM_YEAR(DimensionConstants._MDC_DIM_YEAR, "y"),
        MDC_DIM_HOUR(DimensionConstants._MDC_DIM_HOUR, "h"),
        MDC_DIM_HECTOPASCAL(DimensionConstants._MDC_DIM_HECTOPASCAL, "hPa"),
        MDC_DIM_PERHOUR(DimensionConstants._MDC_DIM_PERHOUR, "1/h"),
        MDC_DIM_CENTIMETERH2OSECOND(DimensionConstants._MDC_DIM_CENTIMETERH2OSECOND, "cmH2O*s"),
        MDC_DIM_UNITPERLITERMINUTE(DimensionConstants._MDC_DIM_UNITPERLITERMINUTE, "1/(l*min)"),
        MDC_DIM_PERCENTVOLUMEPERLITER(DimensionConstants._MDC_DIM_PERCENTVOLUMEPERLITER, "%Vol/l"),
        MDC_DIM_MILLILITERPERHECTOPASCAL(DimensionConstants._MDC_DIM_MILLILITERPERHECTOPASCAL, "mL/hPa"),
        MDC_DIM_MILLIBARPERLITER(DimensionConstants._MDC_DIM_MILLIBARPERLITER, "mbar/L"),
        MDC_DIM_RESPPERMINPERMILLILITER(DimensionConstants._MDC_DIM_RESPPERMINPERMILLILITER, "rpm/mL"),
        /**
         * The scale factor lives in the symbol text, not in the value; "mm*0.1" only labels the
         * unit, and any conversion of a reading is left to the caller.
         */
        MDC_DIM_TENTHMILLIMETER(DimensionConstants._MDC_DIM_TENTHMILLIMETER, "mm*0.1"),
        MDC_DIM_MILLIBARPERSECOND(DimensionConstants._MDC_DIM_MILLIBARPERSECOND, "mbar/s"),
        MDC_DIM_MMHGPERLITER(DimensionConstants._MDC_DIM_MMHGPERLITER, "mmhg/l"),
        MDC_DIM_KILOPASCALPERLITER(DimensionConstants._MDC_DIM_KILOPASCALPERLITER, "kPa/l"),
        MDC_DIM_KCALPERDAYPERKG(DimensionConstants._MDC_DIM_KCALPERDAYPERKG, "Kcal/day/kg"),
        MDC_DIM_KCALPERDAYPERMETERSQ(DimensionConstants._MDC_DIM_KCALPERDAYPERMETERSQ, "Kcal/day/m^2"),
        /**
         * As with the tenth-millimeter entry, the factor of ten is part of the label only;
         * fromValue does not rescale anything.
         */
        MDC_DIM_TENMILLIBARPERLITER(DimensionConstants._MDC_DIM_TENMILLIBARPERLITER, "10 mbar/l"),
        MDC_DIM_TENMILLIBARSECONDPERLITER(DimensionConstants._MDC_DIM_TENMILLIBARSECONDPERLITER, "10 mbar*s/l"),
        MDC_DIM_BAR(DimensionConstants._MDC_DIM_BAR, "bar"),
        MDC_DIM_DYNESECONDSPERCM5PERMETERSQ(DimensionConstants._MDC_DIM_DYNESECONDSPERCM5PERMETERSQ, "dyne*s/cm^-5/m^2"),
        MDC_DIM_GRAMS(DimensionConstants._MDC_DIM_GRAMS, "g"),
        MDC_DIM_MILLIAMPERE(DimensionConstants._MDC_DIM_MILLIAMPERE, "mA"),
        MDC_DIM_MMHGPERSECOND(DimensionConstants._MDC_DIM_MMHGPERSECOND, "mmHg/s"),
        MDC_DIM_TENMILLILITERSPERMINUTE(DimensionConstants._MDC_DIM_TENMILLILITERSPERMINUTE, "10 mL/min"),
        MDC_DIM_TENMILLILITERSSQPERSECOND(DimensionConstants._MDC_DIM_TENMILLILITERSSQPERSECOND, "10 mL^2/s")
        ;

        /**
         * Filled in the static block below rather than in the constructor, because enum constants
         * are built before the other static fields of the enum are set, so the map would still be
         * null inside the constructor.
         */
        private static Map<Short, Dimension> sLookupMap = new HashMap<>();

        static {
            // values() returns the entries in declaration order, so if two entries ever shared a
            // code the later one would overwrite the earlier in the map and fromValue would only
            // find the later.
            for (Dimension dimension: values()) {
                // The short value is boxed to a Short key, which matches the boxing done in
                // fromValue, so get finds the entry; a key boxed as an Integer would never match.
                sLookupMap.put(dimension.value, dimension);
            }
        }

        /**
         * The raw code this entry stands for, used as the map key.
         */
        public final short value;
        /**
         * The symbol to show next to a value, for example "°C" for MDC_DIM_DEGC.
         */
        public final String unit;

        Dimension(short value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        /**
         * Looks the code up in the map built at class load and never returns null. Example:
         * fromValue((short) 6048) finds MDC_DIM_DEGC with symbol "°C", while fromValue((short) 1)
         * finds nothing and returns MDC_DIM_DIMLESS. A code above 32767 cast to short turns
         * negative, for instance 40000 becomes -25536, and so also ends up as MDC_DIM_DIMLESS.
         */
        public static Dimension fromValue(short value) {
            // HashMap.get returns null for a code with no entry; that case is handled on the next
            // line instead of being passed to the caller.
            Dimension dimension = sLookupMap.get(value);
            if (dimension != null) {
                return dimension;
            } else {
                // Unknown codes are mapped to the dimensionless entry so callers can always read
                // value and unit without a null check.
                return MDC_DIM_DIMLESS;
            }
        }
    }
}
