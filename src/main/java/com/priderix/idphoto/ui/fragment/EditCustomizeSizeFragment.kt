/*
 * Collects a custom photo size in pixels. Text watchers on the height and width fields and a root
 * click listener each receive this fragment. validateSize checks what was typed and, only when
 * every check passes, publishes a BackgroundItem to the shared view model's resultState. onPause
 * ends the analytics page and hides the soft keyboard from both fields.
 */
package com.priderix.idphoto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.photo.model.BackgroundItem
import com.blankj.utilcode.util.KeyboardUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.databinding.FragmentEditCustomizeSizeBinding
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import com.umeng.analytics.MobclickAgent
import app.idphoto.listener.ActivityClickListener
import ui.HeightTextWatcher
import ui.WidthTextWatcher

class EditCustomizeSizeFragment : Fragment() {

    val viewModel by activityViewModels<PhotoEditViewModel>()

    lateinit var binding: FragmentEditCustomizeSizeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentEditCustomizeSizeBinding.inflate(inflater, container, false).also {
            binding = it
        }
        binding.root.setOnClickListener(ActivityClickListener(this))
        binding.heightEdit.addTextChangedListener(HeightTextWatcher(this))
        binding.widthEdit.addTextChangedListener(WidthTextWatcher(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("edit_page_change_size_custom")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("edit_page_change_size_custom")
        // Both fields are cleared of the keyboard on pause, so a keyboard opened for either one
        // does not stay up after the panel leaves the foreground.
        KeyboardUtils.hideSoftInput(binding.widthEdit)
        KeyboardUtils.hideSoftInput(binding.heightEdit)
    }

    companion object {

        const val INITIAL_INDEX = 0

        @JvmStatic
        fun validateSize(fragment: EditCustomizeSizeFragment) {
            val errorText = fragment.binding.unitText
            errorText.visibility = View.VISIBLE
            val heightStr = fragment.binding.heightEdit.text?.toString()
            val widthStr = fragment.binding.widthEdit.text?.toString()
            // A null or empty height is reported before width is looked at, so with both fields
            // empty only the height error is shown.
            if (heightStr == null || heightStr.isEmpty()) {
                errorText.setText(R.string.error_invalid_height)
            } else if (widthStr == null || widthStr.isEmpty()) {
                errorText.setText(R.string.error_invalid_width)
            } else {
                // toInt throws NumberFormatException for text that is not a plain integer in Int
                // range, and nothing in this method catches it.
                val height = heightStr.toInt()
                val width = widthStr.toInt()
                // Both bounds are inclusive: 90 and 1050 pass, while 89 and 1051 fail.
                if (height !in 90..1050) {
                    errorText.setText(R.string.error_invalid_height)
                } else if (width !in 90..1050) {
                    errorText.setText(R.string.error_invalid_width)
                } else {
                    // The ratio is height over width. For example, 413 by 295 gives 1.4 and
                    // passes, while 1000 by 400 gives 2.5 and fails.
                    val ratio = height.toFloat() / width.toFloat()
                    if (ratio !in 0.5f..2.0f) {
                        errorText.setText(R.string.error_invalid_ratio)
                    } else {
                        // The millimetre values are truncated, not rounded. For example, width 295
                        // gives 295/300*25.4 = 24.98, stored as 24, and height 413 gives 34.97,
                        // stored as 34.
                        errorText.visibility = View.GONE
                        // pixels at 300 dpi converted to millimetres
                        val backgroundItem = BackgroundItem(
                            "自定义",
                            width,
                            height,
                            (width / 300.0 * 25.4).toInt(),
                            (height / 300.0 * 25.4).toInt()
                        )
                        // Only the fully valid path reaches this line; every failed check leaves
                        // resultState unchanged.
                        fragment.viewModel.resultState.value = backgroundItem
                    }
                }
            }
        }
    }
}
