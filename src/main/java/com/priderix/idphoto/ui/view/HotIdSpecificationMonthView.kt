/*
 * Shows a vertical list of ID photo specifications under a month title. Item taps are passed as
 * the tapped IdSpecification to a listener set through setOnViewClickListener; since it is a fun
 * interface, that listener can be given as a lambda.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.priderix.idphoto.databinding.ViewHotIdSpecMonthBinding
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.adapter.HotIdSpecAdapter

class HotIdSpecificationMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Built on first access, which is the adapter assignment in init.
     */
    private val hotIdSpecAdapter by lazy {
        HotIdSpecAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val specification = data[position] as IdSpecification
                listener?.onSpecificationClick(specification)
            }
        }
    }

    lateinit var binding: ViewHotIdSpecMonthBinding

    /**
     * Set only through setOnViewClickListener; while null, item taps do nothing.
     */
    var listener: OnHotIdSpecMonthClickListener? = null
        private set

    init {
        binding =
            ViewHotIdSpecMonthBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = hotIdSpecAdapter
        }
    }

    fun setList(idSpecifications: List<IdSpecification>) {
        hotIdSpecAdapter.setList(idSpecifications)
    }

    fun setOnViewClickListener(listener: OnHotIdSpecMonthClickListener?) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        // Changes only the header text; the list is left as it is.
        binding.monthText.text = title
    }

    fun interface OnHotIdSpecMonthClickListener {

        /**
         * 热门证件照规格被点击
         */
        fun onSpecificationClick(specification: IdSpecification)
    }
}
