/*
 * Maps AIPortrait to and from JSON with Moshi. fromJson reads keys in any order and routes each
 * one by its index in options to the long, int, string or template-list adapter. After endObject
 * it builds the portrait, throwing for any of the four required fields that is absent. templates
 * is the only optional field: it may be null or missing and is passed on as null. toJson writes
 * the five keys in a fixed order.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AIPortraitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AIPortrait>() {

    /**
     * Indexes 0 to 4 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "portraitId",
        "portraitName",
        "displayOrder",
        "coverUrl",
        "templates"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "portraitId")
    /**
     * Shared by portraitName and coverUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "portraitName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "displayOrder")
    /**
     * Unlike the other adapters, a null result from this one is accepted, since templates is
     * nullable.
     */
    private val templatesAdapter = moshi.adapter<List<ImageUrlData>>(
        Types.newParameterizedType(List::class.java, ImageUrlData::class.java),
        emptySet(),
        "templates"
    )

    override fun fromJson(reader: JsonReader): AIPortrait {
        var portraitId: Long? = null
        var portraitName: String? = null
        var displayOrder: Int? = null
        var coverUrl: String? = null
        var templates: List<ImageUrlData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field throws at once on a JSON null, naming the key.
                0 -> portraitId = longAdapter.fromJson(reader) ?: throw unexpectedNull("portraitId", "portraitId", reader)
                1 -> portraitName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("portraitName", "portraitName", reader)
                2 -> displayOrder = intAdapter.fromJson(reader) ?: throw unexpectedNull("displayOrder", "displayOrder", reader)
                3 -> coverUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("coverUrl", "coverUrl", reader)
                // There is no null check here: a JSON null and an absent key both leave templates
                // null.
                4 -> templates = templatesAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields still null after the loop were absent; for example an object without displayOrder
        // throws missingProperty for displayOrder, while templates may be left out freely.
        return AIPortrait(
            portraitId = portraitId ?: throw missingProperty("portraitId", "portraitId", reader),
            portraitName = portraitName ?: throw missingProperty("portraitName", "portraitName", reader),
            displayOrder = displayOrder ?: throw missingProperty("displayOrder", "displayOrder", reader),
            coverUrl = coverUrl ?: throw missingProperty("coverUrl", "coverUrl", reader),
            templates = templates
        )
    }

    override fun toJson(writer: JsonWriter, value: AIPortrait?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("portraitId")
        longAdapter.toJson(writer, value.portraitId)
        writer.name("portraitName")
        stringAdapter.toJson(writer, value.portraitName)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value.coverUrl)
        writer.name("templates")
        templatesAdapter.toJson(writer, value.templates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AIPortrait)"
}
