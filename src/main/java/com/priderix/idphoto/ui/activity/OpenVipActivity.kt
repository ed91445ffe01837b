/*
 * Membership purchase screen. Clicks choose a plan and start payment. Six observers redraw the
 * screen from the view model's prices, chosen product, order and pay states, and from the shared
 * payResult. Each observer class is registered with indexes 0 to 2, which tell its instances
 * apart. updatePrices is called last, after every observer is in place.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.idphoto.listener.OpenVipClickListener
import app.idphoto.listener.OpenVipPaymentObserver
import app.idphoto.listener.OpenVipPlanObserver
import app.idphoto.repo.ApiErrorHandler
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityOpenVipBinding
import com.priderix.idphoto.ui.dialog.LoadingDialog
import com.priderix.idphoto.viewmodel.OpenVipViewModel

/**
 * Membership: the month and year plans from the app config; paying creates the order, the payment
 * dialog picks WeChat Pay or Alipay, and a paid order refreshes the user's VIP state.
 */
class OpenVipActivity : BaseActivity() {

    lateinit var binding: ActivityOpenVipBinding
    /**
     * Starts null. Code holding this activity reaches it as a plain field.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    val viewModel: OpenVipViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backImage.setOnClickListener(OpenVipClickListener(this, 0))
        // The month plan is chosen inline by setting productCode. Its observer,
        // OpenVipPlanObserver with index 1, then runs with the new code.
        binding.monthPlanLayout.setOnClickListener { viewModel.productCode.value = "id_photo_vip_month" }
        binding.yearPlanLayout.setOnClickListener(OpenVipClickListener(this, 1))
        binding.memberAgreementText.setOnClickListener(OpenVipClickListener(this, 2))
        // Payment is started in the view model; the click itself does nothing else here.
        binding.payButton.setOnClickListener { viewModel.payWithLoginCheck() }

        viewModel.monthPrice.observe(this, OpenVipPaymentObserver(this, 0))
        viewModel.orderState.observe(this, OpenVipPaymentObserver(this, 1))
        // payResult lives in ApiErrorHandler rather than in this screen's view model. Results
        // posted there reach this observer while the screen is at least started.
        ApiErrorHandler.payResult.observe(this, OpenVipPaymentObserver(this, 2))
        viewModel.yearPrice.observe(this, OpenVipPlanObserver(this, 0))
        viewModel.productCode.observe(this, OpenVipPlanObserver(this, 1))
        viewModel.payState.observe(this, OpenVipPlanObserver(this, 2))

        // Called after every observer is registered, so each first price reaches an observer that
        // is already in place.
        viewModel.updatePrices()
    }

    companion object {
        const val CLASS_INIT = 0
        const val REQUEST_CODE = 0
    }
}
