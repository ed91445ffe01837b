/*
 * Groups seven float scores, each named after its JSON member and all required.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Quality(
  val blur: Float,
  val fnf: Float,
  val glass: Float,
  val illu: Float,
  val mask: Float,
  val noise: Float,
  val pose: Float
)
