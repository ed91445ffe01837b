/*
 * Renders one order-history row per Order: submit time, order number, price, cover image,
 * specification name and size, and completion or payment state. AI photo orders follow their own
 * path, keyed on the portrait task status: only status 9 shows the price, the first result image
 * and the payment section. Other statuses show either an error with a status button or an
 * in-progress label, and they stop before the payment section. Every other order type loads its
 * cover through OrderCoverLoader in a coroutine on the adapter's scope.
 */
package com.priderix.idphoto.ui.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.dao.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.photo.model.PhotoCategory
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_order) {

    /**
     * Main dispatcher plus SupervisorJob: cover loads run on the UI thread, and one failing load
     * does not cancel the others launched here.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        // Registers the task-status button for the base adapter's child-click callback, so the
        // owner can handle taps on it apart from row taps.
        addChildClickViewIds(R.id.tv_ai_photo_task_status)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val tvOrderTitle = holder.getView<TextView>(R.id.tv_order_title)
        val tvOrderNumber = holder.getView<TextView>(R.id.tv_order_number)
        val tvOrderIsFinished = holder.getView<TextView>(R.id.tv_order_isFinished)
        val ivOrderIdPhotoCover = holder.getView<ImageView>(R.id.iv_order_id_photo_cover)
        val tvOrderAlbumName = holder.getView<TextView>(R.id.tv_order_album_name)
        val tvOrderIdPhotoSpecification =
            holder.getView<TextView>(R.id.tv_order_id_photo_specification)
        val tvOrderIdPhotoSizeMm = holder.getView<TextView>(R.id.tv_order_id_photo_size_mm)
        val tvPrice = holder.getView<TextView>(R.id.tv_order_id_photo_price)
        val btnOrderContinueToPay = holder.getView<TextView>(R.id.btn_order_continue_to_pay)
        val tvOrderPaidAction = holder.getView<TextView>(R.id.tv_order_paid_action)
        val viewOrderIsNotFinished = holder.getView<View>(R.id.view_order_is_not_finished)
        val tvAiPhotoStatus = holder.getView<TextView>(R.id.tv_ai_photo_status)
        val tvTaskErrorMessage = holder.getView<TextView>(R.id.tv_ai_photo_task_error_message)
        val tvTaskStatus = holder.getView<TextView>(R.id.tv_ai_photo_task_status)
        // Reset on every bind so that a recycled row which last showed a failed AI task does not
        // keep its error views. Only the failure branch below shows them again.
        tvTaskStatus.visibility = View.GONE
        tvTaskErrorMessage.visibility = View.GONE
        val order = item as Order
        //1、设置标题
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // The formatter is built on each bind. Locale.ENGLISH keeps the output independent of the
        // device locale, and Date reads submitTime as epoch milliseconds.
        tvOrderTitle.text = TimeUtils.date2String(Date(order.submitTime), formatter)
        //2、设置订单号
        tvOrderNumber.text = context.getString(R.string.order_number, "${order.orderId}")
        //5、证件价格
        tvPrice.text = context.getString(R.string.item_his_price_text, order.totalPrice)

        if (order.idSpecification.type == PhotoCategory.AI_PHOTO) {
            // A null portrait info or task result makes the status null, so such orders take the
            // not-9 branch and have their price hidden.
            if (order.orderPortraitInfo?.taskResult?.taskStatus == 9) {
                tvPrice.visibility = View.VISIBLE
                tvAiPhotoStatus.visibility = View.GONE
            } else {
                tvPrice.visibility = View.INVISIBLE
                // Status 4 or 2 shows the error text, falling back to a fixed failure message when
                // errorInfo is null, plus the status button. Any other value, including null,
                // shows the in-progress label.
                when (order.orderPortraitInfo?.taskResult?.taskStatus in listOf(4, 2)) {
                    true -> {
                        tvTaskErrorMessage.text =
                            order.orderPortraitInfo?.taskResult?.errorInfo ?: "制作失败"
                        tvTaskErrorMessage.visibility = View.VISIBLE
                        tvTaskStatus.visibility = View.VISIBLE
                        tvAiPhotoStatus.visibility = View.GONE
                    }
                    else -> {
                        tvAiPhotoStatus.text = "制作中..."
                        tvAiPhotoStatus.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            tvPrice.visibility = View.VISIBLE
            tvAiPhotoStatus.visibility = View.GONE
        }

        // The cover source also depends on status 9. Before it, the portrait's coverUrl is
        // center-cropped and then given rounded corners of radius 5 px. At 9 the first target
        // image is used, and an empty targetList gives firstOrNull a null URL.
        if (order.idSpecification.type == PhotoCategory.AI_PHOTO) {
            if (order.orderPortraitInfo?.taskResult?.taskStatus != 9) {
                //封面图展示方案
                val radius = 5
                val corner = 1
                // Transformations apply in the listed order: CenterCrop first, then
                // rounded corners.
                val transformations = MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCorners(radius)
                )
                Glide.with(ivOrderIdPhotoCover).load(order.orderPortraitInfo?.aiPortrait?.coverUrl)
                    .apply(RequestOptions.bitmapTransform(transformations)).into(ivOrderIdPhotoCover)
            } else {
                Glide.with(ivOrderIdPhotoCover)
                    .load(order.orderPortraitInfo?.taskResult?.targetList?.firstOrNull()?.url)
                    .centerCrop()
                    .into(ivOrderIdPhotoCover)
            }
        } else {
            //3、相册封面
            scope.launch {
                // The loader gets the order, the target view and this adapter, and runs in a
                // coroutine on the main dispatcher, so it may finish after convert has returned.
                OrderCoverLoader(order, ivOrderIdPhotoCover, this@OrderAdapter)()
            }
        }
        val idSpecification = order.idSpecification
        //4、证件类型
        tvOrderAlbumName.text = if (idSpecification.type == PhotoCategory.AI_PHOTO) {
            "个人形象照-${order.orderPortraitInfo?.aiPortrait?.portraitName}"
        } else {
            idSpecification.name
        }
        // 设置订单证件规格信息
        if (idSpecification.type == PhotoCategory.AI_PHOTO) {
            // Shows the number of portrait templates, or 0 when any link in the chain is null.
            tvOrderIdPhotoSpecification.text =
                "${order.orderPortraitInfo?.aiPortrait?.templates?.size ?: 0}张"
        } else {
            tvOrderIdPhotoSpecification.text =
                context.getString(
                    R.string.order_size,
                    idSpecification.widthPx,
                    idSpecification.heightPx
                )
        }
        tvOrderIdPhotoSizeMm.text = context.getString(
            R.string.template_order_mm,
            idSpecification.widthMm,
            idSpecification.heightMm
        )
        //切换证件尺寸信息的显示与隐藏
        when (idSpecification.type) {
            PhotoCategory.NORMAL -> {
                tvOrderIdPhotoSpecification.visibility = View.VISIBLE
                tvOrderIdPhotoSizeMm.visibility = View.VISIBLE
            }
            PhotoCategory.AI_PHOTO -> {
                tvOrderIdPhotoSpecification.visibility = View.VISIBLE
                tvOrderIdPhotoSizeMm.visibility = View.GONE
            }
            PhotoCategory.CHANGE_BACKGROUND,
            PhotoCategory.HUMAN_MATTING,
            PhotoCategory.CARTOON_AVATAR,
            PhotoCategory.CHANGE_FILE_SIZE -> {
                tvOrderIdPhotoSpecification.visibility = View.GONE
                tvOrderIdPhotoSizeMm.visibility = View.GONE
            }
            else -> {}
        }
        // AI orders not yet at status 9 hide the whole completion and payment area and return. The
        // isFinished check below therefore applies only to status-9 AI orders and to non-AI
        // orders.
        if (order.idSpecification.type == PhotoCategory.AI_PHOTO) {
            if (order.orderPortraitInfo?.taskResult?.taskStatus == 9) {
                tvOrderIsFinished.visibility = View.VISIBLE
            } else {
                tvOrderIsFinished.visibility = View.GONE
                tvOrderPaidAction.visibility = View.GONE
                btnOrderContinueToPay.visibility = View.GONE
                viewOrderIsNotFinished.visibility = View.GONE
                return
            }
        } else {
            tvOrderIsFinished.visibility = View.VISIBLE
        }

        //6、订单是否完成
        if (order.isFinished) {
            tvOrderIsFinished.text = "已完成"
            tvOrderIsFinished.setTextColor(Color.parseColor("#FF333333"))
            tvOrderPaidAction.visibility = View.VISIBLE
            btnOrderContinueToPay.visibility = View.GONE
            viewOrderIsNotFinished.visibility = View.GONE
        } else {
            tvOrderIsFinished.text = "未支付"
            tvOrderIsFinished.setTextColor(Color.parseColor("#FFF5654D"))
            tvOrderPaidAction.visibility = View.GONE
            btnOrderContinueToPay.visibility = View.VISIBLE
            viewOrderIsNotFinished.visibility = View.VISIBLE
        }
    }

}
