/*
 * Shows a confirmation dialog for cancelling or deleting an order, with a confirm button and a
 * decline button for each case. It shares the OrderDetailViewModel that is scoped to the hosting
 * activity. Each button is handed to a listener object built from this dialog and an integer
 * argument.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.listeners.CancelOrderConfirmListener
import app.ui.listeners.CancelOrderDismissListener
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogCancelOrderBinding
import com.priderix.idphoto.viewmodel.OrderDetailViewModel

class CancelOrderDialog : BaseDialog() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so it must not be read
     * before the dialog is attached.
     */
    val viewModel: OrderDetailViewModel by activityViewModels()

    private lateinit var binding: DialogCancelOrderBinding

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCancelOrderBinding.bind(inflater.inflate(R.layout.dialog_cancel_order, container, false))
        dialog?.setCancelable(true)
        // Both confirm buttons delete the order through the view model; the back buttons dismiss.
        binding.yesCancelBtn.setOnClickListener(CancelOrderConfirmListener(this, 1))
        binding.cancelNoId.setOnClickListener(CancelOrderDismissListener(this, 0))
        binding.yesDeleteBtn.setOnClickListener(CancelOrderConfirmListener(this, 1))
        binding.cancelDeleteBtn.setOnClickListener(CancelOrderDismissListener(this, 1))
        return binding.root
    }

}
