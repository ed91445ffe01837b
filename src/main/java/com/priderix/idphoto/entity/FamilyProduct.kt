/*
 * Moshi-serializable product entry in which every field is required except foregroundImage, which
 * may be null or absent.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyProduct(
    val name: String,
    val description: String,
    val applicationId: String,
    val icon: Int,
    val backgroundImage: Int,
    val foregroundImage: Int?,
    val downloadIcon: Int,
    val downloadPosition: Float
)
