/*
 * Converts HumanMatting to and from a JSON object with two required string fields and an optional
 * bgColor. fromJson collects the fields in any order into nullable locals and skips unknown keys,
 * then builds the object after the JSON object closes. toJson writes all three names every time.
 * One string adapter serves both image fields, and BackgroundStyle parsing goes to whatever
 * adapter the supplied Moshi returns.
 */
package com.priderix.idphoto.entity.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.photo.model.BackgroundStyle

class HumanMattingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HumanMatting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("previewImage", "mattingImage",
      "bgColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "previewImage")

  private val bgColorAdapter: JsonAdapter<BackgroundStyle?> =
      moshi.adapter<BackgroundStyle?>(BackgroundStyle::class.java, emptySet(), "bgColor")

  override fun toString(): String = "GeneratedJsonAdapter(HumanMatting)"

  override fun fromJson(reader: JsonReader): HumanMatting {
    var previewImage: String? = null
    var mattingImage: String? = null
    var bgColor: BackgroundStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order of names in options: 0 is previewImage, 1 is mattingImage, 2 is
      // bgColor.
      when (reader.selectName(this.options)) {
        0 -> previewImage = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("previewImage", "previewImage", reader)
        1 -> mattingImage = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mattingImage", "mattingImage", reader)
        // bgColor keeps whatever the BackgroundStyle adapter returns, including null. A missing
        // key also leaves it null.
        2 -> bgColor = this.bgColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two image paths are required. If either key never appeared, missingProperty is
    // thrown.
    return HumanMatting(
        previewImage = previewImage ?: throw Util.missingProperty("previewImage", "previewImage",
            reader),
        mattingImage = mattingImage ?: throw Util.missingProperty("mattingImage", "mattingImage",
            reader),
        bgColor = bgColor
    )
  }

  override fun toJson(writer: JsonWriter, value: HumanMatting?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previewImage")
    this.stringAdapter.toJson(writer, value.previewImage)
    writer.name("mattingImage")
    this.stringAdapter.toJson(writer, value.mattingImage)
    writer.name("bgColor")
    // A null bgColor is passed to the BackgroundStyle adapter unchanged, so that adapter decides
    // what gets written.
    this.bgColorAdapter.toJson(writer, value.bgColor)
    writer.endObject()
  }
}
