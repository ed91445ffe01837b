/*
 * Shows a cancelable guide for a FamilyProduct by filling three image views from the product and
 * moving a layout guideline to the product's download position. With no product, the layout keeps
 * the images and guideline from its XML. All setup happens in onCreateView, so the product must be
 * passed to the constructor before the dialog is shown.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.priderix.idphoto.R
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.ClickHandler
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogFamilyProductGuideBinding
import com.priderix.idphoto.entity.FamilyProduct

class FamilyProductGuideDialog(val product: FamilyProduct? = null) : BaseDialog() {

    private lateinit var binding: DialogFamilyProductGuideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFamilyProductGuideBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)

        // The whole content area and the second image each get a listener object built from this
        // dialog.
        binding.contentLayout.setOnClickListener(ActivityClickListener(this))
        binding.secondImage.setOnClickListener(ClickHandler(this))

        product?.let {
            binding.firstImage.setImageResource(it.backgroundImage)
            // The foreground image is optional; when it is null, the third image keeps whatever
            // the layout gives it.
            it.foregroundImage?.let { resId -> binding.thirdImage.setImageResource(resId) }
            binding.secondImage.setImageResource(it.downloadIcon)

            // Move the guideline to the product's position
            val constraintSet = ConstraintSet()
            // Cloning copies every current constraint first, so applyTo changes only the guideline
            // instead of dropping the rest; a percent of 0.5, for example, puts the guideline at
            // the middle of contentLayout.
            constraintSet.clone(binding.contentLayout)
            constraintSet.setGuidelinePercent(R.id.centerGuideline, it.downloadPosition)
            constraintSet.applyTo(binding.contentLayout)
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
