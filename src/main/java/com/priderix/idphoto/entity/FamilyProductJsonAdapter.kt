/*
 * Moshi adapter that reads and writes FamilyProduct objects field by field. fromJson walks the
 * object once, matches names to options by index, and sends each value to a String, int, nullable
 * Integer or float adapter. After the object ends, every field except foregroundImage must have
 * been seen. toJson writes all eight names in a fixed order.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FamilyProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FamilyProduct>() {

    /**
     * The when in fromJson relies on this order, mapping indexes 0 to 7 to these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
        "applicationId", "icon", "backgroundImage", "foregroundImage", "downloadIcon",
        "downloadPosition")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Built on the primitive int type, this adapter is shared by icon, backgroundImage and
     * downloadIcon, all of which reject null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "icon")

    /**
     * The boxed Integer type lets foregroundImage read and write null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "foregroundImage")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "downloadPosition")

    override fun fromJson(reader: JsonReader): FamilyProduct {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var name: String? = null
        var description: String? = null
        var applicationId: String? = null
        var icon: Int? = null
        var backgroundImage: Int? = null
        // If the name never appears, this stays null and is passed on as null.
        var foregroundImage: Int? = null
        var downloadIcon: Int? = null
        var downloadPosition: Float? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null in a required field fails here with unexpectedNull, while
                // a missing field fails after the loop with missingProperty.
                0 -> name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("name",
                        "name", _reader)
                1 -> description = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("description",
                    "description", _reader)
                2 -> applicationId = stringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("applicationId", "applicationId", _reader)
                3 -> icon = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("icon",
                    "icon", _reader)
                4 -> backgroundImage = intAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("backgroundImage", "backgroundImage", _reader)
                // There is no null check here, so {"foregroundImage":null} simply leaves the value
                // null.
                5 -> foregroundImage = integerAdapter.fromJson(_reader)
                6 -> downloadIcon = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("downloadIcon",
                    "downloadIcon", _reader)
                7 -> downloadPosition = floatAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("downloadPosition", "downloadPosition", _reader)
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
        // Required fields are checked in constructor order. For example, an object holding only
        // name, description and applicationId throws missingProperty for icon.
        return FamilyProduct(
            name = name ?: throw Util.missingProperty("name", "name", _reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    _reader),
            applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                    "applicationId", _reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", _reader),
            backgroundImage = backgroundImage ?: throw Util.missingProperty("backgroundImage",
                    "backgroundImage", _reader),
            foregroundImage = foregroundImage,
            downloadIcon = downloadIcon ?: throw Util.missingProperty("downloadIcon", "downloadIcon",
                    _reader),
            downloadPosition = downloadPosition ?: throw Util.missingProperty("downloadPosition",
                    "downloadPosition", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FamilyProduct?) {
        // A null FamilyProduct is refused here; wrapping the adapter with nullSafe() writes JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("applicationId")
        stringAdapter.toJson(writer, value.applicationId)
        writer.name("icon")
        intAdapter.toJson(writer, value.icon)
        writer.name("backgroundImage")
        intAdapter.toJson(writer, value.backgroundImage)
        // When foregroundImage is null, a null value is written, and unless the writer serializes
        // nulls, this name is dropped along with it.
        writer.name("foregroundImage")
        integerAdapter.toJson(writer, value.foregroundImage)
        writer.name("downloadIcon")
        intAdapter.toJson(writer, value.downloadIcon)
        writer.name("downloadPosition")
        floatAdapter.toJson(writer, value.downloadPosition)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FamilyProduct)"
}
