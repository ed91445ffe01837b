/*
 * Shows a two-choice picker dialog and passes the user's choice to callbacks supplied by the
 * caller. Each choice button runs its callback first and then dismisses, so the callback runs
 * while the dialog is still attached. Tapping the divider only dismisses.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogAiphotoSelectPhtoBinding

/**
 * Both callbacks default to no-ops, so a dialog built without arguments just closes on either
 * button.
 */
class AIPhotoSelectPhotoDialog(
    val onSelectPhoto: () -> Unit = {},
    @JvmField val onTakePhoto: () -> Unit = {}
) : BaseDialog() {

    private lateinit var binding: DialogAiphotoSelectPhtoBinding

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAiphotoSelectPhtoBinding.bind(inflater.inflate(R.layout.dialog_aiphoto_select_phto, container, false))
        dialog?.setCancelable(true)
        binding.selectPhotoBtn.setOnClickListener {
            onSelectPhoto()
            dismiss()
        }
        binding.photoDivider1.setOnClickListener { dismiss() }
        binding.takePhotoBtn.setOnClickListener {
            onTakePhoto()
            dismiss()
        }
        return binding.root
    }

}
