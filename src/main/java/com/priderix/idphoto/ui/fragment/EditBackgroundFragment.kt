/*
 * Builds the background tab from two horizontal lists that share the activity's
 * PhotoEditViewModel. The specification colours come through EditBackgroundsAdapter, and the
 * fashion colours from FashionColorCatalog through FashionColorAdapter. Taps on the first list go
 * to an ActivityCallback on this fragment. Taps on the second go to a MultiActionHandler that also
 * holds that list's layout manager. Both title texts get their own click listeners.
 */
package com.priderix.idphoto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dispatch.MultiActionHandler
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.ClickHandler
import app.idphoto.listener.SwitchingObserver
import app.idphoto.repo.FashionColorCatalog
import com.priderix.idphoto.databinding.FragmentEditBackgroundBinding
import com.priderix.idphoto.ui.adapter.EditBackgroundsAdapter
import com.priderix.idphoto.ui.adapter.FashionColorAdapter
import com.priderix.idphoto.ui.view.CenterLayoutManager
import com.priderix.idphoto.viewmodel.PhotoEditViewModel

/**
 * Background tab of the editor: the specification's colours, or the fashion colours. A pick
 * changes the editor's photo colour.
 */
class EditBackgroundFragment : Fragment() {

    lateinit var binding: FragmentEditBackgroundBinding

    val viewModel by activityViewModels<PhotoEditViewModel>()

    /**
     * Lazy, so each adapter is made on first use and then kept for the fragment's life, even when
     * its view is recreated.
     */
    val backgroundsAdapter by lazy { EditBackgroundsAdapter() }

    val fashionColorAdapter by lazy { FashionColorAdapter() }

    /** Set once the first background change of this tab was reported. */
    @JvmField
    var isInitialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditBackgroundBinding.inflate(inflater, container, false)
        val context = requireContext()
        binding.colorList.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.colorList.adapter = backgroundsAdapter
        (binding.colorList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        backgroundsAdapter.setOnItemClickListener(ActivityCallback(this))

        // Kept in a local so the fashion click handler gets the same layout manager the list uses.
        val fashionLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.templateList.layoutManager = fashionLayoutManager
        binding.templateList.adapter = fashionColorAdapter
        (binding.templateList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        fashionColorAdapter.setList(FashionColorCatalog.getFashionColors())
        fashionColorAdapter.setOnItemClickListener(MultiActionHandler(fashionLayoutManager, this))

        binding.subtitleText.setOnClickListener(ActivityClickListener(this))
        binding.titleText.setOnClickListener(ClickHandler(this))

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and a recreated view does not stack a second one.
        viewModel.specification.observe(viewLifecycleOwner, SwitchingObserver(this))
        return binding.root
    }

    companion object {
        const val initMarker = 0
        const val CLASS_INIT = 0
        const val INIT_MARKER = 0
        const val REQUEST_CODE = 0
    }
}
