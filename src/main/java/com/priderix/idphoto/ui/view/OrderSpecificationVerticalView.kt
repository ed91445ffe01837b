/*
 * A thin wrapper that inflates its layout into itself and exposes the binding as a public Java
 * field, so callers fill its views directly; it has no logic of its own.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.priderix.idphoto.databinding.ViewOrderSpecificationVerticalBinding

class OrderSpecificationVerticalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding = ViewOrderSpecificationVerticalBinding.inflate(LayoutInflater.from(context), this, true)

}
