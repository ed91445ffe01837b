package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogPaymentBinding
import app.ui.listeners.PaymentConfirmListener
import app.ui.listeners.PaymentMethodListener
import app.photo.model.PayMethod

class PaymentDialog(
    val amount: Float? = null,
    val onPay: (PayMethod) -> Unit = {},
    val onCancel: () -> Unit = {},
) : BaseDialog() {
    lateinit var binding: DialogPaymentBinding
    var selectedPayType = PayMethod.WEIXIN

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DialogPaymentBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)
        this.binding.secondOptionIcon.setOnClickListener(PaymentMethodListener(this, 0))
        this.binding.secondOptionLayout.setOnClickListener(PaymentConfirmListener(this, 0))
        this.binding.firstOptionLayout.setOnClickListener(PaymentMethodListener(this, 1))
        this.binding.titleText.setOnClickListener(PaymentConfirmListener(this, 1))
        this.binding.thirdOptionLayout.setOnClickListener(PaymentMethodListener(this, 2))
        this.binding.priceText.text = getString(R.string.dialog_payment_purchase, amount)
        return binding.root
    }
}
