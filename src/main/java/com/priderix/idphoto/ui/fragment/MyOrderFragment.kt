/*
 * Shows the user's order list and, the first time conditions allow, preloads an interstitial ad.
 * observeViewModel does all the setup and runs from both onCreateView and onResume. Each run
 * re-attaches three LiveData observers, reloads orders, may load an ad and queries unpaid orders
 * through the shared MainViewModel. Both view models are activity-scoped, so other screens of the
 * same activity share their state. The ad decision lives in the global InterstitialAdState, and
 * onPause stops the view model's polling runnable.
 */
package com.priderix.idphoto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.CallbackDispatcher
import app.idphoto.coroutine.IgnoreExceptionHandler
import app.idphoto.coroutine.LoadOrderListBlock
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.SwitchingObserver
import app.idphoto.repo.UserModel
import app.ui.OrderObserver
import ads.AdSdkHelper
import com.priderix.idphoto.databinding.FragmentMyOrderBinding
import com.priderix.idphoto.entity.api.ad.Platform
import com.priderix.idphoto.ui.adapter.OrderAdapter
import com.priderix.idphoto.ui.dialog.LoadingDialog
import com.priderix.idphoto.viewmodel.MainViewModel
import com.priderix.idphoto.viewmodel.MyOrderViewModel
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.ads.AdConfigHelper
import app.ads.AdTimeGate
import app.ads.ExpressAdLoadListener
import app.ads.InterstitialAdState
import app.ads.InterstitialAdListener

class MyOrderFragment : Fragment() {

    @JvmField
    var loadingDialog: LoadingDialog? = null

    lateinit var binding: FragmentMyOrderBinding
    val orderViewModel: MyOrderViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * lazy creates the adapter once per fragment instance, so a recreated view reuses the same
     * adapter and its data.
     */
    val orderAdapter by lazy { OrderAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyOrderBinding.inflate(inflater, container, false)
        binding.c.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.c.adapter = orderAdapter
        // Child-view clicks and whole-row clicks go to separate listeners.
        orderAdapter.setOnItemChildClickListener(CallbackDispatcher(this))
        orderAdapter.setOnItemClickListener(ActivityCallback(this))
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        // Because this method also runs on every resume, existing observers are removed first;
        // otherwise each resume would add another observer and deliver every change several times.
        orderViewModel.ordersLiveData.removeObservers(viewLifecycleOwner)
        orderViewModel.orderLiveData.removeObservers(viewLifecycleOwner)
        orderViewModel.payStatusLiveData.removeObservers(viewLifecycleOwner)
        orderViewModel.ordersLiveData.observe(viewLifecycleOwner, OrderObserver(this, 0))
        orderViewModel.orderLiveData.observe(viewLifecycleOwner, SwitchingObserver(this))
        orderViewModel.payStatusLiveData.observe(viewLifecycleOwner, OrderObserver(this, 1))
        // The order list is reloaded each time this method runs, including every resume.
        orderViewModel.viewModelScope.launch(
            IgnoreExceptionHandler(CoroutineExceptionHandler.Key)
        ) { LoadOrderListBlock(orderViewModel).execute() }
        val userInfo = UserModel.getUserInfo()
        // Missing user info counts as non-VIP, so users with no loaded info still reach the ad
        // path.
        val isVip = userInfo?.isVipNow() ?: false
        if (InterstitialAdState.shouldShowAd && !isVip) {
            activity?.let { activity ->
                if (AdTimeGate.isAdEnabled) {
                    // Failure flags are reset before a new attempt so a failure from an earlier
                    // load does not carry over.
                    InterstitialAdState.txLoadFailed = false
                    InterstitialAdState.noAdFailed = false
                    when (AdConfigHelper.getCurrentPlatform()) {
                        Platform.TX -> {
                            val interstitialAD = UnifiedInterstitialAD(
                                activity,
                                AdConfigHelper.getPosId(Platform.TX),
                                InterstitialAdListener(activity)
                            ).apply {
                                setVideoOption(
                                    VideoOption.Builder()
                                        .setAutoPlayPolicy(0)
                                        .setAutoPlayMuted(true)
                                        .build()
                                )
                                loadAD()
                            }
                            // The ad is held in InterstitialAdState rather than a local, so it outlives this
                            // call.
                            InterstitialAdState.interstitialAd = interstitialAD
                        }

                        Platform.TT -> {
                            // When canShowToday returns false, the TT platform falls back to the
                            // TX interstitial.
                            if (AdSdkHelper.canShowToday("INTERSTITIAL_AD")) {
                                AdSdkHelper.loadInterstitialAd(
                                    activity,
                                    ExpressAdLoadListener(activity)
                                )
                            } else {
                                // The fallback uses the TX position id, not a TT one.
                                val interstitialAD = UnifiedInterstitialAD(
                                    activity,
                                    AdConfigHelper.getPosId(Platform.TX),
                                    InterstitialAdListener(activity)
                                ).apply {
                                    setVideoOption(
                                        VideoOption.Builder()
                                            .setAutoPlayPolicy(0)
                                            .setAutoPlayMuted(true)
                                            .build()
                                    )
                                    loadAD()
                                }
                                InterstitialAdState.interstitialAd = interstitialAD
                            }
                        }

                        else -> {}
                    }
                }
                // Cleared whenever an activity is attached, even if AdTimeGate disabled ads or the
                // platform matched neither branch; when activity is null the flag stays set and
                // the attempt is retried on the next call.
                InterstitialAdState.shouldShowAd = false
            }
        }
        // Also repeats on every resume, so unpaid orders are checked each time the page returns.
        mainViewModel.queryUnpaidOrder()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("order_page")
        // onCreateView already ran this method, so on first display it runs twice.
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("order_page")
        // Removes pending posts of pollRunnable so polling stops while the page is not in the
        // foreground.
        orderViewModel.pollHandler.removeCallbacks(orderViewModel.pollRunnable)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
