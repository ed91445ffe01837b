/*
 * Maps PortraitUploadDTO to and from a JSON object with the keys hashCode and objectId. fromJson
 * collects the keys in any order and skips unknown ones. It fails if objectId is null or absent,
 * while hashCode may be either. toJson writes both keys in that fixed order.
 */
package com.priderix.idphoto.entity.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as ImageDownloader

class PortraitUploadDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PortraitUploadDTO>() {
    /**
     * selectName returns 0 for hashCode and 1 for objectId, and the when below relies on these
     * indexes.
     */
    val options: JsonReader.Options = JsonReader.Options.of("hashCode", "objectId")

    /**
     * There are two adapters for the same String type, one per property, and only the objectId
     * result is checked for null.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hashCode")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    override fun fromJson(reader: JsonReader): PortraitUploadDTO {
        var fileHash: String? = null
        var objectId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: a null or missing hashCode yields a DTO whose hashCode is
                // null.
                0 -> fileHash = nullableStringAdapter.fromJson(reader)
                1 -> {
                    objectId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for objectId fails here, and the error names the key.
                    if (objectId == null) {
                        throw ImageDownloader.unexpectedNull("objectId", "objectId", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached when objectId never appeared, for example with {"hashCode":"x"}.
        if (objectId == null) {
            throw ImageDownloader.missingProperty("objectId", "objectId", reader)
        }
        return PortraitUploadDTO(
            hashCode = fileHash,
            objectId = objectId            
        )
    }

    /**
     * A null DTO throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PortraitUploadDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashCode")
        nullableStringAdapter.toJson(writer, value_.hashCode)
        writer.name("objectId")
        stringAdapter.toJson(writer, value_.objectId)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PortraitUploadDTO").append(')')
    }
}
