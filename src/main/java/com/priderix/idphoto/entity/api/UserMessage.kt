/*
 * Holds one user message: its id, bundleId, userId, title and content, all required.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMessage(
    val id: Long,
    val bundleId: String,
    val userId: Long,
    val messageTitle: String,
    @JvmField val messageContent: String
)
