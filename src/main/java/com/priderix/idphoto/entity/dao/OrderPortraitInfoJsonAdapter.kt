/*
 * Reads and writes OrderPortraitInfo through Moshi's streaming API, handing each of the three
 * fields to an adapter for its type. fromJson collects values by key and skips unknown ones, then
 * builds the object, failing if taskId never appeared. toJson writes the three keys in a fixed
 * order.
 */
package com.priderix.idphoto.entity.dao

import com.priderix.idphoto.entity.PortraitTaskId
import com.priderix.idphoto.entity.PortraitTaskResult
import com.priderix.idphoto.entity.api.AIPortrait
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes OrderPortraitInfo; taskId is required, the portrait and the result may be null. */
class OrderPortraitInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPortraitInfo>() {
  /**
   * Positions 0, 1 and 2 here are the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "aiPortrait", "taskResult")

  private val taskIdAdapter: JsonAdapter<PortraitTaskId> = moshi.adapter(PortraitTaskId::class.java, emptySet(), "taskId")

  private val portraitAdapter: JsonAdapter<AIPortrait?> = moshi.adapter(AIPortrait::class.java, emptySet(), "aiPortrait")

  private val resultAdapter: JsonAdapter<PortraitTaskResult?> = moshi.adapter(PortraitTaskResult::class.java, emptySet(), "taskResult")

  override fun fromJson(reader: JsonReader): OrderPortraitInfo {
    var taskId: PortraitTaskId? = null
    var aiPortrait: AIPortrait? = null
    var taskResult: PortraitTaskResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // taskId may be neither null nor absent: an explicit null throws unexpectedNull here, and
        // a missing key throws missingProperty after the loop.
        0 -> taskId = taskIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId", reader)
        // The portrait and the result accept null, so a null value and an absent key both give
        // null.
        1 -> aiPortrait = portraitAdapter.fromJson(reader)
        2 -> taskResult = resultAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderPortraitInfo(taskId ?: throw Util.missingProperty("taskId", "taskId", reader), aiPortrait, taskResult)
  }

  override fun toJson(writer: JsonWriter, value: OrderPortraitInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    taskIdAdapter.toJson(writer, value.taskId)
    writer.name("aiPortrait")
    portraitAdapter.toJson(writer, value.aiPortrait)
    writer.name("taskResult")
    resultAdapter.toJson(writer, value.taskResult)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderPortraitInfo)"
}
