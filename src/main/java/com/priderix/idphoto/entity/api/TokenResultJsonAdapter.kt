/*
 * Reads and writes TokenResult as one JSON object, nesting a PortraitUploadResult under
 * faceCheckVO through the adapter Moshi supplies for that type. fromJson gathers each known key
 * into a nullable local and skips unknown keys. Only after the closing brace does it check that
 * objectId and exist were present. toJson writes all six keys in a fixed order.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("securityToken", "accessKeySecret",
        "accessKeyId", "objectId", "exist", "faceCheckVO")
    /**
     * One nullable String adapter serves securityToken, accessKeySecret and accessKeyId.
     * objectIdAdapter is the same String conversion typed as non-null, and its null check is done
     * by the caller below.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "securityToken")
    private val objectIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "objectId")
    private val existAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "exist")
    /**
     * The result of this adapter gets no null check, unlike objectId and exist, because
     * faceCheckVO is nullable in TokenResult.
     */
    private val faceCheckVOAdapter: JsonAdapter<PortraitUploadResult?> = moshi.adapter(PortraitUploadResult::class.java, emptySet<Annotation>(), "faceCheckVO")

    override fun fromJson(reader: JsonReader): TokenResult {
        var securityToken: String? = null
        var accessKeySecret: String? = null
        var accessKeyId: String? = null
        var objectId: String? = null
        var exist: Boolean? = null
        var faceCheckVO: PortraitUploadResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> securityToken = stringAdapter.fromJson(reader)
                1 -> accessKeySecret = stringAdapter.fromJson(reader)
                2 -> accessKeyId = stringAdapter.fromJson(reader)
                // objectId and exist must not be null when present. A null result fails here with
                // the key's name and the reader path, whereas an absent key fails only after
                // endObject.
                3 -> objectId = objectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)
                4 -> exist = existAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exist", "exist", reader)
                5 -> faceCheckVO = faceCheckVOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"objectId":"a","exist":false} builds a TokenResult with the three
        // credential strings and faceCheckVO all null.
        return TokenResult(
            securityToken= securityToken,
            accessKeySecret= accessKeySecret,
            accessKeyId= accessKeyId,
            objectId= objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
            exist= exist ?: throw Util.missingProperty("exist", "exist", reader),
            faceCheckVO= faceCheckVO
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("securityToken")
        stringAdapter.toJson(writer, value.securityToken)
        writer.name("accessKeySecret")
        stringAdapter.toJson(writer, value.accessKeySecret)
        writer.name("accessKeyId")
        stringAdapter.toJson(writer, value.accessKeyId)
        writer.name("objectId")
        objectIdAdapter.toJson(writer, value.objectId)
        writer.name("exist")
        existAdapter.toJson(writer, value.exist)
        writer.name("faceCheckVO")
        faceCheckVOAdapter.toJson(writer, value.faceCheckVO)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TokenResult)"
    }
}
