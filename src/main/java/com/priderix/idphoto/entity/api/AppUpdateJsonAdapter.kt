/*
 * Converts AppUpdate to and from JSON with Moshi. fromJson reads isForce with a Boolean adapter
 * and both text fields with one shared String adapter. It accepts keys in any order and skips
 * unknown ones, and after endObject all three values must be present. toJson writes them back in a
 * fixed order.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AppUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppUpdate>() {
  /**
   * fromJson relies on this index order: 0 is isForce, 1 is releaseNote and 2 is version.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isForce",
      "releaseNote",
      "version")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isForce")

  /**
   * Serves both releaseNote and version.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "releaseNote")

  override fun fromJson(reader: JsonReader): AppUpdate {
    var isForce: Boolean? = null
    var releaseNote: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three fields throws at once, naming the key.
        0 -> isForce = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isForce", "isForce",
            reader)
        1 -> releaseNote = stringAdapter.fromJson(reader) ?: throw unexpectedNull("releaseNote",
            "releaseNote", reader)
        2 -> version = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips a nested object or array as a whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here; for example {"isForce":true,"version":"2"} fails for releaseNote.
    return AppUpdate(
        isForce = isForce ?: throw missingProperty("isForce", "isForce", reader),
        releaseNote = releaseNote ?: throw missingProperty("releaseNote", "releaseNote", reader),
        version = version ?: throw missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppUpdate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isForce")
    booleanAdapter.toJson(writer, value.isForce)
    writer.name("releaseNote")
    stringAdapter.toJson(writer, value.releaseNote)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppUpdate)"
}
