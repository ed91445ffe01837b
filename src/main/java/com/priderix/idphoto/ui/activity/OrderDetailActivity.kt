/*
 * Shows one stored order. onCreate reads orderId and wires nine clickable views to two listener
 * classes, told apart by an index. It then asks the view model for the order, checking its state
 * only when checkOrderState is set. Four observers redraw from the order, a boolean, the photo
 * bitmap and the save state. A successful payment on PaymentViewModel runs the same lookup again
 * without the state check. runWithPermission gates album work behind the media permission.
 */
package com.priderix.idphoto.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.dispatch.MultiActionHandler
import app.idphoto.listener.ExplainPermissionListener
import app.idphoto.listener.OrderDetailActionListener
import app.idphoto.listener.OrderDetailClickListener
import app.idphoto.listener.OrderDetailDataObserver
import app.idphoto.listener.OrderDetailStateObserver
import com.blankj.utilcode.util.PermissionUtils
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.databinding.ActivityOrderDetailBinding
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.dialog.LoadingDialog
import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import com.priderix.idphoto.viewmodel.PaymentViewModel

/**
 * Order detail page: the order from Room (extras "orderId" and "checkOrderState"), its photo and
 * print sheet, saving, pay, change file size, copy the order id, cancel.
 */
class OrderDetailActivity : BaseActivity() {
    lateinit var binding: ActivityOrderDetailBinding
    val viewModel: OrderDetailViewModel by viewModels()
    val paymentViewModel: PaymentViewModel by viewModels()

    /**
     * Starts null and is not set in this class. The listeners and observers given this activity
     * reach it as a plain field.
     */
    @JvmField
    var idSpecification: IdSpecification? = null

    /**
     * 0 when the intent has no orderId. The same id drives the first lookup and the reload after
     * payment.
     */
    @JvmField
    var orderId: Long = 0

    /**
     * Starts null. Handlers holding this activity reach it as a plain field.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        orderId = intent.getLongExtra("orderId", 0L)

        binding.ivBack.setOnClickListener(OrderDetailActionListener(this, 0))
        binding.tvCancelOrder.setOnClickListener(OrderDetailActionListener(this, 1))
        binding.tvCartoon.setOnClickListener(OrderDetailActionListener(this, 2))
        binding.btnDownloadHd.setOnClickListener(OrderDetailActionListener(this, 3))
        binding.tvFreePay.setOnClickListener(OrderDetailActionListener(this, 4))
        binding.btnPay.setOnClickListener(OrderDetailClickListener(this, 0))
        binding.tvChangeFileSize.setOnClickListener(OrderDetailClickListener(this, 1))
        binding.btnDownload.setOnClickListener(OrderDetailClickListener(this, 2))
        binding.tvCopyOrderId.setOnClickListener(OrderDetailClickListener(this, 3))
        // The free first order is offered only while its promotion holds.
        binding.tvFreePay.visibility = if (paymentViewModel.isFirstOrderPromo()) View.VISIBLE else View.GONE

        viewModel.orderLiveData.observe(this, OrderDetailDataObserver(this, 0))
        viewModel.boolLiveData.observe(this, OrderDetailDataObserver(this, 1))
        viewModel.bitmapLiveData.observe(this, OrderDetailStateObserver(this, 0))
        viewModel.saveState.observe(this, OrderDetailStateObserver(this, 1))
        // A free payment marks the order paid: show it again from Room.
        paymentViewModel.payStateLiveData.observe(this, Observer {
            // Any state other than SUCCESS is ignored here. Passing false skips the state check on
            // the reload.
            if (it.state == StateData.State.SUCCESS) viewModel.findOrderByOrderId(orderId, false)
        })
        // A missing checkOrderState extra means false.
        viewModel.findOrderByOrderId(orderId, intent.getBooleanExtra("checkOrderState", false))
    }

    /** Runs [onAllow] once the album permission is granted, as the other album screens ask it. */
    fun runWithPermission(onAllow: () -> Unit) {
        // API 33 and up asks for READ_MEDIA_IMAGES. Older versions pass PermissionUtils' STORAGE
        // group name, which it expands to the external-storage permissions. The explain listener
        // runs before the system dialog, and the callback is built from onAllow and this activity.
        PermissionUtils.permission(if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else "STORAGE")
            .explain(ExplainPermissionListener.galleryExplainListener)
            .callback(MultiActionHandler(onAllow, this))
            .request()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
