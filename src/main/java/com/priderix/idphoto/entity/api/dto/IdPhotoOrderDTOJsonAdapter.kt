/*
 * Reads and writes IdPhotoOrderDTO, whose productCodes and bindOrderIds have defaults while userId
 * is required. fromJson records in mask0 which of the defaulted keys actually appeared. When both
 * appeared, it calls the ordinary constructor. Otherwise it calls the constructor that takes the
 * mask, so absent fields get their defaults. That constructor is looked up by reflection once and
 * cached in constructorRef. toJson writes all three keys in declaration order.
 */
package com.priderix.idphoto.entity.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as ImageDownloader
import java.lang.reflect.Constructor

class IdPhotoOrderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<IdPhotoOrderDTO>() {
    val options: JsonReader.Options = JsonReader.Options.of("productCodes", "userId", "bindOrderIds")

    val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productCodes")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")

    val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "bindOrderIds")

    @Volatile
    private var constructorRef: Constructor<IdPhotoOrderDTO>? = null

    override fun fromJson(reader: JsonReader): IdPhotoOrderDTO {
        var productCodes: List<String>? = null
        var userId: Long? = null
        var bindOrderIds: List<Long>? = null
        // mask0 starts with every bit set. Bit 0 is cleared when productCodes is read and bit 2
        // when bindOrderIds is read, and a bit left set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productCodes = nullableListOfStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed as
                    // given rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    userId = longAdapter.fromJson(reader)
                    // Guards the non-null userId against a null result from the adapter.
                    if (userId == null) {
                        throw ImageDownloader.unexpectedNull("userId", "userId", reader)
                    }
                }
                2 -> {
                    bindOrderIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 2 cleared is -1 - 1 - 4 = -6, so this branch runs only when both
        // productCodes and bindOrderIds were present. Example: {"userId":7} leaves mask0 at -1 and
        // takes the reflective path.
        if (mask0 == -6) {
            // All parameters with defaults are set, invoke the constructor directly
            if (userId == null) {
                throw ImageDownloader.missingProperty("userId", "userId", reader)
            }
            return IdPhotoOrderDTO(
                productCodes = productCodes,
                userId = userId,
                bindOrderIds = bindOrderIds
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<IdPhotoOrderDTO> = this.constructorRef ?: IdPhotoOrderDTO::class.java.getDeclaredConstructor(List::class.java, Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, ImageDownloader.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // A missing userId is detected inside the argument list, before the call, and the
            // trailing null fills the marker parameter. Example: {"userId":7,"productCodes":["A"]}
            // passes mask0 = -2, whose bit 2 is still set, so bindOrderIds takes its default.
            val result: IdPhotoOrderDTO = localConstructor.newInstance(
                productCodes,
                userId ?: throw ImageDownloader.missingProperty("userId", "userId", reader),
                bindOrderIds,
                mask0,
                null
            )
            return result
        }
    }

    /**
     * A null DTO throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: IdPhotoOrderDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productCodes")
        nullableListOfStringAdapter.toJson(writer, value_.productCodes)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("bindOrderIds")
        nullableListOfLongAdapter.toJson(writer, value_.bindOrderIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IdPhotoOrderDTO").append(')')
    }
}
