/*
 * Moshi adapter that writes LocalDateTime as an ISO local date-time string, with no zone or
 * offset, and parses that form back.
 */
package com.priderix.idphoto.util.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {

    @ToJson
    fun toJson(value: LocalDateTime): String {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
    }

    @FromJson
    fun fromJson(value: String): LocalDateTime {
        // Throws DateTimeParseException on text not in that form, such as a value ending in an
        // offset.
        return LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

}
