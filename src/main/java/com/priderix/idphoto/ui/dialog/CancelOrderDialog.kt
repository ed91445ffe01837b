package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogCancelOrderBinding
import com.priderix.idphoto.viewmodel.OrderDetailViewModel

class CancelOrderDialog : BaseDialog() {

    /**
     * Scoped to the host activity, so this is the same OrderDetailViewModel instance the activity
     * and its other fragments get.
     */
    private val viewModel: OrderDetailViewModel by activityViewModels()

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
        // All four buttons, confirm and back alike, only dismiss. None of them touches the view
        // model.
        binding.yesCancelBtn.setOnClickListener { dismiss() }
        binding.cancelNoId.setOnClickListener { dismiss() }
        binding.yesDeleteBtn.setOnClickListener { dismiss() }
        binding.cancelDeleteBtn.setOnClickListener { dismiss() }
        return binding.root
    }

}
