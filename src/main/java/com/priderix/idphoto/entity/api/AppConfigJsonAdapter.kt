/*
 * Reads and writes AppConfig as a JSON object with Moshi. fromJson maps the products, update and
 * adConfigs keys by index to three adapters and skips all other keys. After the object closes it
 * requires only products. toJson writes the three keys in that order.
 */
package com.priderix.idphoto.entity.api

import com.priderix.idphoto.entity.api.ad.AdConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AppConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products", "update", "adConfigs")

  /**
   * Error messages from this field name the property prices and the JSON key products.
   */
  private val pricesAdapter: JsonAdapter<List<PhotoPrice>> =
    moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, PhotoPrice::class.java),
      emptySet(),
      "prices")

  private val updateAdapter: JsonAdapter<AppUpdate> =
    moshi.adapter(AppUpdate::class.java, emptySet(), "update")

  /**
   * Typed as nullable because adConfigs may be absent or null.
   */
  private val adConfigsAdapter: JsonAdapter<List<AdConfig>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, AdConfig::class.java),
      emptySet(),
      "adConfigs")

  override fun fromJson(reader: JsonReader): AppConfig {
    var products: List<PhotoPrice>? = null
    var update: AppUpdate? = null
    var adConfigs: List<AdConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only products rejects a JSON null; update and adConfigs keep whatever their adapters
        // return, null included.
        0 -> products = pricesAdapter.fromJson(reader) ?: throw unexpectedNull("prices", "products", reader)
        1 -> update = updateAdapter.fromJson(reader)
        2 -> adConfigs = adConfigsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a products key throws here: {"adConfigs":[]} fails with missingProperty,
    // while {"products":[]} gives an AppConfig whose update and adConfigs are null.
    return AppConfig(
      products = products ?: throw missingProperty("prices", "products", reader),
      update = update,
      adConfigs = adConfigs)
  }

  override fun toJson(writer: JsonWriter, value: AppConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    pricesAdapter.toJson(writer, value.products)
    writer.name("update")
    updateAdapter.toJson(writer, value.update)
    writer.name("adConfigs")
    adConfigsAdapter.toJson(writer, value.adConfigs)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppConfig)"
}
