/*
 * Converts TaskSubmitDTO to and from JSON, using one nullable String adapter for all three keys.
 * Every property is nullable, so fromJson never fails on null or absent keys. Each missing value
 * stays null, which means an empty object {} becomes a DTO with all fields null. toJson writes
 * portraitId, userId and objectId in that order.
 */
package com.priderix.idphoto.entity.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskSubmitDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TaskSubmitDTO>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * rely on it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("portraitId", "userId", "objectId")

    /**
     * Requested with the portraitId property name, but also reused for userId and objectId.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "portraitId")

    override fun fromJson(reader: JsonReader): TaskSubmitDTO {
        var portraitId: String? = null
        var userId: String? = null
        var objectId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> portraitId = nullableStringAdapter.fromJson(reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> objectId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TaskSubmitDTO(
            portraitId = portraitId,
            userId = userId,
            objectId = objectId            
        )
    }

    /**
     * A null DTO throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TaskSubmitDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("portraitId")
        nullableStringAdapter.toJson(writer, value_.portraitId)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("objectId")
        nullableStringAdapter.toJson(writer, value_.objectId)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the DTO type.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TaskSubmitDTO").append(')')
    }
}
