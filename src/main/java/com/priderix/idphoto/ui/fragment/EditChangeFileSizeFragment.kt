/*
 * Hosts the file-size panel. Seek bar changes go to a FileSizeSeekBarListener, and the shared view
 * model's specification is observed through a UiObserver for as long as this view lives. Both
 * helpers receive this fragment, and page analytics run around resume and pause.
 */
package com.priderix.idphoto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.priderix.idphoto.databinding.FragmentEditFileSizeBinding
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import com.umeng.analytics.MobclickAgent
import app.idphoto.observer.UiObserver
import ui.FileSizeSeekBarListener

class EditChangeFileSizeFragment : Fragment() {
    lateinit var binding: FragmentEditFileSizeBinding

    val viewModel by activityViewModels<PhotoEditViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentEditFileSizeBinding.inflate(inflater, container, false).also {
            binding = it
        }
        binding.seekBar.setOnSeekBarChangeListener(FileSizeSeekBarListener(this))
        // viewLifecycleOwner stops these updates once the view is destroyed, while the
        // activity-scoped view model outlives it.
        viewModel.specification.observe(viewLifecycleOwner, UiObserver(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("edit_page_change_file_size")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("edit_page_change_file_size")
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
