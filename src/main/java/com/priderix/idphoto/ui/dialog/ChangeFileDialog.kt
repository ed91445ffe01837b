/*
 * Builds a cancelable dialog whose seek bar and six clickable views are each handed a listener
 * object holding this dialog, most of them also with an integer. Through that reference the
 * listeners can reach binding, viewModel, minSize and maxSize. While the view exists, the dialog
 * also observes the order LiveData of a view model shared with the host activity.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogChangeFileBinding
import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import app.idphoto.listener.SwitchingObserver
import app.ui.listeners.ChangeFileConfirmListener
import listeners.ChangeFileSeekBarListener
import app.ui.listeners.ChangeFileSizeListener

class ChangeFileDialog : BaseDialog() {

    lateinit var binding: DialogChangeFileBinding
    val viewModel: OrderDetailViewModel by activityViewModels()
    @JvmField
    var minSize = 100
    @JvmField
    var maxSize = 300

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogChangeFileBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)

        binding.cancelText.setOnClickListener(ChangeFileConfirmListener(this, defaultValue))
        binding.seekBar.setOnSeekBarChangeListener(ChangeFileSeekBarListener(this))
        binding.option350Dpi.setOnClickListener(ChangeFileSizeListener(this, defaultValue))
        binding.option300Dpi.setOnClickListener(ChangeFileConfirmListener(this, 1))
        binding.option72Dpi.setOnClickListener(ChangeFileSizeListener(this, 1))
        binding.changeButton.setOnClickListener(ChangeFileConfirmListener(this, 2))
        binding.closeButton.setOnClickListener(ChangeFileSizeListener(this, 2))

        // Because it is bound to viewLifecycleOwner, the observer is removed when the dialog's
        // view is destroyed and does not outlive it.
        viewModel.orderLiveData.observe(viewLifecycleOwner, SwitchingObserver(this))

        return binding.root
    }

    companion object {
        const val defaultValue = 0
    }
}
