/*
 * Converts WxPayAppOrderResult to and from a flat JSON object of seven string keys, all handled by
 * one String adapter from the given Moshi. fromJson walks the keys in whatever order they arrive
 * and rejects null values at once. It skips keys it does not know, and after the closing brace it
 * throws if any of the seven never appeared. toJson writes the same seven keys in the fixed order
 * of the options list.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WxPayAppOrderResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WxPayAppOrderResult>() {
    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * means renumbering the when cases to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sign", "prepayId", "partnerId",
        "appId", "packageValue", "timeStamp", "nonceStr")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "sign")

    override fun fromJson(reader: JsonReader): WxPayAppOrderResult {
        // Locals start as null to mark a key as not yet seen, and a key that appears twice keeps
        // its last value.
        var sign: String? = null
        var prepayId: String? = null
        var partnerId: String? = null
        var appId: String? = null
        var packageValue: String? = null
        var timeStamp: String? = null
        var nonceStr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
                1 -> prepayId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepayId", "prepayId", reader)
                2 -> partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId", "partnerId", reader)
                3 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                4 -> packageValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageValue", "packageValue", reader)
                5 -> timeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                6 -> nonceStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonceStr", "nonceStr", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with every key except nonceStr passes the loop but throws
        // missingProperty for nonceStr here, reporting the reader's path.
        return WxPayAppOrderResult(
            sign= sign ?: throw Util.missingProperty("sign", "sign", reader),
            prepayId= prepayId ?: throw Util.missingProperty("prepayId", "prepayId", reader),
            partnerId= partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
            appId= appId ?: throw Util.missingProperty("appId", "appId", reader),
            packageValue= packageValue ?: throw Util.missingProperty("packageValue", "packageValue", reader),
            timeStamp= timeStamp ?: throw Util.missingProperty("timeStamp", "timeStamp", reader),
            nonceStr= nonceStr ?: throw Util.missingProperty("nonceStr", "nonceStr", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WxPayAppOrderResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value.prepayId)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value.partnerId)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("packageValue")
        stringAdapter.toJson(writer, value.packageValue)
        writer.name("timeStamp")
        stringAdapter.toJson(writer, value.timeStamp)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value.nonceStr)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WxPayAppOrderResult)"
    }
}
