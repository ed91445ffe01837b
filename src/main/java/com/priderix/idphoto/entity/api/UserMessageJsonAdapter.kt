/*
 * Maps UserMessage to and from a JSON object whose five keys are all required and non-null. Two
 * shared adapters cover every field: longAdapter handles id and userId, and stringAdapter handles
 * the three text fields. fromJson collects values in any key order and checks presence after the
 * object ends. toJson emits the keys in declaration order.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bundleId", "userId",
        "messageTitle", "messageContent")
    /**
     * These adapters are created under the names id and bundleId but are reused for userId,
     * messageTitle and messageContent.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet<Annotation>(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "bundleId")

    override fun fromJson(reader: JsonReader): UserMessage {
        var id: Long? = null
        var bundleId: String? = null
        var userId: Long? = null
        var messageTitle: String? = null
        var messageContent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each case rejects a null result immediately, so a message with "messageTitle":
                // null fails even if every other key is valid.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> bundleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleId", "bundleId", reader)
                2 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                3 -> messageTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageTitle", "messageTitle", reader)
                4 -> messageContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageContent", "messageContent", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in constructor order, so an object missing both id and userId
        // reports id first.
        return UserMessage(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    bundleId = bundleId ?: throw Util.missingProperty("bundleId", "bundleId", reader),
                    userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                    messageTitle = messageTitle ?: throw Util.missingProperty("messageTitle", "messageTitle", reader),
                    messageContent = messageContent ?: throw Util.missingProperty("messageContent", "messageContent", reader)
        )
    }

    /**
     * A null UserMessage is refused here, so a caller that must write null has to wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("bundleId")
        stringAdapter.toJson(writer, value.bundleId)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("messageTitle")
        stringAdapter.toJson(writer, value.messageTitle)
        writer.name("messageContent")
        stringAdapter.toJson(writer, value.messageContent)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserMessage)"
    }
}
