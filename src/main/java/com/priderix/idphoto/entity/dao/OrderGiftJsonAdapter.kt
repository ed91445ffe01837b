/*
 * Converts OrderGift objects to and from JSON objects with Moshi; each object holds two boolean
 * flags and two integer sizes. fromJson reads keys in any order, skips unknown keys and rejects
 * explicit nulls. It then builds the object directly when both size keys were read. Otherwise it
 * uses the reflected default-argument constructor, so OrderGift's own defaults fill the missing
 * sizes. toJson emits the four properties in a fixed order, each through the same adapter fromJson
 * uses.
 */
package com.priderix.idphoto.entity.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Objects

class OrderGiftJsonAdapter(moshi: Moshi) : JsonAdapter<OrderGift>() {
    /**
     * selectName returns each name's position here, from 0 for enableHdPhoto to 3 for
     * hdPhotoHeight, and the when branches in fromJson are numbered to match. Reordering these
     * names without renumbering the branches would mix up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enableHdPhoto", "enableComposerPhoto", "hdPhotoWidth", "hdPhotoHeight")

    /**
     * One primitive boolean adapter serves both enableHdPhoto and enableComposerPhoto.
     */
    private val enableHdPhotoAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "enableHdPhoto")

    /**
     * Reused for both hdPhotoWidth and hdPhotoHeight.
     */
    private val hdPhotoWidthAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "hdPhotoWidth")

    @Volatile
    private var constructorRef: Constructor<OrderGift>? = null

    override fun fromJson(reader: JsonReader): OrderGift {
        var enableHdPhoto: Boolean? = null
        var enableComposerPhoto: Boolean? = null
        var hdPhotoWidth: Int = 0
        var hdPhotoHeight: Int = 0
        // Bit i stands for constructor parameter i and starts set, meaning 'use the default'; only
        // hdPhotoWidth (bit 2) and hdPhotoHeight (bit 3) have their bits cleared when their keys
        // appear.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enableHdPhoto = enableHdPhotoAdapter.fromJson(reader)
                    if (enableHdPhoto == null) {
                        throw unexpectedNull("enableHdPhoto", "enableHdPhoto", reader)
                    }
                }
                1 -> {
                    enableComposerPhoto = enableHdPhotoAdapter.fromJson(reader)
                    if (enableComposerPhoto == null) {
                        throw unexpectedNull("enableComposerPhoto",
                                "enableComposerPhoto", reader)
                    }
                }
                2 -> {
                    hdPhotoWidth = hdPhotoWidthAdapter.fromJson(reader)
                            ?: throw unexpectedNull("hdPhotoWidth", "hdPhotoWidth",
                                    reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    hdPhotoHeight = hdPhotoWidthAdapter.fromJson(reader)
                            ?: throw unexpectedNull("hdPhotoHeight", "hdPhotoHeight",
                                    reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        val result: OrderGift
        // Both defaulted parameters were present, so the primary constructor can be used
        if (mask == 0xfffffff3.toInt()) {
            // The two flags have no defaults, so an absent flag throws missingProperty on either
            // path.
            result = OrderGift(
                    enableHdPhoto ?: throw Util.missingProperty("enableHdPhoto",
                            "enableHdPhoto", reader),
                    enableComposerPhoto ?: throw Util.missingProperty("enableComposerPhoto",
                            "enableComposerPhoto", reader),
                    hdPhotoWidth,
                    hdPhotoHeight
            )
        } else {
            // The synthetic constructor takes the four properties, then the int mask and a
            // DefaultConstructorMarker slot, which the trailing null fills.
            val localConstructor: Constructor<OrderGift> = constructorRef
                    ?: OrderGift::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = localConstructor.newInstance(
                    enableHdPhoto ?: throw Util.missingProperty("enableHdPhoto",
                            "enableHdPhoto", reader),
                    enableComposerPhoto ?: throw Util.missingProperty("enableComposerPhoto",
                            "enableComposerPhoto", reader),
                    hdPhotoWidth,
                    hdPhotoHeight,
                    mask,
                    null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: OrderGift?) {
        // A null value throws here; callers that must write null wrap the adapter with nullSafe().
        value!!
        Objects.requireNonNull<OrderGift>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("enableHdPhoto")
        enableHdPhotoAdapter.toJson(writer, value.enableHdPhoto)
        writer.name("enableComposerPhoto")
        enableHdPhotoAdapter.toJson(writer, value.enableComposerPhoto)
        writer.name("hdPhotoWidth")
        hdPhotoWidthAdapter.toJson(writer, value.hdPhotoWidth)
        writer.name("hdPhotoHeight")
        hdPhotoWidthAdapter.toJson(writer, value.hdPhotoHeight)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderGift)"
    }
}
