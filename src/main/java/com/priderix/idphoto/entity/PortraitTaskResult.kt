/*
 * Holds a task's id and numeric status, plus an optional list of image URL entries and optional
 * error text.
 */
package com.priderix.idphoto.entity

import com.priderix.idphoto.entity.api.ImageUrlData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortraitTaskResult(
  @Json(name = "taskId")
  val taskId: String,
  @Json(name = "taskStatus")
  val taskStatus: Int,
  @Json(name = "targetList")
  @JvmField val targetList: List<ImageUrlData>?,
  @Json(name = "errorInfo")
  val errorInfo: String?
)
