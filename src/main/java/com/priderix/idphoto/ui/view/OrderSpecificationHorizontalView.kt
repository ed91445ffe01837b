/*
 * Fills a card with an ID photo specification's name, print count, pixel and millimetre sizes and
 * DPI, then shows the given background styles as swatches in a grid. The layout is inflated into
 * this view at construction, and one adapter is built lazily and reused on every showSpecification
 * call.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderix.idphoto.R
import com.priderix.idphoto.databinding.ViewOrderSpecificationHorizontalBinding
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.adapter.BackgroundColorAdapter
import app.photo.model.BackgroundStyle

class OrderSpecificationHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes this FrameLayout's child as
     * soon as the view is constructed.
     */
    private val binding = ViewOrderSpecificationHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
    private val backgroundColorAdapter: BackgroundColorAdapter by lazy { BackgroundColorAdapter(false, true) }

    fun showSpecification(
        idSpecification: IdSpecification,
        bgColors: List<BackgroundStyle>,
        printCount: Int,
    ) {
        binding.nameText.text = idSpecification.name
        binding.countText.text = context.getString(R.string.id_num_format, printCount)
        binding.tipText.text = context.getString(R.string.specification_recommendation)
        binding.pixelSizeText.text = context.getString(R.string.format_pixel_size, idSpecification.widthPx, idSpecification.heightPx)
        binding.mmSizeText.text = context.getString(R.string.format_mm_size, idSpecification.widthMm, idSpecification.heightMm)
        binding.dpiText.text = context.getString(R.string.format_dpi, idSpecification.dpi)
        // The column count follows the specification's colour count, capped at three and floored
        // at one. For example, 2 colours give 2 columns, 0 gives 1 because a grid needs at least
        // one span, and 5 give 3.
        val layoutManager = if (idSpecification.colors.size < 3) {
            GridLayoutManager(context, idSpecification.colors.size.coerceAtLeast(1), RecyclerView.VERTICAL, false)
        } else {
            GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        }
        // A new layout manager is set on each call, so the column count tracks the latest
        // specification even though the adapter is shared.
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = backgroundColorAdapter
        // The adapter receives bgColors, not the specification's colours, so the number of
        // swatches can differ from the count used for columns.
        backgroundColorAdapter.setNewData(bgColors.toMutableList<Any>())
    }

}
