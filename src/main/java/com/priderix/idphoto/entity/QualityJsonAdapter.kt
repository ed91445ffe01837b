/*
 * Converts between a JSON object of seven numeric members and Quality, reading and writing every
 * field through one shared float adapter. Each member is required and non-null, so input that
 * lacks any of them or holds null for one throws an exception instead of yielding a default.
 * Unknown members are skipped, and output always lists the seven in declaration order.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QualityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Quality>() {
  /**
   * This order fixes the indices 0 to 6 matched in fromJson, so inserting a name here shifts every
   * later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blur", "fnf", "glass", "illu",
      "mask", "noise", "pose")

  /**
   * One adapter serves all seven fields; the trailing "blur" argument only names a property and
   * does not restrict the adapter to that field.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "blur")

  override fun toString(): String = "GeneratedJsonAdapter(Quality)"

  override fun fromJson(reader: JsonReader): Quality {
    // These nullable locals record which members have been seen; a value still null at the end
    // means that member never appeared.
    var blur: Float? = null
    var fnf: Float? = null
    var glass: Float? = null
    var illu: Float? = null
    var mask: Float? = null
    var noise: Float? = null
    var pose: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> blur = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blur", "blur", reader)
        1 -> fnf = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fnf", "fnf", reader)
        2 -> glass = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("glass", "glass", reader)
        3 -> illu = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("illu", "illu", reader)
        4 -> mask = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mask", "mask", reader)
        5 -> noise = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noise", "noise", reader)
        6 -> pose = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pose", "pose", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with six members and no "pose" gets through the loop but fails here on
    // pose, and the error is reported with the reader's path.
    return Quality(
        blur = blur ?: throw Util.missingProperty("blur", "blur", reader),
        fnf = fnf ?: throw Util.missingProperty("fnf", "fnf", reader),
        glass = glass ?: throw Util.missingProperty("glass", "glass", reader),
        illu = illu ?: throw Util.missingProperty("illu", "illu", reader),
        mask = mask ?: throw Util.missingProperty("mask", "mask", reader),
        noise = noise ?: throw Util.missingProperty("noise", "noise", reader),
        pose = pose ?: throw Util.missingProperty("pose", "pose", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Quality?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blur")
    floatAdapter.toJson(writer, value.blur)
    writer.name("fnf")
    floatAdapter.toJson(writer, value.fnf)
    writer.name("glass")
    floatAdapter.toJson(writer, value.glass)
    writer.name("illu")
    floatAdapter.toJson(writer, value.illu)
    writer.name("mask")
    floatAdapter.toJson(writer, value.mask)
    writer.name("noise")
    floatAdapter.toJson(writer, value.noise)
    writer.name("pose")
    floatAdapter.toJson(writer, value.pose)
    writer.endObject()
  }
}
