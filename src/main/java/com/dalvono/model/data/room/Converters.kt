/*
 * Supplies Room with paired to-text and from-text conversions for the column types used in
 * entities: Joda dates and date-times, several enums and string sets. Each pair maps null to null
 * except the set pair, which goes through Gson JSON. Room picks a converter by parameter and
 * return type, so each stored type here has one reader and one writer.
 */
package com.dalvono.model.data.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.model.data.room.entity.Event
import com.dalvono.util.TemperatureType
import org.joda.time.DateTime
import org.joda.time.LocalDate

class Converters {
    /**
     * Reads ISO dates such as 2021-03-05, the form toDateString writes; other text makes parse
     * throw.
     */
    @TypeConverter
    public fun toDate(dateString: String?): LocalDate? {
        return if (dateString == null) {
            null
        } else {
            LocalDate.parse(dateString)
        }
    }

    @TypeConverter
    public fun toDateString(date: LocalDate?): String? {
        return if (date != null) {
            date.toString()
        } else {
            null
        }
    }

    /**
     * Date-times are kept as ISO text with their offset, e.g. 2021-03-05T10:15:00.000+02:00.
     * Queries that compare or order these columns compare the text character by character, which
     * follows time order only when the stored values share one offset.
     */
    @TypeConverter
    public fun toDateTime(dateString: String?): DateTime? {
        return if (dateString == null) {
            null
        } else {
            DateTime.parse(dateString)
        }
    }

    @TypeConverter
    public fun toDateTimeString(date: DateTime?): String? {
        return if (date != null) {
            date.toString()
        } else {
            null
        }
    }

    /**
     * valueOf needs the exact constant name and throws IllegalArgumentException otherwise, so the
     * text the writer produces must match the constant name.
     */
    @TypeConverter
    public fun convertTemperatureTypeFromString(temperatureType: String?): TemperatureType? {
        return if (temperatureType == null) {
            null
        } else {
            TemperatureType.valueOf(temperatureType)
        }
    }

    @TypeConverter
    public fun convertTemperatureTypeToString(temperatureType: TemperatureType?): String? {
        return if (temperatureType != null) {
            temperatureType.toString()
        } else {
            null
        }
    }

    @TypeConverter
    public fun convertEventCategoryToString(eventCategory: Event.EventCategory?): String? {
        return if (eventCategory != null) {
            eventCategory.toString()
        } else {
            null
        }
    }

    @TypeConverter
    public fun convertEventCategoryFromString(eventCategory: String?): Event.EventCategory? {
        return if (eventCategory == null) {
            null
        } else {
            Event.EventCategory.valueOf(eventCategory)
        }
    }


    /**
     * Product enums are written with name and read with valueOf, so renaming a constant makes rows
     * written before the rename throw on read.
     */
    @TypeConverter
    fun productTypeFromName(name: String?): ProductType? {
        return if (name == null) null else ProductType.valueOf(name)
    }

    @TypeConverter
    fun productTypeToName(productType: ProductType?): String? {
        return productType?.name
    }

    @TypeConverter
    fun productVariantFromName(name: String?): ProductVariant? {
        return if (name == null) null else ProductVariant.valueOf(name)
    }

    @TypeConverter
    fun productVariantToName(productVariant: ProductVariant?): String? {
        return productVariant?.name
    }

    /**
     * Reads a JSON array string such as ["a","b"] into a Set<String>; the anonymous TypeToken
     * keeps the generic element type that erasure would otherwise lose.
     */
    @TypeConverter
    fun convertStringToSet(value: String?): Set<String> {
        val gson = Gson()
        val type = object : TypeToken<Set<String>>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * Writes the set as a JSON array in the set's iteration order; a new Gson is created on each
     * call.
     */
    @TypeConverter
    fun convertSetToString(list: Set<String>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    /**
     * A renamed or removed TemperatureCondition constant makes rows holding the old name throw on
     * read.
     */
    @TypeConverter
    fun convertTemperatureConditionFromString(temperatureCondition: String?): TemperatureCondition? {
        return if (temperatureCondition == null) {
            null
        } else {
            TemperatureCondition.valueOf(temperatureCondition)
        }
    }

    @TypeConverter
    fun convertTemperatureConditionToString(temperatureCondition: TemperatureCondition?): String? {
        return if (temperatureCondition != null) {
            temperatureCondition.toString()
        } else {
            null
        }
    }
}
