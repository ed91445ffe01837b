/*
 * Asks the user to choose a payment method for amount and to confirm it. Two listener classes,
 * each given this dialog and an index, are attached to the layout's views. selectedPayType starts
 * as WEIXIN, and onPay and onCancel default to no-ops.
 */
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

/**
 * Every parameter has a default, so the dialog can also be built with no arguments.
 */
class PaymentDialog(
    val amount: Float? = null,
    @JvmField val onPay: (PayMethod) -> Unit = {},
    @JvmField val onCancel: () -> Unit = {},
) : BaseDialog() {
    lateinit var binding: DialogPaymentBinding
    @JvmField
    var selectedPayType = PayMethod.WEIXIN

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DialogPaymentBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)
        // The index tells each shared listener class which view it is attached to:
        // PaymentMethodListener takes 0, 1 and 2, and PaymentConfirmListener takes 0 and 1.
        this.binding.fourthImageView.setOnClickListener(PaymentMethodListener(this, 0))
        this.binding.secondLayout.setOnClickListener(PaymentConfirmListener(this, 0))
        this.binding.firstLayout.setOnClickListener(PaymentMethodListener(this, 1))
        this.binding.secondTextView.setOnClickListener(PaymentConfirmListener(this, 1))
        this.binding.thirdLayout.setOnClickListener(PaymentMethodListener(this, 2))
        // amount is the format argument of the purchase string; a null amount is passed through as
        // null.
        this.binding.thirdTextView.text = getString(R.string.dialog_payment_purchase, amount)
        return binding.root
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
