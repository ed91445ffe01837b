/*
 * Shows a pair of arrow buttons that report decrease and increase taps to a listener, with taps on
 * each button debounced to one per 500 ms. updateArrowState, given the current offset, swaps the
 * arrow images and locks an arrow once the offset reaches its limit of 15 in that direction.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClickUtils
import com.priderix.idphoto.databinding.ViewClothAdjustBinding

class ClothAdjustView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: ViewClothAdjustBinding
    /**
     * Exposed as a plain Java field, so it can be assigned directly as well as through
     * setOnClothAdjustListener; while null, taps do nothing.
     */
    @JvmField
    var listener: OnClothAdjustListener? = null

    init {
        binding = ViewClothAdjustBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        ClickUtils.applySingleDebouncing(binding.secondImage, 500L) {
            listener?.onIncreaseClick()
        }
        ClickUtils.applySingleDebouncing(binding.firstImage, 500L) {
            listener?.onDecreaseClick()
        }
    }

    fun setOnClothAdjustListener(onClothAdjustListener: OnClothAdjustListener) {
        this.listener = onClothAdjustListener
    }

    /**
     * At -15 or below only the first arrow is locked, and at 15 or above only the second; anything
     * from -14 to 14 restores both, e.g. offset 0 re-enables both, while -15 leaves the second
     * arrow as it was.
     */
    fun updateArrowState(offset: Int) {
        if (offset <= -15) {
            binding.firstImage.setImageResource(2131165375)
            binding.firstImage.isClickable = false
        }
        if (offset >= 15) {
            binding.secondImage.setImageResource(2131165377)
            binding.secondImage.isClickable = false
        }
        if (offset > -15 && offset < 15) {
            binding.secondImage.setImageResource(2131165376)
            binding.secondImage.isClickable = true
            binding.firstImage.setImageResource(2131165374)
            binding.firstImage.isClickable = true
        }
    }

    interface OnClothAdjustListener {

        fun onIncreaseClick()

        fun onDecreaseClick()
    }

    companion object {

        const val INITIAL_OFFSET = 0
    }
}
