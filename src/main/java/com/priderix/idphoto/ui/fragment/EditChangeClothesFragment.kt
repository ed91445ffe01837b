/*
 * Builds the clothes-changing panel of the photo editor. Tab and reset clicks go to listener
 * objects that receive this fragment plus an index, and the clothes are shown in a horizontal list
 * laid out by a CenterLayoutManager. The cloth data comes from the activity-scoped
 * PhotoEditViewModel: onCreateView starts loadManClothList and observes clothList through a
 * SwitchingObserver bound to the view lifecycle. The selection and tab state sits in public
 * @JvmField fields, so those outside helpers read and write it as plain fields. Page analytics
 * start in onResume and end in onPause.
 */
package com.priderix.idphoto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.priderix.idphoto.databinding.FragmentEditChangeChothesBinding
import com.priderix.idphoto.ui.adapter.ChangeClothesAdapter
import com.priderix.idphoto.ui.view.CenterLayoutManager
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import com.umeng.analytics.MobclickAgent
import app.dispatch.MultiActionHandler
import kotlinx.coroutines.launch
import app.idphoto.listener.SwitchingObserver
import app.ui.ClothesResetClickListener
import app.ui.ClothesSelectClickListener

class EditChangeClothesFragment : Fragment() {

    lateinit var binding: FragmentEditChangeChothesBinding

    val viewModel by activityViewModels<PhotoEditViewModel>()

    val adapter by lazy {
        ChangeClothesAdapter()
    }

    /**
     * The initializer gives INITIAL_INDEX (0), but onCreateView replaces it with 1 every time a
     * view is created.
     */
    @JvmField
    var initialSelection = INITIAL_INDEX

    /** Set once the first cloth pick of this tab was reported. */
    @JvmField
    var isLoaded = false

    /**
     * Starts at -1, which is outside every adapter index from 0 up.
     */
    @JvmField
    var selectedPosition = -1

    /** The list shown: 1 men's, 2 women's, 3 kids'. */
    @JvmField
    var selectedType = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentEditChangeChothesBinding.inflate(inflater, container, false).also {
            binding = it
        }
        // This runs on each view creation, so a recreated view starts again at 1 whatever the
        // earlier value was.
        initialSelection = 1

        binding.tabFirst.setOnClickListener(ClothesSelectClickListener(this, 0))
        binding.resetText.setOnClickListener(ClothesResetClickListener(this, 0))
        binding.tabSecond.setOnClickListener(ClothesSelectClickListener(this, 1))

        // If there is no context, the recycler gets no layout manager or adapter, and resetLayout
        // gets no click listener.
        context?.also {
            val centerLayoutManager = CenterLayoutManager(it, RecyclerView.HORIZONTAL, false)
            binding.clothesRecycler.also { rv ->
                rv.layoutManager = centerLayoutManager
                rv.adapter = adapter
            }
            // The click handler gets the same CenterLayoutManager instance that the recycler uses.
            adapter.setOnItemClickListener(MultiActionHandler(this, centerLayoutManager))
            (binding.clothesRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            binding.resetLayout.setOnClickListener(ClothesResetClickListener(this, 1))
        }

        // Binding to viewLifecycleOwner stops delivery when this view is destroyed, even though
        // the activity-scoped view model lives on.
        viewModel.clothList.observe(viewLifecycleOwner, SwitchingObserver(this))

        // The load starts with the men's list, which matches the default selectedType of 1.
        viewModel.viewModelScope.launch {
            viewModel.loadManClothList()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("edit_page_change_cloth")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("edit_page_change_cloth")
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val initMarker = 0
    }
}
