/*
 * Converts PortraitUploadResult to and from a JSON object with the keys objectStatus and
 * errorInfo. Keys are read in any order into local slots, and the result is built only once the
 * object closes. Both member adapters come from the Moshi instance passed in, so reading and
 * writing use the same conversion for each field.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PortraitUploadResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PortraitUploadResult>() {
    /**
     * selectName returns 0 for objectStatus, 1 for errorInfo and -1 for any other key, and the
     * when below relies on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectStatus", "errorInfo")
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "objectStatus")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "errorInfo")

    override fun fromJson(reader: JsonReader): PortraitUploadResult {
        var objectStatus: Int? = null
        var errorInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a null result here throws at
                // once instead of leaving the slot empty.
                0 -> objectStatus = integerAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("objectStatus", "objectStatus", reader)
                1 -> errorInfo = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before the presence check. So {"objectStatus": 1, "extra":
        // true} yields objectStatus 1 and errorInfo null, while {} throws missingProperty for
        // objectStatus.
        reader.endObject()
        return PortraitUploadResult(
            objectStatus= objectStatus ?: throw Util.missingProperty("objectStatus", "objectStatus", reader),
            errorInfo= errorInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: PortraitUploadResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objectStatus")
        integerAdapter.toJson(writer, value.objectStatus)
        writer.name("errorInfo")
        stringAdapter.toJson(writer, value.errorInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PortraitUploadResult)"
    }
}
