/*
 * Converts AIPhotoCategory to and from a JSON object with Moshi. fromJson walks the object key by
 * key and matches each name against options by position. It reads each value with the string or
 * portrait-list adapter, and only after the object closes does it check that all three fields were
 * seen. toJson writes the same three keys in a fixed order through the same adapters.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AIPhotoCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AIPhotoCategory>() {

    /**
     * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson,
     * so reordering them without changing the when branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId",
        "categoryName",
        "portraitList"
    )

    /**
     * One String adapter serves both categoryId and categoryName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryId")
    private val portraitListAdapter = moshi.adapter<List<AIPortrait>>(
        Types.newParameterizedType(List::class.java, AIPortrait::class.java),
        emptySet(),
        "portraitList"
    )

    override fun fromJson(reader: JsonReader): AIPhotoCategory {
        var categoryId: String? = null
        var categoryName: String? = null
        var portraitList: List<AIPortrait>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of a known key or -1 for any other key; a key that
            // appears twice keeps its last value.
            when (reader.selectName(options)) {
                // A JSON null for any field throws at once, naming the key, instead of waiting for
                // the final check.
                0 -> categoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId", "categoryId", reader)
                1 -> categoryName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryName", "categoryName", reader)
                2 -> portraitList = portraitListAdapter.fromJson(reader) ?: throw unexpectedNull("portraitList", "portraitList", reader)
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // keys in the object do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field never seen is still null here and throws missingProperty; for example
        // {"categoryId":"a","categoryName":"b"} fails on portraitList.
        return AIPhotoCategory(
            categoryId = categoryId ?: throw missingProperty("categoryId", "categoryId", reader),
            categoryName = categoryName ?: throw missingProperty("categoryName", "categoryName", reader),
            portraitList = portraitList ?: throw missingProperty("portraitList", "portraitList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AIPhotoCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("portraitList")
        portraitListAdapter.toJson(writer, value.portraitList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AIPhotoCategory)"
}
