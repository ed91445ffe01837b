/*
 * Pays for one order. The order is fetched by orderId in a coroutine while membership prices are
 * refreshed through OpenVipViewModel. Three view models share the work. OrderPayViewModel holds
 * the order and pay type, PaymentViewModel pays the order itself, and OpenVipViewModel holds
 * membership prices, the membership order and its pay state. Six clickable views go to two
 * listener classes and seven observers to two observer classes, with each instance told apart by
 * its index. payMethod and loadingDialog are plain fields those classes can reach.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.FreePayCoroutine
import app.idphoto.coroutine.findProductOrderCoroutine
import app.idphoto.listener.OrderPayClickListener
import app.idphoto.listener.OrderPayObserver
import app.idphoto.listener.OrderPayObserver2
import app.idphoto.listener.OrderPayPayClickListener
import app.idphoto.repo.ApiErrorHandler
import app.photo.model.PayMethod
import com.blankj.utilcode.util.ConvertUtils
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityOrderPayBinding
import com.priderix.idphoto.ui.dialog.LoadingDialog
import com.priderix.idphoto.viewmodel.OpenVipViewModel
import com.priderix.idphoto.viewmodel.OrderPayViewModel
import com.priderix.idphoto.viewmodel.PaymentViewModel
import kotlinx.coroutines.launch

/**
 * Pay screen of an ID-photo order (extra "orderId"): the order's own product with Alipay or WeChat
 * Pay, or a month or year membership instead. The payment is confirmed by querying the server.
 */
class OrderPayActivity : BaseActivity() {
    lateinit var binding: ActivityOrderPayBinding
    val viewModel: OrderPayViewModel by viewModels()
    val paymentViewModel: PaymentViewModel by viewModels()
    val openVipViewModel: OpenVipViewModel by viewModels()

    @JvmField
    var payMethod = PayMethod.WEIXIN

    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 0 when the extra is missing. It is used only for the order lookup.
        val orderId = intent.getLongExtra("orderId", 0L)

        binding.ivBack.setOnClickListener(OrderPayClickListener(this, 0))
        binding.monthOptionLayout.setOnClickListener(OrderPayClickListener(this, 1))
        binding.btnWechatPay.setOnClickListener(OrderPayClickListener(this, 2))
        binding.singleOptionLayout.setOnClickListener(OrderPayPayClickListener(this, 0))
        binding.yearOptionLayout.setOnClickListener(OrderPayPayClickListener(this, 1))
        binding.btnAlipay.setOnClickListener(OrderPayPayClickListener(this, 2))

        viewModel.orderLiveData.observe(this, OrderPayObserver(this, 2))
        viewModel.payTypeLiveData.observe(this, OrderPayObserver2(this, 3))
        openVipViewModel.yearPrice.observe(this, OrderPayObserver2(this, 2))
        openVipViewModel.orderState.observe(this, OrderPayObserver(this, 1))
        // payResult is shared through ApiErrorHandler, so pay results posted there reach this
        // screen while it is at least started.
        ApiErrorHandler.payResult.observe(this, OrderPayObserver(this, 0))
        paymentViewModel.payStateLiveData.observe(this, OrderPayObserver2(this, 0))
        openVipViewModel.payState.observe(this, OrderPayObserver2(this, 1))

        // Started before the order lookup, but the two run independently and may finish in either
        // order.
        openVipViewModel.updatePrices()
        lifecycleScope.launch { findProductOrderCoroutine(viewModel, orderId) }
    }

    /** Pays the chosen membership plan: a new order for it, then [payMethod]. */
    fun startPay() {
        openVipViewModel.payWithLoginCheck()
    }

    /**
     * The free first order while its promotion holds (channel and end date in
     * PaymentViewModel.isFirstOrderPromo); otherwise the order is paid with WeChat.
     */
    fun payFree() {
        // Checked at the moment of payment, so a promotion that ended after the screen opened
        // falls through to WeChat Pay.
        if (paymentViewModel.isFirstOrderPromo()) {
            // Runs in the view model's scope, so the free payment is not cancelled if this
            // activity is destroyed.
            paymentViewModel.viewModelScope.launch { FreePayCoroutine(paymentViewModel)() }
        } else {
            paymentViewModel.launchWeixinPay()
        }
    }

    /** "¥price" with the number at [textSizeSp]. */
    fun buildPriceText(price: Int, textSizeSp: Float): CharSequence {
        val text = SpannableString("¥$price")
        // For price 25 the text is "¥25". The span starts at index 1, so only "25" takes
        // textSizeSp and the ¥ keeps the view's size. sp2px turns sp into the pixels
        // AbsoluteSizeSpan(int) expects. Price is an Int, so no decimals ever show.
        text.setSpan(AbsoluteSizeSpan(ConvertUtils.sp2px(textSizeSp)), 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    companion object {
        const val initMarker = 0
    }
}
