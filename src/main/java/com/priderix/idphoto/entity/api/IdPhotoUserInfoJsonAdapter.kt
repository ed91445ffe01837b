/*
 * Reads and writes IdPhotoUserInfo as JSON with Moshi, handling the four constructor parameters
 * that have defaults: id, vipStartTime, vipEndTime and accessToken. fromJson collects each key
 * into a local nullable and records in the bit mask mask0 which defaulted parameters were present.
 * When all four were present it calls the normal constructor. Otherwise it calls, by reflection,
 * the constructor Kotlin adds for default arguments, passing the mask so that absent parameters
 * get their declared defaults, and it caches that constructor in constructorRef. toJson writes all
 * fourteen keys in declaration order.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class IdPhotoUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IdPhotoUserInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "thirdType",
      "thirdIdPrimary", "thirdIdSecondary", "nickname", "sex", "headImage", "province", "city",
      "country", "isVip", "vipStartTime", "vipEndTime", "accessToken")

  /**
   * Field adapters are looked up once, here. If the Moshi instance has no adapter for a type, for
   * example LocalDateTime, building this adapter fails rather than each later read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "thirdType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sex")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.java, emptySet(), "isVip")

  private val localDateTimeNullableAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "vipStartTime")

  private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  @Volatile
  private var constructorRef: Constructor<IdPhotoUserInfo>? = null

  override fun fromJson(reader: JsonReader): IdPhotoUserInfo {
    // Starts at 0 rather than null so the direct-constructor branch can unwrap it with !!. When id
    // is absent this 0 is passed but ignored, because bit 0 of the mask asks for the declared
    // default instead.
    var result0: Long? = 0

    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: Int? = null
    var result6: String? = null
    var result7: String? = null
    var result8: String? = null
    var result9: String? = null
    var result10: Byte? = null
    var result11: LocalDateTime? = null
    var result12: LocalDateTime? = null
    var result13: String? = null
    // A set bit n means parameter n was not read. The value -1 sets all 32 bits, and only bits 0,
    // 11, 12 and 13 are ever cleared, one for each defaulted parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Although id has a default, an explicit JSON null is an error here. Only an absent key
          // falls back to the default.
          result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

          // $mask = $mask and (1u shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdType",
              "thirdType", reader)
        }
        2 -> {
          result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdIdPrimary",
              "thirdIdPrimary", reader)
        }
        3 -> {
          result3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdIdSecondary",
              "thirdIdSecondary", reader)
        }
        4 -> {
          result4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
              "nickname", reader)
        }
        5 -> {
          result5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        }
        6 -> {
          result6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headImage",
              "headImage", reader)
        }
        7 -> {
          result7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
              "province", reader)
        }
        8 -> {
          result8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
              reader)
        }
        9 -> {
          result9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
        }
        10 -> {
          result10 = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "isVip",
              reader)
        }
        11 -> {
          // An explicit null is accepted and still clears the bit, so null is passed as a real
          // value rather than triggering the default.
          result11 = localDateTimeNullableAdapter.fromJson(reader)

          // $mask = $mask and (1u shl 11).inv()
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          result12 = localDateTimeNullableAdapter.fromJson(reader)

          // $mask = $mask and (1u shl 12).inv()
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          result13 = stringNullableAdapter.fromJson(reader)

          // $mask = $mask and (1u shl 13).inv()
          mask0 = mask0 and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffc7fe is -1 with bits 0, 11, 12 and 13 cleared (0x1 + 0x800 + 0x1000 + 0x2000 =
    // 0x3801), meaning all four defaulted keys appeared. For example, JSON without vipEndTime
    // leaves bit 12 set, so mask0 is 0xffffd7fe and the reflective branch is taken.
    return if (mask0 == 0xffffc7fe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IdPhotoUserInfo(
          id = result0!!,
          thirdType = result1 ?: throw Util.missingProperty("thirdType", "thirdType", reader),
          thirdIdPrimary = result2 ?: throw Util.missingProperty("thirdIdPrimary", "thirdIdPrimary",
              reader),
          thirdIdSecondary = result3 ?: throw Util.missingProperty("thirdIdSecondary",
              "thirdIdSecondary", reader),
          nickname = result4 ?: throw Util.missingProperty("nickname", "nickname", reader),
          sex =  result5 ?: throw Util.missingProperty("sex", "sex", reader),
          headImage = result6 ?: throw Util.missingProperty("headImage", "headImage", reader),
          province = result7 ?: throw Util.missingProperty("province", "province", reader),
          city = result8 ?: throw Util.missingProperty("city", "city", reader),
          country = result9 ?: throw Util.missingProperty("country", "country", reader),
          isVip = result10 ?: throw Util.missingProperty("isVip", "isVip", reader),
          vipStartTime = result11,
          vipEndTime = result12,
          accessToken = result13)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: IdPhotoUserInfo::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, Byte::class.javaPrimitiveType, LocalDateTime::class.java,
          LocalDateTime::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter types looked up above: the fourteen properties, then
      // the mask as an Int, then null in the marker slot. Missing required keys throw before the
      // constructor is invoked. Arguments whose mask bit is still set are placeholders that the
      // constructor replaces with defaults.
      localConstructor.newInstance(
          result0,
          result1 ?: throw Util.missingProperty("thirdType", "thirdType", reader),
          result2 ?: throw Util.missingProperty("thirdIdPrimary", "thirdIdPrimary", reader),
          result3 ?: throw Util.missingProperty("thirdIdSecondary", "thirdIdSecondary", reader),
          result4 ?: throw Util.missingProperty("nickname", "nickname", reader),
          result5 ?: throw Util.missingProperty("sex", "sex", reader),
          result6 ?: throw Util.missingProperty("headImage", "headImage", reader),
          result7 ?: throw Util.missingProperty("province", "province", reader),
          result8 ?: throw Util.missingProperty("city", "city", reader),
          result9 ?: throw Util.missingProperty("country", "country", reader),
          result10 ?: throw Util.missingProperty("isVip", "isVip", reader),
          result11,
          result12,
          result13,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including id and the nullable ones, even when they equal their
   * defaults. A null value goes to its nullable adapter, and whether its key then appears depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: IdPhotoUserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)

    writer.name("thirdType")
    stringAdapter.toJson(writer, value.thirdType)

    writer.name("thirdIdPrimary")
    stringAdapter.toJson(writer, value.thirdIdPrimary)

    writer.name("thirdIdSecondary")
    stringAdapter.toJson(writer, value.thirdIdSecondary)

    writer.name("nickname")
    stringAdapter.toJson(writer, value.nickname)

    writer.name("sex")
    intAdapter.toJson(writer, value.sex)

    writer.name("headImage")
    stringAdapter.toJson(writer, value.headImage)

    writer.name("province")
    stringAdapter.toJson(writer, value.province)

    writer.name("city")
    stringAdapter.toJson(writer, value.city)

    writer.name("country")
    stringAdapter.toJson(writer, value.country)

    writer.name("isVip")
    byteAdapter.toJson(writer, value.isVip)

    writer.name("vipStartTime")
    localDateTimeNullableAdapter.toJson(writer, value.vipStartTime)

    writer.name("vipEndTime")
    localDateTimeNullableAdapter.toJson(writer, value.vipEndTime)

    writer.name("accessToken")
    stringNullableAdapter.toJson(writer, value.accessToken)

    writer.endObject()
  }

  /**
   * Capacity 38 covers the 37-character result.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("IdPhotoUserInfo").append(')')
  }
}
