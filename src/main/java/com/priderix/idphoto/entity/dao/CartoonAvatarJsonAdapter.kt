/*
 * Converts CartoonAvatar to and from a JSON object with one required string field, imagePath.
 * Reading matches keys against a prebuilt options table, hands string parsing to a String adapter
 * from the supplied Moshi, and skips unknown keys. Writing emits that single field.
 */
package com.priderix.idphoto.entity.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartoonAvatarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartoonAvatar>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imagePath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imagePath")

  override fun toString(): String = "GeneratedJsonAdapter(CartoonAvatar)"

  override fun fromJson(reader: JsonReader): CartoonAvatar {
    var imagePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 for imagePath, or -1 when the key is not
      // listed.
      when (reader.selectName(this.options)) {
        // An explicit JSON null for imagePath throws here rather than being stored.
        0 -> imagePath = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imagePath", "imagePath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the imagePath key never appeared, the local is still null and construction throws. If the
    // key appears twice, the last value wins.
    return CartoonAvatar(
        imagePath = imagePath ?: throw Util.missingProperty("imagePath", "imagePath", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CartoonAvatar?) {
    // This adapter rejects a null value, so callers must wrap it with nullSafe to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imagePath")
    this.stringAdapter.toJson(writer, value.imagePath)
    writer.endObject()
  }
}
