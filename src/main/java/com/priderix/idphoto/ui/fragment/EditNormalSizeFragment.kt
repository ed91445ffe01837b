/*
 * Builds the photo editor's horizontal size-picker list and ties it to the PhotoEditViewModel
 * shared with the host activity. On view creation the list gets a centering horizontal layout
 * manager and the adapter. Item clicks go to a handler that is given both this fragment and that
 * same layout manager. Face data from the view model is observed for as long as the view exists,
 * and analytics page events bracket the resumed state.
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
import app.idphoto.observer.UiObserver
import com.priderix.idphoto.databinding.FragmentEditNormalSizeBinding
import com.priderix.idphoto.ui.adapter.EditNormalSizeAdapter
import com.priderix.idphoto.ui.view.CenterLayoutManager
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import com.umeng.analytics.MobclickAgent

class EditNormalSizeFragment : Fragment() {

    lateinit var binding: FragmentEditNormalSizeBinding

    /**
     * Scoped to the activity, so this fragment and its sibling editor fragments read and write the
     * same model.
     */
    val viewModel: PhotoEditViewModel by activityViewModels()

    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    val adapter: EditNormalSizeAdapter by lazy { EditNormalSizeAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEditNormalSizeBinding.inflate(inflater, container, false)
        // Without a context the list gets no layout manager or adapter, but the observer below is
        // still registered.
        context?.let {
            val layoutManager = CenterLayoutManager(it, RecyclerView.HORIZONTAL, false)
            binding.sizeList.layoutManager = layoutManager
            binding.sizeList.adapter = adapter
            (binding.sizeList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter.setOnItemClickListener(MultiActionHandler(this, layoutManager))
        }
        // Tied to the view's lifecycle rather than the fragment's, so updates stop once the
        // binding's views are destroyed.
        viewModel.faceLiveData.observe(viewLifecycleOwner, UiObserver(this))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Closes the page session opened in onResume, and the page name must match that one.
        MobclickAgent.onPageEnd("edit_page_change_size_regular")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("edit_page_change_size_regular")
    }

    companion object {

        const val INITIAL_POSITION = 0
        const val initMarker = 0
    }
}
