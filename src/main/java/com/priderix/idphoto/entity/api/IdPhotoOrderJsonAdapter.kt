/*
 * Converts IdPhotoOrder values to and from JSON objects with Moshi. It reads and writes the keys
 * orderId, payFee, products, orderState, aliPayOrderInfo and wxPayOrder, where the key products
 * maps to the property orderProducts. Each field's adapter is looked up once from the Moshi
 * instance when this adapter is built, and fromJson and toJson both reuse it. fromJson reads keys
 * in any order into local nullables, then checks the required ones and builds the order. toJson
 * writes the same six keys in a fixed order.
 */
package com.priderix.idphoto.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IdPhotoOrderJsonAdapter(moshi: Moshi) : JsonAdapter<IdPhotoOrder>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson depend
   * on that order. Reordering these names without renumbering the branches would store values in
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "orderId", "payFee", "products", "orderState", "aliPayOrderInfo", "wxPayOrder")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "orderId")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "payFee")

  private val listOfPhotoPriceAdapter: JsonAdapter<List<PhotoPrice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoPrice::class.java),
      emptySet(), "orderProducts")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.java, emptySet(),
      "orderState")

  private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "aliPayOrderInfo")

  private val wxPayAppOrderResultNullableAdapter: JsonAdapter<WxPayAppOrderResult?> =
      moshi.adapter(WxPayAppOrderResult::class.java, emptySet(), "wxPayOrder")

  override fun fromJson(reader: JsonReader): IdPhotoOrder {
    var orderId: Long? = null
    var payFee: Float? = null
    var products: List<PhotoPrice>? = null
    var orderState: Byte? = null
    var aliPayOrderInfo: String? = null
    var wxPayOrder: WxPayAppOrderResult? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull. An absent
          // key is caught later by missingProperty when the order is built.
          orderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        1 -> {
          payFee = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payFee",
              "payFee", reader)
        }
        2 -> {
          // A null or absent products value is accepted and stays null. The same holds for
          // aliPayOrderInfo and wxPayOrder.
          products = listOfPhotoPriceAdapter.fromJson(reader)
        }
        3 -> {
          orderState = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderState",
              "orderState", reader)
        }
        4 -> {
          aliPayOrderInfo = stringNullableAdapter.fromJson(reader)
        }
        5 -> {
          wxPayOrder = wxPayAppOrderResultNullableAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()

    return IdPhotoOrder(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        payFee = payFee ?: throw Util.missingProperty("payFee", "payFee", reader),
        orderProducts = products,
        orderState = orderState ?: throw Util.missingProperty("orderState", "orderState", reader),
        aliPayOrderInfo = aliPayOrderInfo,
        wxPayOrder = wxPayOrder)
  }

  /**
   * Null optional properties are handed to their adapters as they are. Whether their keys then
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: IdPhotoOrder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("orderId")
    longAdapter.toJson(writer, value.orderId)

    writer.name("payFee")
    floatAdapter.toJson(writer, value.payFee)

    writer.name("products")
    listOfPhotoPriceAdapter.toJson(writer, value.orderProducts)

    writer.name("orderState")
    byteAdapter.toJson(writer, value.orderState)

    writer.name("aliPayOrderInfo")
    stringNullableAdapter.toJson(writer, value.aliPayOrderInfo)

    writer.name("wxPayOrder")
    wxPayAppOrderResultNullableAdapter.toJson(writer, value.wxPayOrder)
    writer.endObject()
  }

  /**
   * Capacity 36 covers the 34-character result.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("IdPhotoOrder").append(')')
  }
}
