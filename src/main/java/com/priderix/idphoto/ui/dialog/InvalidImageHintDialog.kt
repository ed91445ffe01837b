/*
 * Shows a non-cancelable hint about an unusable image and offers three choices: reselect, close or
 * continue editing. Each button dismisses the dialog; reselect and continue then run their
 * callbacks, and close runs none.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogInvalidImageHintBinding

class InvalidImageHintDialog(
    private val invalidImageHint: String = "",
    private val onReselectPhoto: () -> Unit = {},
    val onContinueEdit: () -> Unit = {}
) : BaseDialog() {

    private lateinit var binding: DialogInvalidImageHintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInvalidImageHintBinding.inflate(inflater, container, false)
        // Back presses and taps outside are ignored, so the user has to pick one of the three
        // buttons.
        dialog?.setCancelable(false)

        binding.apply {
            invalidImageHintText.text = invalidImageHint
            reselectButton.setOnClickListener {
                // Dismissing first means the callback runs after the dialog has already been asked
                // to close.
                dismiss()
                onReselectPhoto()
            }
            closeButton.setOnClickListener { dismiss() }
            continueButton.setOnClickListener {
                dismiss()
                onContinueEdit()
            }
        }
        return binding.root
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
