/*
 * Builds the "mine" page: it inflates the layout, sets up a vertical list of frequent questions,
 * wires the page's clickable views to listeners and observes two MineViewModel LiveData streams.
 * The frequent-question load is started once per view creation. Each time the page resumes, user
 * info is refreshed, and onResume and onPause bracket analytics page tracking.
 */
package com.priderix.idphoto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.idphoto.coroutine.loadFrequentQuestions
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.SwitchingObserver
import app.idphoto.observer.UiObserver
import app.ui.MineActionClickListener
import app.ui.MineClickListener
import com.priderix.idphoto.databinding.FragmentMineBinding
import com.priderix.idphoto.ui.adapter.FrequentQuestionsAdapter
import com.priderix.idphoto.viewmodel.MineViewModel
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

class MineFragment : Fragment() {
    lateinit var binding: FragmentMineBinding
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    val viewModel: MineViewModel by viewModels()
    lateinit var frequentQuestionsAdapter: FrequentQuestionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        binding.i.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        frequentQuestionsAdapter = FrequentQuestionsAdapter()
        binding.i.adapter = frequentQuestionsAdapter
        (binding.i.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        frequentQuestionsAdapter.setOnItemClickListener(ActivityCallback(this))
        // The second argument selects which action the listener performs
        binding.g.setOnClickListener(MineActionClickListener(this, 0))
        binding.f.setOnClickListener(MineClickListener(this, 0))
        binding.h.setOnClickListener(MineActionClickListener(this, 1))
        binding.b.setOnClickListener(MineClickListener(this, 1))
        binding.e.setOnClickListener(MineActionClickListener(this, 2))
        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.tempLiveData.observe(viewLifecycleOwner, UiObserver(this))
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, SwitchingObserver(this))
        // Runs in the view model's scope, so the load is not cancelled with the view and is
        // started again on every onCreateView.
        viewModel.viewModelScope.launch { viewModel.loadFrequentQuestions() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("my_page")
        // This runs on every resume, not only on first creation, so returning to the page calls
        // refreshUserInfo again.
        viewModel.refreshUserInfo()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume so analytics gets one start/end pair per visible
        // period.
        MobclickAgent.onPageEnd("my_page")
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
