/*
 * Holds the state of an order preview screen: the photo specification, face adjustment, beauty
 * level, photo paths, option prices and on/off toggles, mostly as LiveData. setChangeCloth flips
 * the clothes toggle, points the preview at the changed-clothes or original photo, and then
 * rebuilds selectedPrices from the primary price and each enabled option's price.
 * updateSelectedClothes rebuilds selectedClothes from the beautify and retouch toggles, the
 * specification's colors and the chosen style. resetClick records the change-clothes answer in the
 * shared ChangeClothesTag before switching the clothes.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.PhotoPrice
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.entity.dao.OrderGift
import app.photo.model.BackgroundStyle

class OrderPreviewViewModel : ViewModel() {

    /**
     * 订单对应的证件照规格
     */
    @JvmField
    var idSpecification: IdSpecification? = null

    /**
     * 微调规格
     */
    @JvmField
    var idPhotoFace: IdPhotoFace? = null

    /**
     * 美颜等级
     */
    @JvmField
    var beautifyLevel: BeautifyLevel? = null

    /**
     * 原始照片
     */
    @JvmField
    var originalPhotoPath: String? = null
    @JvmField
    var changedClothPath: String? = null

    /**
     * 已选择的服装
     */
    val liveSelectedClothes by lazy {
        MutableLiveData<List<BackgroundStyle>>()
    }
    @JvmField
    var selectedClothStyle: BackgroundStyle? = null
    @JvmField
    var selectedIndex: Int? = null
    val livePreviewPath by lazy {
        MutableLiveData<String>()
    }

    @JvmField

    var sourcePath: String? = null

    @JvmField

    var thumbnailPath: String? = null

    @JvmField

    var resultPath: String? = null


    val liveFaceInfo by lazy {
        MutableLiveData<IdPhotoFace>()
    }

    val livePrimaryPrice by lazy {
        MutableLiveData<PhotoPrice>()
    }
    val liveClothPrice by lazy {
        MutableLiveData<PhotoPrice>()
    }
    val liveBeautyPrice by lazy {
        MutableLiveData<PhotoPrice>()
    }
    val liveBackgroundPrice by lazy {
        MutableLiveData<PhotoPrice>()
    }

    val liveChangeCloth by lazy {
        MutableLiveData(false)
    }

    /** Whether the change-clothes prompt was answered, and whether its answer is being handled. */
    class ChangeClothesTag {
        var changed = false
        /**
         * An AtomicBoolean can be tested and set in one atomic step.
         */
        val clicked = java.util.concurrent.atomic.AtomicBoolean(false)
    }

    private val changeClothesTag = ChangeClothesTag()

    /**
     * Returns the same instance on every call, so all callers share one tag.
     */
    fun getChangeClothesTag() = changeClothesTag

    /** The prompt's "change clothes" answer: the preview switches to the changed clothes. */
    fun resetClick() {
        changeClothesTag.changed = true
        setChangeCloth(true)
    }
    val liveBeautify by lazy {
        MutableLiveData(false)
    }
    val liveRetouch by lazy {
        MutableLiveData(false)
    }

    val liveOrderState by lazy {
        StateLiveData<Order>()
    }

    val liveLoading by lazy {
        MutableLiveData<OrderGift>()
    }

    @JvmField

    var selectedPrices = arrayListOf<PhotoPrice>()

    @JvmField

    var selectedClothes = listOf<BackgroundStyle>()

    /**
     * Rebuilds the list from scratch in a fixed order: primary, clothes, beauty, then background.
     * A price that is still null is skipped even if its toggle is on. For example, with primary
     * and beauty prices set, liveBeautify true and the other toggles false, the list becomes
     * [primary, beauty].
     */
    fun refreshSelectedPrices() {
        selectedPrices.clear()
        livePrimaryPrice.value?.let {
            selectedPrices.add(it)
        }
        if (liveChangeCloth.value == true) {
            liveClothPrice.value?.let {
                selectedPrices.add(it)
            }
        }
        if (liveBeautify.value == true) {
            liveBeautyPrice.value?.let {
                selectedPrices.add(it)
            }
        }
        if (liveRetouch.value == true) {
            liveBackgroundPrice.value?.let {
                selectedPrices.add(it)
            }
        }
    }

    //修改换服装状态的同时修改对应的预览图
    fun setChangeCloth(isChangeCloth: Boolean) {
        liveChangeCloth.value = isChangeCloth
        // If the chosen path is null, the preview keeps its previous value, but the toggle and the
        // prices still change.
        val path = if (isChangeCloth) changedClothPath else originalPhotoPath
        path?.let {
            livePreviewPath.value = it
        }
        "isChangeCloth: liveIdPhotoPreview.value  = ${livePreviewPath.value}"
        // Runs after the toggle is set, so the clothes price is included or dropped to match the
        // new state.
        refreshSelectedPrices()
    }

    //根据当前的状态，被选择的照片服装类型
    fun updateSelectedClothes() {
        // A toggle with no value yet counts as off.
        val isRetouch = liveRetouch.value ?: false
        val isBeautify = liveBeautify.value ?: false
        val oldValue = liveSelectedClothes.value ?: listOf()
        // Returns early without touching selectedClothes if the specification has no colors or no
        // style is chosen.
        val defaultColor = idSpecification?.colors ?: return
        val currentColorStyle = selectedClothStyle ?: return
        // The four cases are exclusive. Only the beautify-only and retouch-only cases avoid adding
        // the current style twice. When both toggles are on, no duplicate check is made, so
        // repeated entries are kept.
        mutableListOf<BackgroundStyle>().also { newColors ->
            if (isBeautify && isRetouch) {
                //全部美化 遍历已选择的内容层，换底色层
                newColors.addAll(oldValue)
                newColors.addAll(defaultColor)
            }
            if (isBeautify && !isRetouch) {
                //当前换底色 选择了换底色层
                newColors.addAll(defaultColor)
                // For example, colors [A, B] and style C give [A, B, C], while style A gives [A,
                // B].
                if (!defaultColor.contains(currentColorStyle)) {
                    newColors.add(currentColorStyle)
                }
            }
            // The result is the previous selection plus the current style if it is not already
            // present.
            if (!isBeautify && isRetouch) {
                newColors.addAll(oldValue)
                if (!oldValue.contains(currentColorStyle)) {
                    newColors.add(currentColorStyle)
                }
            }
            // With both toggles off, only the current style remains.
            if (!isBeautify && !isRetouch) {
                newColors.add(currentColorStyle)
            }
        }.also {
            // Only the plain field is updated; liveSelectedClothes is read here but never set.
            selectedClothes = it
        }
    }
}
