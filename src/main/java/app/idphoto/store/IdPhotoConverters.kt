/*
 * Room type converters store photo-related objects and lists as JSON text columns and read them
 * back. Each adapter is created lazily on first use. It is shared by a to-JSON and from-JSON pair,
 * so stored text is decoded by the same adapter that wrote it. Single-object adapters are
 * generated JsonAdapter classes built on MoshiHelper.moshi. List adapters come from a separately
 * built default Moshi instance.
 */
package app.idphoto.store

import androidx.room.TypeConverter
import app.json.MoshiHelper
import app.photo.model.BackgroundStyle
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.beautifier.entity.BeautifyLevelJsonAdapter
import com.priderix.idphoto.entity.PortraitTaskIdJsonAdapter
import com.priderix.idphoto.entity.PortraitTaskResultJsonAdapter
import com.priderix.idphoto.entity.api.AIPortraitJsonAdapter
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter
import com.priderix.idphoto.entity.api.ImageUrlData
import com.priderix.idphoto.entity.api.PhotoPrice
import com.priderix.idphoto.entity.dao.CartoonAvatar
import com.priderix.idphoto.entity.dao.CartoonAvatarJsonAdapter
import com.priderix.idphoto.entity.dao.HumanMatting
import com.priderix.idphoto.entity.dao.HumanMattingJsonAdapter
import com.priderix.idphoto.entity.dao.OrderPortraitInfo
import com.priderix.idphoto.entity.dao.OrderPortraitInfoJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every adapter field is lazy, so creating an instance builds no Moshi adapter until a converter
 * method first touches that field.
 */
class IdPhotoConverters {
    private val priceAdapter by lazy {
        // A class literal alone loses the element type. Types.newParameterizedType with
        // MutableList::class.java, which is java.util.List at runtime, and PhotoPrice gives the
        // List<PhotoPrice> type that Moshi needs.
        val priceType = Types.newParameterizedType(MutableList::class.java, PhotoPrice::class.java)
        // This uses a new default Moshi rather than MoshiHelper.moshi, so adapters registered only
        // on that shared instance do not apply to these list adapters.
        Moshi.Builder().build().adapter<List<PhotoPrice>>(priceType)
    }
    private val colorAdapter by lazy {
        val priceType = Types.newParameterizedType(
            MutableList::class.java, BackgroundStyle::class.java
        )
        Moshi.Builder().build().adapter<List<BackgroundStyle>>(priceType)
    }
    /**
     * Generated adapter classes take a Moshi instance so they can look up adapters for their
     * nested property types.
     */
    private val specificationAdapter by lazy { IdSpecificationJsonAdapter(MoshiHelper.moshi) }
    private val faceAdapter by lazy { IdPhotoFaceJsonAdapter(MoshiHelper.moshi) }
    private val beautifyLevelAdapter by lazy { BeautifyLevelJsonAdapter(MoshiHelper.moshi) }
    private val mattingAdapter by lazy { HumanMattingJsonAdapter(MoshiHelper.moshi) }
    private val avatarAdapter by lazy { CartoonAvatarJsonAdapter(MoshiHelper.moshi) }
    private val portraitTaskIdAdapter by lazy { PortraitTaskIdJsonAdapter(MoshiHelper.moshi) }
    private val orderPortraitInfoAdapter by lazy { OrderPortraitInfoJsonAdapter(MoshiHelper.moshi) }
    private val aiPortraitAdapter by lazy { AIPortraitJsonAdapter(MoshiHelper.moshi) }
    private val imageUrlListAdapter by lazy {
        val urlListType = Types.newParameterizedType(
            MutableList::class.java, ImageUrlData::class.java
        )
        Moshi.Builder().build().adapter<List<ImageUrlData>>(urlListType)
    }
    private val portraitTaskResultAdapter by lazy {
        PortraitTaskResultJsonAdapter(MoshiHelper.moshi)
    }

    /**
     * The whole list is encoded into one column, and an empty list is stored as "[]".
     * toPhotoColors reverses it.
     */
    @TypeConverter
    fun photoColorsToJson(photoColors: List<BackgroundStyle>): String = colorAdapter.toJson(photoColors)

    @TypeConverter
    fun photoPricesToJson(photoPrices: List<PhotoPrice>): String = priceAdapter.toJson(photoPrices)

    /**
     * The column must be non-null here. fromJson returns null if the stored text is the JSON
     * literal null and throws on malformed text.
     */
    @TypeConverter
    fun toPhotoColors(json: String): List<BackgroundStyle>? = colorAdapter.fromJson(json)

    @TypeConverter
    fun toPhotoPrices(json: String): List<PhotoPrice>? = priceAdapter.fromJson(json)

    /**
     * Like the list decoders, this takes a non-null column and passes it straight to the adapter.
     */
    @TypeConverter
    fun toIdSpecification(json: String): IdSpecification? = specificationAdapter.fromJson(json)

    /**
     * A null column short-circuits to null without touching the adapter, so rows without a face
     * still load. The next four decoders follow the same pattern.
     */
    @TypeConverter
    fun toIdPhotoFace(json: String?): IdPhotoFace? = json?.let { faceAdapter.fromJson(json) }

    @TypeConverter
    fun toOrderPortraitInfo(json: String?): OrderPortraitInfo? = json?.let { orderPortraitInfoAdapter.fromJson(json) }

    @TypeConverter
    fun toBeautifyLevel(json: String?): BeautifyLevel? = json?.let { beautifyLevelAdapter.fromJson(json) }

    @TypeConverter
    fun toHumanMatting(json: String?): HumanMatting? = json?.let { mattingAdapter.fromJson(json) }

    @TypeConverter
    fun toCartoonAvatar(json: String?): CartoonAvatar? = json?.let { avatarAdapter.fromJson(json) }

    /**
     * This is the inverse of toIdSpecification. Both use specificationAdapter, so the field names
     * written here match the ones read back.
     */
    @TypeConverter
    fun idSpecificationToJson(value: IdSpecification): String = specificationAdapter.toJson(value)

    @TypeConverter
    fun idPhotoFaceToJson(value: IdPhotoFace): String = faceAdapter.toJson(value)

    /**
     * The encoders take non-null values only, unlike the nullable-input decoders above.
     */
    @TypeConverter
    fun beautifyLevelToJson(value: BeautifyLevel): String = beautifyLevelAdapter.toJson(value)

    @TypeConverter
    fun humanMattingToJson(value: HumanMatting): String = mattingAdapter.toJson(value)

    @TypeConverter
    fun cartoonAvatarToJson(value: CartoonAvatar): String = avatarAdapter.toJson(value)

    /**
     * This pairs with toOrderPortraitInfo through the same orderPortraitInfoAdapter.
     */
    @TypeConverter
    fun orderPortraitInfoToJson(value: OrderPortraitInfo): String = orderPortraitInfoAdapter.toJson(value)
}
