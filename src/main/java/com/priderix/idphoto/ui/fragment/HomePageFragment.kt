/*
 * Builds the home screen from several parts: a looping gallery banner over IdPhotoSpecs.specs, a
 * two-column grid listing every EditFeature, a vertical common-size list, and a hot-spec view.
 * Clicks go to listener objects that receive this fragment. HomeBannerListener and
 * HomeClickListener also take an integer that tells apart the two places each one is attached.
 * MainViewModel's specificationsLiveData is observed for the view's lifetime. Loading starts in
 * onCreateView, with the common size list loaded in the view model's scope and this month's hot
 * specs in the view's lifecycle scope.
 */
package com.priderix.idphoto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.CallbackDispatcher
import app.idphoto.coroutine.loadCommonSizeListCoroutine
import app.idphoto.listener.ClickHandler
import app.idphoto.listener.SwitchingObserver
import app.idphoto.repo.IdPhotoSpecs
import app.photo.model.EditFeature
import app.ui.HomeBannerListener
import app.ui.HomeClickListener
import app.ui.HomeHotIdSpecListener
import app.ui.thisMonthHotSpecs
import com.blankj.utilcode.util.ConvertUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.databinding.FragmentHomePageBinding
import com.priderix.idphoto.ui.adapter.CommonSizeAdapter
import com.priderix.idphoto.ui.adapter.HomeBannerAdapter
import com.priderix.idphoto.ui.adapter.HomeOptionAdapter
import com.priderix.idphoto.ui.dialog.LoadingDialog
import com.priderix.idphoto.ui.view.HomePageHotIdSpecView
import com.priderix.idphoto.viewmodel.MainViewModel
import com.umeng.analytics.MobclickAgent
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.launch

class HomePageFragment : Fragment() {

    lateinit var binding: FragmentHomePageBinding
    /**
     * Exposed as a plain field with no getter, so other code can set or clear the dialog directly.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null
    val commonSizeAdapter by lazy { CommonSizeAdapter() }
    /**
     * Holds the Lazy itself rather than delegating, so readers go through .value, and the adapter
     * is built on the first such read.
     */
    @JvmField
    val bannerAdapter = lazy { HomeBannerAdapter(IdPhotoSpecs.specs) }
    val optionAdapter by lazy { HomeOptionAdapter() }

    val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        binding.banner.setAdapter(bannerAdapter.value)
        binding.banner.setBannerGalleryEffect(10, 10,1f)
        // Pages turn automatically every 4000 ms.
        binding.banner.setLoopTime(4000L)
        binding.banner.setIndicator(RectangleIndicator(context))
        binding.banner.setIndicatorSelectedColor(
            ResourcesCompat.getColor(
                resources,
                R.color.mainColor,
                null
            )
        )
        binding.banner.setIndicatorNormalColor(
            ResourcesCompat.getColor(
                resources,
                R.color.transThemeColor,
                null
            )
        )
        // dp2px scales by screen density, so 4 dp becomes 12 px at density 3.
        binding.banner.setIndicatorHeight(ConvertUtils.dp2px(4f))
        binding.banner.setIndicatorSelectedWidth(ConvertUtils.dp2px(10f))
        binding.banner.setIndicatorNormalWidth(ConvertUtils.dp2px(10f))
        // The 0 here and the 1 on the common-size list let one listener class tell the banner from
        // the list.
        binding.banner.setOnBannerListener(HomeBannerListener(this, 0))
        val optionLayoutManager = GridLayoutManager(context, 2,RecyclerView.VERTICAL,false)
        binding.optionList.layoutManager = optionLayoutManager
        binding.optionList.adapter = optionAdapter
        optionAdapter.setOnItemClickListener(CallbackDispatcher(this))
        val commonSizeLayoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.commonSizeList.layoutManager = commonSizeLayoutManager
        binding.commonSizeList.adapter = commonSizeAdapter
        commonSizeAdapter.setOnItemClickListener(HomeBannerListener(this, 1))
        // Likewise 0 marks the title text and 1 the "more" text for HomeClickListener.
        binding.titleText.setOnClickListener(HomeClickListener(this, 0))
        binding.bottomLayout.setOnClickListener(ClickHandler(this))
        binding.moreText.setOnClickListener(HomeClickListener(this, 1))
        mainViewModel.specificationsLiveData.observe(viewLifecycleOwner, SwitchingObserver(this))
        // Items appear in the enum's declaration order, and the grid fills two per row.
        optionAdapter.setList(EditFeature.values().toList())
        // Load the common size photo list in the view model's scope
        val viewModel = mainViewModel
        // Because the work runs in viewModelScope, it is not cancelled when this view is
        // destroyed, only when the view model is cleared.
        viewModel.viewModelScope.launch { loadCommonSizeListCoroutine(viewModel) }
        // The hot specifications of this month, with the way to all months.
        val hotIdSpecView = binding.root.findViewById<HomePageHotIdSpecView>(R.id.hot_id_spec_view)
        hotIdSpecView.setOnViewClickListener(HomeHotIdSpecListener(this))
        // The view's lifecycle scope cancels this work when the view is destroyed, so setList
        // never runs on a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch { hotIdSpecView.setList(thisMonthHotSpecs()) }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Closes the "home_page" session started in onResume, and both calls must use the same
        // name.
        MobclickAgent.onPageEnd("home_page")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("home_page")
    }

    companion object {

        const val INITIAL_POSITION = 0
    }
}
