package com.priderix.idphoto.entity.dao

import com.priderix.idphoto.entity.PortraitTaskId
import com.priderix.idphoto.entity.PortraitTaskResult
import com.priderix.idphoto.entity.api.AIPortrait
import com.squareup.moshi.JsonClass

/** The AI-portrait task of an order: its id, the chosen portrait style and the last task result. */
@JsonClass(generateAdapter = true)
data class OrderPortraitInfo(
  @JvmField val taskId: PortraitTaskId,
  @JvmField val aiPortrait: AIPortrait?,
  @JvmField var taskResult: PortraitTaskResult? = null
)
