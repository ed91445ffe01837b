/*
 * Converts IdSpecification to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed Options list and reads its value with an adapter for that type.
 * It keeps the integer fields in an array indexed by the same option position, with NAMES mapping
 * a position back to its key for error messages. Once the object ends, a missing required key
 * raises an error, while a missing type falls back to a default. toJson writes all sixteen keys in
 * the same order.
 */
package com.priderix.idphoto.entity.api

import app.photo.model.BackgroundStyle
import app.photo.model.PhotoCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes IdSpecification; an absent type is NORMAL, absent registration months are null. */
class IdSpecificationJsonAdapter(moshi: Moshi) : JsonAdapter<IdSpecification>() {

  /**
   * The key order here fixes the index that selectName returns, and NAMES and the when branches
   * below rely on it: moving a key shifts every integer slot.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "categoryId",
      "categoryName", "type", "name", "widthMm", "heightMm", "widthPx", "heightPx", "dpi", "sizeMax",
      "sizeMin", "colors", "displayOrder", "registrationStartMonth", "registrationEndMonth")

  /**
   * One Long adapter is shared by id and categoryId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val categoryAdapter: JsonAdapter<PhotoCategory> = moshi.adapter(PhotoCategory::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "widthMm")

  private val colorsAdapter: JsonAdapter<List<BackgroundStyle>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, BackgroundStyle::class.java), emptySet(), "colors")

  /**
   * Unlike intAdapter, this boxed-type adapter lets a JSON null through, so the two registration
   * months can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "registrationStartMonth")

  override fun fromJson(reader: JsonReader): IdSpecification {
    // Sized to the sixteen keys so an option index can be used as-is; only positions 5 to 11 and
    // 13 to 15 are ever filled, and the rest stay null.
    val ints = arrayOfNulls<Int>(16)
    var id: Long? = null
    var categoryId: Long? = null
    var categoryName: String? = null
    var type: PhotoCategory? = null
    var name: String? = null
    var colors: List<BackgroundStyle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (val index = reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> categoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
        2 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "categoryName", reader)
        // A type key that is present but null is an error, while an absent one becomes NORMAL when
        // the object is built below.
        3 -> type = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        in 5..11, 13 -> ints[index] = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(NAMES[index], NAMES[index], reader)
        12 -> colors = colorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colors", "colors", reader)
        // The month keys accept null, so a JSON null and an absent key both leave their slot null.
        14, 15 -> ints[index] = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped, name and value, so extra fields don't stop the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reads a required integer slot; an absent key leaves the slot null and throws
    // missingProperty, so required(9) with no dpi key reports "dpi".
    fun required(index: Int): Int = ints[index] ?: throw Util.missingProperty(NAMES[index], NAMES[index], reader)
    return IdSpecification(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
        type = type ?: PhotoCategory.NORMAL,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        widthMm = required(5), heightMm = required(6), widthPx = required(7), heightPx = required(8),
        dpi = required(9), sizeMax = required(10), sizeMin = required(11),
        colors = colors ?: throw Util.missingProperty("colors", "colors", reader),
        displayOrder = required(13),
        registrationStartMonth = ints[14],
        registrationEndMonth = ints[15],
    )
  }

  override fun toJson(writer: JsonWriter, value: IdSpecification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id"); longAdapter.toJson(writer, value.id)
    writer.name("categoryId"); longAdapter.toJson(writer, value.categoryId)
    writer.name("categoryName"); stringAdapter.toJson(writer, value.categoryName)
    writer.name("type"); categoryAdapter.toJson(writer, value.type)
    writer.name("name"); stringAdapter.toJson(writer, value.name)
    // These seven values are written under NAMES[5] to NAMES[11], so their order must match the
    // options list: widthMm goes out as NAMES[5] and sizeMin as NAMES[11].
    val ints = listOf(value.widthMm, value.heightMm, value.widthPx, value.heightPx, value.dpi, value.sizeMax, value.sizeMin)
    for (i in ints.indices) {
      writer.name(NAMES[5 + i]); intAdapter.toJson(writer, ints[i])
    }
    writer.name("colors"); colorsAdapter.toJson(writer, value.colors)
    writer.name("displayOrder"); intAdapter.toJson(writer, value.displayOrder)
    writer.name("registrationStartMonth"); nullableIntAdapter.toJson(writer, value.registrationStartMonth)
    writer.name("registrationEndMonth"); nullableIntAdapter.toJson(writer, value.registrationEndMonth)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IdSpecification)"

  private companion object {
    val NAMES = arrayOf("id", "categoryId", "categoryName", "type", "name", "widthMm", "heightMm",
        "widthPx", "heightPx", "dpi", "sizeMax", "sizeMin", "colors", "displayOrder",
        "registrationStartMonth", "registrationEndMonth")
  }
}
