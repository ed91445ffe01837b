/*
 * Converts IdPhotoMixSpecification to and from a JSON object with four keys, each bound to a list
 * adapter that Moshi supplies for its element type. Reading stores each known key's list in a
 * local and skips unknown keys. It builds the object only after the closing brace, so all four
 * lists must be present and non-null. Writing emits the four keys in the same fixed order.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as ImageDownloader

class IdPhotoMixSpecificationJsonAdapter(moshi: Moshi) : JsonAdapter<IdPhotoMixSpecification>() {
    /**
     * Indices 0 to 3 here are the cases of the when in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "monthSpecifications", "commonSpecificationIds", "searchSpecificationNames")

    private val categoriesAdapter: JsonAdapter<List<IdCategory>> = moshi.adapter(Types.newParameterizedType(List::class.java, IdCategory::class.java), emptySet(), "categories")

    private val monthSpecificationsAdapter: JsonAdapter<List<IdPhotoMonthSpecification>> = moshi.adapter(Types.newParameterizedType(List::class.java, IdPhotoMonthSpecification::class.java), emptySet(), "monthSpecifications")

    /**
     * Elements use the boxed java.lang.Long class, since a list's type argument must be a
     * reference type.
     */
    private val commonSpecificationIdsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, java.lang.Long::class.java), emptySet(), "commonSpecificationIds")

    private val searchSpecificationNamesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "searchSpecificationNames")

    override fun toString(): String {
        return "GeneratedJsonAdapter(IdPhotoMixSpecification)"
    }

    override fun fromJson(reader: JsonReader): IdPhotoMixSpecification {
        reader.beginObject()
        var categories: List<IdCategory>? = null
        var monthSpecifications: List<IdPhotoMonthSpecification>? = null
        var commonSpecificationIds: List<Long>? = null
        var searchSpecificationNames: List<String>? = null
        // An empty JSON object ends this loop at once and leaves all four locals null, so
        // construction below fails on categories.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a key fails here, naming the key; a repeated key replaces
                // the earlier list.
                0 -> categories = categoriesAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("categories", "categories", reader)
                1 -> monthSpecifications = monthSpecificationsAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("monthSpecifications", "monthSpecifications", reader)
                2 -> commonSpecificationIds = commonSpecificationIdsAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("commonSpecificationIds", "commonSpecificationIds", reader)
                3 -> searchSpecificationNames = searchSpecificationNamesAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("searchSpecificationNames", "searchSpecificationNames", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so the first absent one among categories,
        // monthSpecifications, commonSpecificationIds and searchSpecificationNames is the one
        // reported.
        return IdPhotoMixSpecification(categories ?: throw ImageDownloader.missingProperty("categories", "categories", reader), monthSpecifications ?: throw ImageDownloader.missingProperty("monthSpecifications", "monthSpecifications", reader), commonSpecificationIds ?: throw ImageDownloader.missingProperty("commonSpecificationIds", "commonSpecificationIds", reader), searchSpecificationNames ?: throw ImageDownloader.missingProperty("searchSpecificationNames", "searchSpecificationNames", reader))
    }

    /**
     * Null input throws at once; otherwise all four keys are written, each through the same
     * adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: IdPhotoMixSpecification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.name("monthSpecifications")
        monthSpecificationsAdapter.toJson(writer, value_.monthSpecifications)
        writer.name("commonSpecificationIds")
        commonSpecificationIdsAdapter.toJson(writer, value_.commonSpecificationIds)
        writer.name("searchSpecificationNames")
        searchSpecificationNamesAdapter.toJson(writer, value_.searchSpecificationNames)
        writer.endObject()
    }
}
