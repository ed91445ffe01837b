/*
 * Reads and writes PortraitTaskId as a JSON object holding one required "taskId" string, ignoring
 * every other member on input.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PortraitTaskIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PortraitTaskId>() {
  /**
   * "taskId" maps to index 0; any other name gives -1, which the loop skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "taskId")

  override fun toString(): String = "GeneratedJsonAdapter(PortraitTaskId)"

  override fun fromJson(reader: JsonReader): PortraitTaskId {
    var taskId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value, including nested objects or arrays, leaves
          // the reader on the next member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"other":1} the loop ends with taskId still null, so this throws a missing-property
    // error instead of returning an object.
    return PortraitTaskId(
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PortraitTaskId?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    stringAdapter.toJson(writer, value.taskId)
    writer.endObject()
  }
}
