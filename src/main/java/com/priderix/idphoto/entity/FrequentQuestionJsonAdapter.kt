/*
 * Converts between a JSON object with "question" and "answer" string members and a
 * FrequentQuestion, with both directions going through one String adapter fetched from Moshi at
 * construction. Reading walks the members once, matching names against a fixed options table, and
 * builds the result only after the closing brace is consumed.
 */
package com.priderix.idphoto.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FrequentQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FrequentQuestion>() {
  /**
   * These indices drive the when branches in fromJson: "question" is 0, "answer" is 1, and
   * selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "question")

  override fun toString(): String = "GeneratedJsonAdapter(FrequentQuestion)"

  override fun fromJson(reader: JsonReader): FrequentQuestion {
    var question: String? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so {"question":"a","question":"b"} yields
      // "b".
      when (reader.selectName(options)) {
        0 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        1 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both members are required: an explicit null already threw inside the loop, while an absent
    // member throws here, after the whole object has been read.
    return FrequentQuestion(
        question = question ?: throw Util.missingProperty("question", "question", reader),
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FrequentQuestion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("answer")
    stringAdapter.toJson(writer, value.answer)
    writer.endObject()
  }
}
