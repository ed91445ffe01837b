/*
 * Maps a JSON object to PortraitTaskResult and back, passing each member to an adapter fetched
 * once from Moshi in the constructor. "taskId" and "taskStatus" are required, while "targetList"
 * and "errorInfo" accept both absence and null. Output always names all four members in a fixed
 * order.
 */
package com.priderix.idphoto.entity

import com.priderix.idphoto.entity.api.ImageUrlData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PortraitTaskResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PortraitTaskResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "taskStatus",
      "targetList", "errorInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "taskId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "taskStatus")

  /**
   * The list type is built at runtime with Types.newParameterizedType because List<ImageUrlData>
   * can't be written as a plain Class; each element is decoded by whatever adapter Moshi resolves
   * for ImageUrlData.
   */
  private val listAdapter: JsonAdapter<List<ImageUrlData>?> =
      moshi.adapter<List<ImageUrlData>?>(Types.newParameterizedType(List::class.java,
      ImageUrlData::class.java), emptySet(), "targetList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "errorInfo")

  override fun toString(): String = "GeneratedJsonAdapter(PortraitTaskResult)"

  override fun fromJson(reader: JsonReader): PortraitTaskResult {
    var taskId: String? = null
    var taskStatus: Int? = null
    var targetList: List<ImageUrlData>? = null
    var errorInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId",
            reader)
        1 -> taskStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskStatus",
            "taskStatus", reader)
        // There is no null check here, so a JSON null and a missing "targetList" both leave the
        // value null, which the constructor accepts.
        2 -> targetList = listAdapter.fromJson(reader)
        3 -> errorInfo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"taskId":"t1","taskStatus":2} builds PortraitTaskResult("t1", 2, null, null);
    // dropping "taskStatus" instead throws a missing-property error.
    return PortraitTaskResult(
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        taskStatus = taskStatus ?: throw Util.missingProperty("taskStatus", "taskStatus", reader),
        targetList = targetList,
        errorInfo = errorInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: PortraitTaskResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    stringAdapter.toJson(writer, value.taskId)
    writer.name("taskStatus")
    intAdapter.toJson(writer, value.taskStatus)
    writer.name("targetList")
    // A null value reaches the writer as a JSON null; whether the name then appears in the output
    // depends on the writer's serializeNulls setting.
    listAdapter.toJson(writer, value.targetList)
    writer.name("errorInfo")
    nullableStringAdapter.toJson(writer, value.errorInfo)
    writer.endObject()
  }
}
