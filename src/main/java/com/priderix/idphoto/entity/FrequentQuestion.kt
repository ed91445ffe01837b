/*
 * Moshi-serializable question-and-answer pair in which both strings are required.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrequentQuestion(
    val question: String,
    val answer: String,
)
