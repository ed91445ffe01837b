/*
 * Converts Order objects to and from JSON objects with Moshi, delegating nested values such as
 * prices, background styles, face data and the gift to adapters obtained from the Moshi instance.
 * fromJson collects each known key into a local and skips unknown keys. It throws when a required
 * key is absent or a non-nullable key holds an explicit null. mask0 tracks which of eight
 * defaulted constructor parameters were read: if all were, Order's primary constructor runs;
 * otherwise the reflected default-argument constructor supplies the rest. gift lies outside the
 * constructor and is assigned afterwards, guided by mask1.
 */
package com.priderix.idphoto.entity.dao

import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.PhotoPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.photo.model.BackgroundStyle
import java.lang.reflect.Constructor
import java.util.Objects

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
    /**
     * selectName maps each name to its position here, from 0 for orderId to 26 for gift, and the
     * when branches in fromJson are numbered to match. Positions 0 to 25 also equal the
     * constructor parameter indices that mask0's bits refer to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "userId", "isFinished", "idSpecification", "photoFace", "scale", "left", "top", "submitTime", "paymentTime", "prices", "totalPrice", "bgColors", "clothImage", "previewImage", "fileSize", "delete", "idPhotoPath", "idPhotoFace", "beautifyLevel", "clothAdjustValue", "humanMatting", "isProducedCartoonAvatar", "cartoonAvatar", "originalImage", "orderPortraitInfo", "gift")

    /**
     * Primitive long adapter reused for orderId, userId and submitTime.
     */
    private val orderIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "orderId")

    /**
     * Reused for both isFinished and delete.
     */
    private val isFinishedAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isFinished")

    private val idSpecificationAdapter: JsonAdapter<IdSpecification> = moshi.adapter<IdSpecification>(IdSpecification::class.java, emptySet(), "idSpecification")

    /**
     * Reused for photoFace and previewImage; fromJson rejects an explicit null for both.
     */
    private val photoFaceAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "photoFace")

    /**
     * Primitive float adapter reused for scale, left, top and totalPrice.
     */
    private val scaleAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(), "scale")

    /**
     * Boxed Long type, so a JSON null is accepted and no null check follows the read of
     * paymentTime.
     */
    private val paymentTimeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "paymentTime")

    /**
     * The parameterized type carries the PhotoPrice element type, so list items are read through
     * Moshi's PhotoPrice adapter.
     */
    private val pricesAdapter: JsonAdapter<List<PhotoPrice>> = moshi.adapter<List<PhotoPrice>>(Types.newParameterizedType(List::class.java, PhotoPrice::class.java), emptySet(), "prices")

    private val bgColorsAdapter: JsonAdapter<List<BackgroundStyle>> = moshi.adapter<List<BackgroundStyle>>(Types.newParameterizedType(List::class.java, BackgroundStyle::class.java), emptySet(), "bgColors")

    /**
     * Reused for clothImage, idPhotoPath and originalImage; fromJson null-checks none of them, so
     * an explicit JSON null stays null.
     */
    private val clothImageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "clothImage")

    /**
     * Reused for fileSize and clothAdjustValue.
     */
    private val fileSizeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "fileSize")

    private val idPhotoFaceAdapter: JsonAdapter<IdPhotoFace> = moshi.adapter<IdPhotoFace>(IdPhotoFace::class.java, emptySet(), "idPhotoFace")

    private val beautifyLevelAdapter: JsonAdapter<BeautifyLevel> = moshi.adapter<BeautifyLevel>(BeautifyLevel::class.java, emptySet(), "beautifyLevel")

    private val humanMattingAdapter: JsonAdapter<HumanMatting?> = moshi.adapter(HumanMatting::class.java, emptySet(), "humanMatting")

    private val isProducedCartoonAvatarAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isProducedCartoonAvatar")

    private val cartoonAvatarAdapter: JsonAdapter<CartoonAvatar?> = moshi.adapter(CartoonAvatar::class.java, emptySet(), "cartoonAvatar")

    private val orderPortraitInfoAdapter: JsonAdapter<OrderPortraitInfo?> = moshi.adapter(OrderPortraitInfo::class.java, emptySet(), "orderPortraitInfo")

    private val giftAdapter: JsonAdapter<OrderGift?> = moshi.adapter(OrderGift::class.java, emptySet(), "gift")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    override fun fromJson(reader: JsonReader): Order {
        // A null local means the key was not seen; the required ones become missingProperty errors
        // when the object is built.
        var orderId: Long? = null
        // userId and clothAdjustValue start at 0 only as placeholders. When their keys are absent,
        // their mask0 bits stay set and Order's defaults are used instead of this 0.
        var userId: Long = 0L
        var isFinished: Boolean? = null
        var idSpecification: IdSpecification? = null
        var photoFace: String? = null
        var scale: Float? = null
        var left: Float? = null
        var top: Float? = null
        var submitTime: Long? = null
        var paymentTime: Long? = null
        var prices: List<PhotoPrice>? = null
        var totalPrice: Float? = null
        var bgColors: List<BackgroundStyle>? = null
        var clothImage: String? = null
        var previewImage: String? = null
        var fileSize: Int? = null
        var delete: Boolean? = null
        var idPhotoPath: String? = null
        var idPhotoFace: IdPhotoFace? = null
        var beautifyLevel: BeautifyLevel? = null
        var clothAdjustValue: Int = 0
        var humanMatting: HumanMatting? = null
        var isProducedCartoonAvatar: Boolean? = null
        var cartoonAvatar: CartoonAvatar? = null
        var originalImage: String? = null
        var orderPortraitInfo: OrderPortraitInfo? = null
        var gift: OrderGift? = null
        // mask0 starts with every bit set, meaning 'use the default' for each constructor
        // parameter, and reading a defaulted key clears its bit. mask1 is a separate flag for
        // gift.
        var mask0 = -1
        var mask1 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both name and
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = orderIdAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw unexpectedNull("orderId", "orderId", reader)
                    }
                }
                1 -> {
                    userId = orderIdAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userId", "userId", reader)
                    // userId is constructor parameter 1, so bit 1 (value 2) is cleared.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isFinished = isFinishedAdapter.fromJson(reader)
                    if (isFinished == null) {
                        throw unexpectedNull("isFinished", "isFinished", reader)
                    }
                }
                3 -> {
                    idSpecification = idSpecificationAdapter.fromJson(reader)
                    if (idSpecification == null) {
                        throw unexpectedNull("idSpecification",
                                "idSpecification", reader)
                    }
                }
                4 -> {
                    photoFace = photoFaceAdapter.fromJson(reader)
                    if (photoFace == null) {
                        throw unexpectedNull("photoFace", "photoFace", reader)
                    }
                }
                5 -> {
                    scale = scaleAdapter.fromJson(reader)
                    if (scale == null) {
                        throw unexpectedNull("scale", "scale", reader)
                    }
                }
                6 -> {
                    left = scaleAdapter.fromJson(reader)
                    if (left == null) {
                        throw unexpectedNull("left", "left", reader)
                    }
                }
                7 -> {
                    top = scaleAdapter.fromJson(reader)
                    if (top == null) {
                        throw unexpectedNull("top", "top", reader)
                    }
                }
                8 -> {
                    submitTime = orderIdAdapter.fromJson(reader)
                    if (submitTime == null) {
                        throw unexpectedNull("submitTime", "submitTime",
                                reader)
                    }
                }
                9 -> {
                    // paymentTime, clothImage, idPhotoFace and beautifyLevel clear no mask0 bit,
                    // so on the primary-constructor path an absent key reaches Order as null.
                    paymentTime = paymentTimeAdapter.fromJson(reader)
                }
                10 -> {
                    prices = pricesAdapter.fromJson(reader)
                    if (prices == null) {
                        throw unexpectedNull("prices", "prices", reader)
                    }
                }
                11 -> {
                    totalPrice = scaleAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        throw unexpectedNull("totalPrice", "totalPrice",
                                reader)
                    }
                }
                12 -> {
                    bgColors = bgColorsAdapter.fromJson(reader)
                    if (bgColors == null) {
                        throw unexpectedNull("bgColors", "bgColors", reader)
                    }
                }
                13 -> {
                    clothImage = clothImageAdapter.fromJson(reader)
                }
                14 -> {
                    previewImage = photoFaceAdapter.fromJson(reader)
                    if (previewImage == null) {
                        throw unexpectedNull("previewImage", "previewImage",
                                reader)
                    }
                }
                15 -> {
                    fileSize = fileSizeAdapter.fromJson(reader)
                    if (fileSize == null) {
                        throw unexpectedNull("fileSize", "fileSize", reader)
                    }
                }
                16 -> {
                    delete = isFinishedAdapter.fromJson(reader)
                    if (delete == null) {
                        throw unexpectedNull("delete", "delete", reader)
                    }
                }
                17 -> {
                    idPhotoPath = clothImageAdapter.fromJson(reader)
                    // Bit 17 is cleared whenever the key appears, even with a JSON null, so an
                    // explicit null replaces idPhotoPath's default.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    idPhotoFace = idPhotoFaceAdapter.fromJson(reader)
                }
                19 -> {
                    beautifyLevel = beautifyLevelAdapter.fromJson(reader)
                }
                20 -> {
                    clothAdjustValue = fileSizeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("clothAdjustValue",
                                    "clothAdjustValue", reader)
                    // Bit 20; unlike the nullable defaulted fields, an explicit null here throws.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    humanMatting = humanMattingAdapter.fromJson(reader)
                    // Bits 21 to 25 follow the idPhotoPath rule for humanMatting,
                    // isProducedCartoonAvatar, cartoonAvatar, originalImage and orderPortraitInfo.
                    // Each bit is cleared on any appearance, null included.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    isProducedCartoonAvatar = isProducedCartoonAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    cartoonAvatar = cartoonAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    originalImage = clothImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    orderPortraitInfo = orderPortraitInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    gift = giftAdapter.fromJson(reader)
                    // gift is passed to no constructor; mask1 = 1 records that the key appeared,
                    // even with a null value, so it can be assigned after construction.
                    mask1 = 1
                }
            }
        }
        reader.endObject()
        val result: Order
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask0 == 0xfc0dfffd.toInt()) {
            result = Order(orderId ?: throw missingProperty("orderId", "orderId", reader),
                    userId,
                    isFinished
                            ?: throw missingProperty("isFinished", "isFinished", reader),
                    idSpecification
                            ?: throw missingProperty("idSpecification", "idSpecification",
                                    reader),
                    photoFace ?: throw missingProperty("photoFace", "photoFace", reader),
                    scale ?: throw missingProperty("scale", "scale", reader),
                    left ?: throw missingProperty("left", "left", reader),
                    top ?: throw missingProperty("top", "top", reader),
                    submitTime ?: throw missingProperty("submitTime", "submitTime", reader),
                    paymentTime,
                    prices ?: throw missingProperty("prices", "prices", reader),
                    totalPrice ?: throw missingProperty("totalPrice", "totalPrice", reader),
                    bgColors ?: throw missingProperty("bgColors", "bgColors", reader),
                    clothImage,
                    previewImage ?: throw missingProperty("previewImage",
                            "previewImage", reader),
                    fileSize ?: throw missingProperty("fileSize", "fileSize", reader),
                    delete ?: throw missingProperty("delete", "delete", reader),
                    idPhotoPath,
                    idPhotoFace,
                    beautifyLevel,
                    clothAdjustValue,
                    humanMatting,
                    isProducedCartoonAvatar,
                    cartoonAvatar,
                    originalImage,
                    orderPortraitInfo)
        } else {
            // The parameter list repeats the constructor's 26 types, then adds an int for mask0
            // and the DefaultConstructorMarker slot. Any change to Order's constructor signature
            // must be mirrored here and in both argument lists.
            val localConstructor: Constructor<Order> = constructorRef
                    ?: Order::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            IdSpecification::class.java, String::class.java,
                            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                            Float::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaObjectType, List::class.java,
                            Float::class.javaPrimitiveType, List::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, String::class.java,
                            IdPhotoFace::class.java, BeautifyLevel::class.java,
                            Int::class.javaPrimitiveType, HumanMatting::class.java,
                            Boolean::class.javaObjectType, CartoonAvatar::class.java,
                            String::class.java, OrderPortraitInfo::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // For each defaulted parameter whose bit is still set in mask0, the constructor uses
            // Order's default and ignores the passed local. Bits for parameters without defaults
            // are not consulted, and the final null fills the marker slot.
            result = localConstructor.newInstance(
                    orderId ?: throw missingProperty("orderId", "orderId", reader),
                    userId,
                    isFinished ?: throw missingProperty("isFinished", "isFinished", reader),
                    idSpecification ?: throw missingProperty("idSpecification",
                            "idSpecification", reader),
                    photoFace ?: throw missingProperty("photoFace", "photoFace", reader),
                    scale ?: throw missingProperty("scale", "scale", reader),
                    left ?: throw missingProperty("left", "left", reader),
                    top ?: throw missingProperty("top", "top", reader),
                    submitTime ?: throw missingProperty("submitTime", "submitTime", reader),
                    paymentTime,
                    prices ?: throw missingProperty("prices", "prices", reader),
                    totalPrice ?: throw missingProperty("totalPrice", "totalPrice", reader),
                    bgColors ?: throw missingProperty("bgColors", "bgColors", reader),
                    clothImage,
                    previewImage ?: throw missingProperty("previewImage", "previewImage",
                            reader),
                    fileSize ?: throw missingProperty("fileSize", "fileSize", reader),
                    delete ?: throw missingProperty("delete", "delete", reader),
                    idPhotoPath,
                    idPhotoFace,
                    beautifyLevel,
                    clothAdjustValue,
                    humanMatting,
                    isProducedCartoonAvatar,
                    cartoonAvatar,
                    originalImage,
                    orderPortraitInfo,
                    mask0,
                    null
            )
        }
        // Applied only when the key was present: "gift": null sets the property to null, while an
        // absent key leaves whatever value Order itself starts with.
        if (mask1 != 0) {
            result.gift = gift
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Order?) {
        // A null value throws here; callers that must write null wrap the adapter with nullSafe().
        value!!
        Objects.requireNonNull<Order>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("orderId")
        // Names follow the order of the options list, each value going through the adapter
        // fromJson uses for that key.
        orderIdAdapter.toJson(writer, value.orderId)
        writer.name("userId")
        orderIdAdapter.toJson(writer, value.userId)
        writer.name("isFinished")
        isFinishedAdapter.toJson(writer, value.isFinished)
        writer.name("idSpecification")
        idSpecificationAdapter.toJson(writer, value.idSpecification)
        writer.name("photoFace")
        photoFaceAdapter.toJson(writer, value.photoFace)
        writer.name("scale")
        scaleAdapter.toJson(writer, value.scale)
        writer.name("left")
        scaleAdapter.toJson(writer, value.left)
        writer.name("top")
        scaleAdapter.toJson(writer, value.top)
        writer.name("submitTime")
        orderIdAdapter.toJson(writer, value.submitTime)
        writer.name("paymentTime")
        paymentTimeAdapter.toJson(writer, value.paymentTime)
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("totalPrice")
        scaleAdapter.toJson(writer, value.totalPrice)
        writer.name("bgColors")
        bgColorsAdapter.toJson(writer, value.bgColors)
        writer.name("clothImage")
        clothImageAdapter.toJson(writer, value.clothImage)
        writer.name("previewImage")
        photoFaceAdapter.toJson(writer, value.previewImage)
        writer.name("fileSize")
        fileSizeAdapter.toJson(writer, value.fileSize)
        writer.name("delete")
        isFinishedAdapter.toJson(writer, value.delete)
        writer.name("idPhotoPath")
        clothImageAdapter.toJson(writer, value.idPhotoPath)
        writer.name("idPhotoFace")
        idPhotoFaceAdapter.toJson(writer, value.idPhotoFace)
        writer.name("beautifyLevel")
        beautifyLevelAdapter.toJson(writer, value.beautifyLevel)
        writer.name("clothAdjustValue")
        fileSizeAdapter.toJson(writer, value.clothAdjustValue)
        writer.name("humanMatting")
        humanMattingAdapter.toJson(writer, value.humanMatting)
        writer.name("isProducedCartoonAvatar")
        isProducedCartoonAvatarAdapter.toJson(writer, value.isProducedCartoonAvatar)
        writer.name("cartoonAvatar")
        cartoonAvatarAdapter.toJson(writer, value.cartoonAvatar)
        writer.name("originalImage")
        clothImageAdapter.toJson(writer, value.originalImage)
        writer.name("orderPortraitInfo")
        orderPortraitInfoAdapter.toJson(writer, value.orderPortraitInfo)
        writer.name("gift")
        giftAdapter.toJson(writer, value.gift)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Order)"
    }
}
