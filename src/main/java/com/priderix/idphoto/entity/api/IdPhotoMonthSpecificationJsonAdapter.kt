/*
 * Converts IdPhotoMonthSpecification to and from a JSON object with the keys month, monthTitle and
 * specifications. Reading collects each known key into a nullable local and skips unknown ones. It
 * constructs the object once the JSON object ends and fails if any key was absent or null. Writing
 * emits the three keys in order.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as ImageDownloader

class IdPhotoMonthSpecificationJsonAdapter(moshi: Moshi) : JsonAdapter<IdPhotoMonthSpecification>() {
    private val options: JsonReader.Options = JsonReader.Options.of("month", "monthTitle", "specifications")

    /**
     * Requested for the primitive int type, unlike the boxed Integer adapters that serve nullable
     * fields, since month can never be null.
     */
    private val monthAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "month")

    private val monthTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "monthTitle")

    private val specificationsAdapter: JsonAdapter<List<IdSpecification>> = moshi.adapter(Types.newParameterizedType(List::class.java, IdSpecification::class.java), emptySet(), "specifications")

    override fun toString(): String {
        return "GeneratedJsonAdapter(IdPhotoMonthSpecification)"
    }

    override fun fromJson(reader: JsonReader): IdPhotoMonthSpecification {
        reader.beginObject()
        // Held as Int? so that null can mean the key has not been read yet, although the property
        // itself is a non-null Int.
        var month: Int? = null
        var monthTitle: String? = null
        var specifications: List<IdSpecification>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A month key whose value is JSON null fails here rather than becoming 0.
                0 -> month = monthAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("month", "month", reader)
                1 -> monthTitle = monthTitleAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("monthTitle", "monthTitle", reader)
                2 -> specifications = specificationsAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("specifications", "specifications", reader)
            }
        }
        reader.endObject()
        // If the object lacks only monthTitle, month passes its check and the error names
        // monthTitle.
        return IdPhotoMonthSpecification(month ?: throw ImageDownloader.missingProperty("month", "month", reader), monthTitle ?: throw ImageDownloader.missingProperty("monthTitle", "monthTitle", reader), specifications ?: throw ImageDownloader.missingProperty("specifications", "specifications", reader))
    }

    /**
     * Null input throws at once; otherwise the three keys are written in the order of the options
     * list.
     */
    override fun toJson(writer: JsonWriter, value_: IdPhotoMonthSpecification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        monthAdapter.toJson(writer, value_.month)
        writer.name("monthTitle")
        monthTitleAdapter.toJson(writer, value_.monthTitle)
        writer.name("specifications")
        specificationsAdapter.toJson(writer, value_.specifications)
        writer.endObject()
    }
}
