/*
 * Reads and writes AdConfig as a JSON object and hands each field to a Moshi adapter built once
 * when this adapter is constructed. fromJson walks the keys and records in a bit mask which
 * optional slots appeared. It then picks either the plain constructor or Kotlin's defaults
 * constructor, depending on that mask. toJson writes all eight properties in a fixed order.
 */
package com.priderix.idphoto.entity.api.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdConfig>() {
    /**
     * The order here sets the index that selectName returns, from platform at 0 to reward at 7,
     * and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "channel",
            "appId", "banner", "splash", "nativePosition", "interstitial", "reward")

    private val platformAdapter: JsonAdapter<Platform> = moshi.adapter(Platform::class.java,
            emptySet(), "platform")

    private val channelAdapter: JsonAdapter<Channel> = moshi.adapter(Channel::class.java,
            emptySet(), "channel")

    private val appIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appId")

    /**
     * One adapter serves all five Position slots, because they share a type.
     */
    private val positionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
            emptySet(), "banner")

    /**
     * Holds the defaults constructor, found by reflection the first time it is needed and then
     * reused. It is volatile so other threads see the stored value; concurrent first calls may
     * each look it up.
     */
    @Volatile
    private var constructor: Constructor<AdConfig>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AdConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): AdConfig {
        var platform: Platform? = null
        var channel: Channel? = null
        var appId: String? = null
        var banner: Position? = null
        var splash: Position? = null
        var nativePosition: Position? = null
        var interstitial: Position? = null
        var reward: Position? = null
        // Starts with every bit set. Reading a slot clears that slot's bit, from banner at bit 3
        // to reward at bit 7. A bit still set later means that slot takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For the required fields, an explicit JSON null throws here, while a missing key
                // throws missingProperty after the loop. If a key repeats, its last value wins.
                0 -> platform = platformAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("platform", "platform", reader)
                1 -> channel = channelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel", "channel", reader)
                2 -> appId = appIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appId", "appId", reader)
                3 -> {
                    banner = positionAdapter.fromJson(reader)
                    // Clears bit 3 (0x8) even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    splash = positionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    nativePosition = positionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    interstitial = positionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    reward = positionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff07 means bits 3 to 7 are all cleared, so all five slots appeared and the plain
        // constructor is enough. For example, with only banner and reward present the mask is
        // 0xffffff77, which takes the else branch.
        if (mask0 == 0xffffff07.toInt()) {
            return AdConfig(
                platform = platform ?: throw Util.missingProperty("platform", "platform",
                        reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
                banner = banner,
                splash = splash,
                nativePosition = nativePosition,
                interstitial = interstitial,
                reward = reward
            )
        } else {
            // Some slots were absent. The defaults constructor receives the eight values plus
            // mask0 and a null marker, and uses the default for every slot whose bit is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdConfig> = this.constructor ?:
                    AdConfig::class.java.getDeclaredConstructor(Platform::class.java,
                	    Channel::class.java, String::class.java, Position::class.java,
                	    Position::class.java, Position::class.java, Position::class.java,
                	    Position::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructor = it }
            return localConstructor.newInstance(
                platform ?:
                        throw Util.missingProperty("platform", "platform", reader),
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                appId ?: throw Util.missingProperty("appId", "appId", reader),
                banner,
                splash,
                nativePosition,
                interstitial,
                reward,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        platformAdapter.toJson(writer, value.platform)
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.name("appId")
        appIdAdapter.toJson(writer, value.appId)
        // Null slots are passed to positionAdapter like any other value; nothing here leaves them
        // out.
        writer.name("banner")
        positionAdapter.toJson(writer, value.banner)
        writer.name("splash")
        positionAdapter.toJson(writer, value.splash)
        writer.name("nativePosition")
        positionAdapter.toJson(writer, value.nativePosition)
        writer.name("interstitial")
        positionAdapter.toJson(writer, value.interstitial)
        writer.name("reward")
        positionAdapter.toJson(writer, value.reward)
        writer.endObject()
    }
}
