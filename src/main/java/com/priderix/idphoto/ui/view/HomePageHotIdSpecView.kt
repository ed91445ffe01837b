/*
 * Shows a horizontal row of ID photo specifications under a title. Taps on an item or on the title
 * go to a single OnHotIdSpecClickListener set through setOnViewClickListener. setList passes a new
 * list to the adapter, which is built lazily the first time init reads it.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.priderix.idphoto.databinding.ViewHomePageHotIdSpecBinding
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.adapter.HomePageHotIdSpecAdapter

class HomePageHotIdSpecView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    private val hotIdSpecAdapter by lazy {
        HomePageHotIdSpecAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val specification = data[position] as IdSpecification
                listener?.onSpecificationClick(specification)
            }
        }
    }

    private lateinit var binding: ViewHomePageHotIdSpecBinding

    /**
     * Readable from outside but set only through setOnViewClickListener; while null, taps are
     * ignored.
     */
    var listener: OnHotIdSpecClickListener? = null
        private set

    init {
        binding =
            ViewHomePageHotIdSpecBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = hotIdSpecAdapter
        }
        // The title serves as the "more" entry point.
        binding.titleText.setOnClickListener {
            listener?.onMoreClick()
        }
    }

    fun setList(hotIdSpecifications: List<IdSpecification>) {
        hotIdSpecAdapter.setList(hotIdSpecifications)
    }

    fun setOnViewClickListener(listener: OnHotIdSpecClickListener?) {
        this.listener = listener
    }

    interface OnHotIdSpecClickListener {

        /**
         * 更多被点击
         */
        fun onMoreClick()

        /**
         * 热门证件照规格被点击
         */
        fun onSpecificationClick(specification: IdSpecification)
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
