/*
 * Maps IdCategory to and from JSON with Moshi, renaming the name property to the categoryName key.
 * fromJson reads keys in any order into nullable locals and hands each value to a typed adapter,
 * including a list adapter for the nested specifications. It constructs IdCategory only once
 * endObject has consumed the closing brace. Unknown keys are skipped. A null value or an absent
 * key throws a JsonDataException that names both the property and the JSON key.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IdCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<IdCategory>() {

  /**
   * selectName returns a name's position in this list, and the when branches 0 to 3 rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "categoryName",
      "displayOrder", "specifications")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "displayOrder")

  /**
   * Built from a parameterized List<IdSpecification> type so that Moshi resolves the element
   * adapter; each specification is read by whatever adapter Moshi has for that class.
   */
  private val listAdapter: JsonAdapter<List<IdSpecification>> =
      moshi.adapter<List<IdSpecification>>(Types.newParameterizedType(List::class.java,
      IdSpecification::class.java), emptySet(), "idSpecifications")

  override fun fromJson(reader: JsonReader): IdCategory {
    var id: Long? = null
    var name: String? = null
    var displayOrder: Int? = null
    var idSpecifications: List<IdSpecification>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Errors name both sides, the property name and the JSON key categoryName, because here
        // they differ.
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "categoryName", reader)
        2 -> displayOrder = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
        3 -> idSpecifications = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "idSpecifications", "specifications", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IdCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "categoryName", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        idSpecifications = idSpecifications ?: throw Util.missingProperty("idSpecifications",
            "specifications", reader)
    )
  }

  /**
   * Writing null directly is refused; callers that need null output must wrap the adapter with
   * nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value: IdCategory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.name)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value.displayOrder)
    writer.name("specifications")
    listAdapter.toJson(writer, value.idSpecifications)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("IdCategory").append(')') }
}
