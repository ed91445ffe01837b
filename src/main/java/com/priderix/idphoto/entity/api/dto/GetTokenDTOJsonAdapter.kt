/*
 * Converts GetTokenDTO to and from a JSON object with the keys contentType, hashCode and
 * extension. fromJson reads the keys in any order through the options table and keeps each value
 * in a local variable. It then checks that both non-null fields arrived before it builds the DTO.
 * toJson writes the three keys in a fixed order. The two String adapters are taken from the Moshi
 * instance once, at construction, and both directions share them.
 */
package com.priderix.idphoto.entity.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as ImageDownloader

class GetTokenDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetTokenDTO>() {
    /**
     * selectName returns a key's position in this list, so 0, 1 and 2 stand for contentType,
     * hashCode and extension, and the when branches below depend on that order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("contentType", "hashCode", "extension")

    /**
     * Also used for extension, since both properties are non-null strings.
     */
    val contentTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentType")

    val fileHashAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hashCode")

    override fun fromJson(reader: JsonReader): GetTokenDTO {
        var contentType: String? = null
        var fileHash: String? = null
        var extension: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped with its value, and a repeated key overwrites
            // the earlier value. Example: {"contentType":"a","x":1,"extension":"b"} yields
            // contentType a, hashCode null and extension b.
            when (reader.selectName(options)) {
                0 -> {
                    contentType = contentTypeAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw ImageDownloader.unexpectedNull("contentType", "contentType", reader)
                    }
                }
                // No null check here, so a JSON null and an absent hashCode both leave fileHash
                // null, which the DTO accepts.
                1 -> fileHash = fileHashAdapter.fromJson(reader)
                2 -> {
                    extension = contentTypeAdapter.fromJson(reader)
                    if (extension == null) {
                        throw ImageDownloader.unexpectedNull("extension", "extension", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared is reported as missing, which is a different error from the
        // explicit-null one thrown inside the loop.
        if (contentType == null) {
            throw ImageDownloader.missingProperty("contentType", "contentType", reader)
        }

        if (extension == null) {
            throw ImageDownloader.missingProperty("extension", "extension", reader)
        }
        return GetTokenDTO(
            contentType = contentType,
            hashCode = fileHash,
            extension = extension           
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetTokenDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("hashCode")
        fileHashAdapter.toJson(writer, value_.hashCode)
        writer.name("extension")
        contentTypeAdapter.toJson(writer, value_.extension)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the DTO type.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetTokenDTO").append(')')
    }
}
