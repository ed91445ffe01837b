/*
 * Holds a single task identifier string read from the JSON "taskId" member.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortraitTaskId(
  @Json(name = "taskId")
  val taskId: String
)
