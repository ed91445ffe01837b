/*
 * Converts Size to and from a JSON object with width and height keys, both optional. One boxed Int
 * adapter serves both fields.
 */
package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Size>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    /**
     * Uses the boxed Integer type so that a JSON null comes back as null instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "width")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Size").append(')')
    }

    override fun fromJson(reader: JsonReader): Size {
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. A number that is not an integer
                // fails inside the Int adapter.
                0 -> width = intAdapter.fromJson(reader)
                1 -> height = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Size is always built, even from {}, which gives null for both width and height.
        return Size(
            width = width,
            height = height
        )
    }

    override fun toJson(writer: JsonWriter, value: Size?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        // A null width or height is passed on to intAdapter rather than being left out here.
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
