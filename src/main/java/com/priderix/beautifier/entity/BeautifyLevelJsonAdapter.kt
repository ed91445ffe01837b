/*
 * Reads and writes BeautifyLevel by handing each call straight to another adapter that the given
 * Moshi supplies for the class.
 */
package com.priderix.beautifier.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes BeautifyLevel by its fields. */
class BeautifyLevelJsonAdapter(moshi: Moshi) : JsonAdapter<BeautifyLevel>() {
    /**
     * Looked up only once, when this adapter is built.
     */
    private val fields: JsonAdapter<BeautifyLevel> = moshi.adapter(BeautifyLevel::class.java)

    override fun fromJson(reader: JsonReader): BeautifyLevel? = fields.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: BeautifyLevel?) = fields.toJson(writer, value)
}
