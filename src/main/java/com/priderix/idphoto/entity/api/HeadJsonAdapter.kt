/*
 * Converts Head to and from JSON objects with Moshi. fromJson walks the object's keys once. It
 * matches each key against the fixed options list and reads the value through the shared int or
 * string adapter into a nullable local. Only after the object closes does it build Head, so key
 * order in the input does not matter. toJson writes the five keys in a fixed order. The adapter
 * keeps no per-call state; its fields are set once in the constructor.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeadJsonAdapter(moshi: Moshi) : JsonAdapter<Head>() {

  /**
   * selectName returns a name's position in this list, so the when branches 0 to 4 must follow
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "width", "height", "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "x")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): Head {
    var x: Int? = null
    var y: Int? = null
    var width: Int? = null
    var height: Int? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a present key fails at once with unexpectedNull; a repeated key simply
        // overwrites the earlier value.
        0 -> x = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("x", "x", reader)

        1 -> y = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("y", "y", reader)

        2 -> width = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("width", "width", reader)

        3 -> height = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("height", "height", reader)

        4 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its local null and raises missingProperty, e.g.
    // {"x":1,"y":2} fails on width.
    return Head(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Head?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    intAdapter.toJson(writer, value.x)
    writer.name("y")
    intAdapter.toJson(writer, value.y)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Head").append(')') }
}
