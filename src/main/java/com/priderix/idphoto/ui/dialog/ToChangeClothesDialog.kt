/*
 * Presents a non-cancelable prompt tied to the activity-scoped OrderPreviewViewModel, so its
 * actions change state that the host screen also holds. Two views forward to the view model's
 * reset handler without closing the dialog. The outer layout clears the change-clothes tag before
 * dismissing.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogToChangeClothesBinding
import com.priderix.idphoto.viewmodel.OrderPreviewViewModel

class ToChangeClothesDialog : BaseDialog() {

    private lateinit var binding: DialogToChangeClothesBinding
    private val viewModel: OrderPreviewViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogToChangeClothesBinding.inflate(inflater, container, false)
        dialog?.setCancelable(false)

        binding.secondImageView.setOnClickListener {
            viewModel.resetClick()
        }
        binding.thirdTextView.setOnClickListener {
            viewModel.resetClick()
        }
        // Both tag fields are cleared before dismissing, leaving the tag unchanged and unclicked
        // for whoever reads it next.
        binding.layout.setOnClickListener {
            viewModel.getChangeClothesTag().changed = false
            viewModel.getChangeClothesTag().clicked.set(false)
            dismissAllowingStateLoss()
        }

        return binding.root
    }
}
