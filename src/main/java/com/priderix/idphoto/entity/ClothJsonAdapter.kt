/*
 * Moshi adapter that reads and writes Cloth objects field by field. fromJson walks the object once
 * and matches each name against options by index. It hands each value to a shared String or float
 * adapter and demands all five fields after the object ends. toJson writes the same five names in
 * a fixed order.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClothJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cloth>() {

    /**
     * The order here matters: selectName returns the index of the matched name, and the when in
     * fromJson maps indexes 0 to 4 to the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("clothType", "clothPath", "collarMarginLeft", "collarWidth",
            "collarHeight")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clothType")

    /**
     * This one adapter serves all three collar fields.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "collarMarginLeft")

    override fun fromJson(reader: JsonReader): Cloth {
        var _reader: JsonReader = reader
        _reader.beginObject()
        // Each local stays null until its name is read, and a repeated name overwrites the earlier
        // value.
        var clothType: String? = null
        var clothPath: String? = null
        var collarMarginLeft: Float? = null
        var collarWidth: Float? = null
        var collarHeight: Float? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent field
                // fails after the loop with missingProperty.
                0 -> clothType = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("clothType",
                    "clothType", _reader)
                1 -> clothPath = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("clothPath",
                    "clothPath", _reader)
                2 -> collarMarginLeft = floatAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("collarMarginLeft",
                    "collarMarginLeft", _reader)
                3 -> collarWidth = floatAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("collarWidth",
                    "collarWidth", _reader)
                4 -> collarHeight = floatAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("collarHeight",
                    "collarHeight", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Both the unknown name and its value are skipped, so extra JSON keys are
                    // tolerated.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Presence is checked in constructor order. For example,
        // {"clothType":"a","clothPath":"b","collarMarginLeft":1} throws missingProperty for
        // collarWidth, the first absent field.
        return Cloth(
            clothType = clothType ?: throw Util.missingProperty("clothType", "clothType", _reader),
            clothPath = clothPath ?: throw Util.missingProperty("clothPath", "clothPath", _reader),
            collarMarginLeft = collarMarginLeft ?: throw Util.missingProperty("collarMarginLeft",
                    "collarMarginLeft", _reader),
            collarWidth = collarWidth ?: throw Util.missingProperty("collarWidth", "collarWidth",
                    _reader),
            collarHeight = collarHeight ?: throw Util.missingProperty("collarHeight",
                    "collarHeight", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Cloth?) {
        // A null Cloth is refused here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clothType")
        stringAdapter.toJson(writer, value.clothType)
        writer.name("clothPath")
        stringAdapter.toJson(writer, value.clothPath)
        writer.name("collarMarginLeft")
        floatAdapter.toJson(writer, value.collarMarginLeft)
        writer.name("collarWidth")
        floatAdapter.toJson(writer, value.collarWidth)
        writer.name("collarHeight")
        floatAdapter.toJson(writer, value.collarHeight)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Cloth)"
}
