/*
 * Converts Position to and from a JSON object, handing id, size and orientation each to its own
 * adapter. No property has a default, so fromJson needs no mask and always calls the constructor
 * directly.
 */
package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PositionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Position>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "size", "orientation")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val sizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(),
            "size")

    private val orientationAdapter: JsonAdapter<Orientation?> =
            moshi.adapter(Orientation::class.java, emptySet(), "orientation")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Position").append(')')
    }

    override fun fromJson(reader: JsonReader): Position {
        var id: String? = null
        var size: Size? = null
        var orientation: Orientation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id is the only required key. A JSON null throws here, and a missing id throws
                // missingProperty when the object is built.
                0 -> id = idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                // A size or orientation that is missing or null ends up as null in the result.
                1 -> size = sizeAdapter.fromJson(reader)
                2 -> orientation = orientationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Position(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            size = size,
            orientation = orientation
        )
    }

    override fun toJson(writer: JsonWriter, value: Position?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always names all three keys in the same order and passes null values on to the field
        // adapters.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("size")
        sizeAdapter.toJson(writer, value.size)
        writer.name("orientation")
        orientationAdapter.toJson(writer, value.orientation)
        writer.endObject()
    }
}
