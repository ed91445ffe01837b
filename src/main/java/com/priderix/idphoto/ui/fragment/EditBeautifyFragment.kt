package com.priderix.idphoto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.idphoto.listener.ActivityCallback
import app.idphoto.observer.UiObserver
import app.idphoto.repo.UserBehaviorReporter
import app.idphoto.repo.reportUseBeautify
import app.ui.BeautifyCheckListener
import com.priderix.idphoto.R
import com.priderix.idphoto.databinding.FragmentEditBeautifyBinding
import com.priderix.idphoto.ui.adapter.BeautifyOptionAdapter
import com.priderix.idphoto.ui.view.CenterLayoutManager
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlinx.coroutines.launch

/**
 * Beautify tab of the editor: on/off, the option (smooth, whiten, thin face, big eye) and its
 * strength. Each change rebuilds the photo through the editor's beautify level.
 */
class EditBeautifyFragment : Fragment() {

    lateinit var binding: FragmentEditBeautifyBinding

    val viewModel by activityViewModels<PhotoEditViewModel>()

    @JvmField
    val beautifyOptionAdapter = BeautifyOptionAdapter()

    /** The chosen option, 1 to 4 in the adapter's order; 0 would mean none. */
    @JvmField
    var mode = 1

    var selectedIndex: Int
        get() = mode
        set(value) {
            mode = value
        }

    private var reported = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditBeautifyBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = beautifyOptionAdapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        beautifyOptionAdapter.setList(resources.getStringArray(R.array.edit_beautify_options).toList())
        beautifyOptionAdapter.setOnItemClickListener(ActivityCallback(this))
        binding.toggleSwitch.setOnCheckedChangeListener(BeautifyCheckListener(this))
        binding.intensitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The level is set once the finger lifts, so one drag makes one new photo.
            override fun onStopTrackingTouch(seekBar: SeekBar) = setLevel(seekBar.progress)
        })
        viewModel.beautifyLevel.observe(viewLifecycleOwner, UiObserver(this))
        return binding.root
    }

    /** Sets the chosen option's strength to [progress] percent and reports the first use. */
    fun setLevel(progress: Int) {
        val level = viewModel.beautifyLevel.value ?: return
        val value = progress / 100f
        when (mode) {
            1 -> level.skinSmooth = value
            2 -> level.lookup = value
            3 -> level.faceWarp = value
            else -> level.eyeEnlarge = value
        }
        viewModel.beautifyLevel.value = level
        if (!reported) {
            reported = true
            UserBehaviorReporter.scope.launch { reportUseBeautify() }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
