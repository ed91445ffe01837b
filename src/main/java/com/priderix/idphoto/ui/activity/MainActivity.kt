/*
 * Hosts the bottom navigation and picks its tab from the intent, both at creation and when the
 * running instance receives a new intent. It adds a badge view inside the My orders item and keeps
 * it in headerView. SwitchingObserver, given this activity, observes the unpaid count. onCreate
 * also asks the view model for unpaid orders, starts a user-message load, and writes the app
 * config's update field into tempLiveData, which MainObserver watches.
 */
package com.priderix.idphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.dispatch.CallbackDispatcher
import app.idphoto.coroutine.LoadUserMessageCoroutine
import app.idphoto.listener.MainObserver
import app.idphoto.listener.SwitchingObserver
import app.network.ApiHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityMainBinding
import com.priderix.idphoto.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The main screen: Home, My orders and Mine under the bottom navigation, with the unpaid-order
 * badge on the My orders item.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    /** The badge view on the My orders item; holds unpaid_order_number_text. */
    @JvmField
    var headerView: View? = null

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val orderItem = binding.bottomNavigationView.findViewById<ViewGroup>(R.id.my_order_fragment)
        // Inflated with attachToRoot false so the layout params come from orderItem, then added by
        // hand. Inflating without a parent would drop the badge's layout_ attributes.
        headerView = layoutInflater.inflate(R.layout.view_badge, orderItem, false).also { orderItem.addView(it) }
        viewModel.unpaidCountLiveData.observe(this, SwitchingObserver(this))
        viewModel.dataLiveData.observe(this, MainObserver(this, 0))
        viewModel.tempLiveData.observe(this, MainObserver(this, 1))
        // Registered before showTab, so the first tab selection also reaches CallbackDispatcher.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(CallbackDispatcher(this))
        showTab(intent)
        viewModel.queryUnpaidOrder()
        // Failures of both launches below are swallowed. A failed message load or config read
        // leaves the screen as it is instead of crashing.
        val ignore = CoroutineExceptionHandler { _, _ -> }
        lifecycleScope.launch(ignore) { LoadUserMessageCoroutine(viewModel).run() }
        // lifecycleScope runs on the main dispatcher, so setting value here is allowed; setValue
        // from a background thread throws.
        lifecycleScope.launch(ignore) { viewModel.tempLiveData.value = ApiHolder.userApi.getAppConfig().update }
    }

    /**
     * getIntent() still returns the first intent here, so the new one is passed to showTab
     * directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showTab(intent)
    }

    /** Back from a deleted order's detail (isFromOrderDetail) My orders shows, else Home. */
    private fun showTab(intent: Intent) {
        val fromOrderDetail = intent.getBooleanExtra("isFromOrderDetail", false)
        // A missing extra counts as false and selects Home.
        binding.bottomNavigationView.selectedItemId = if (fromOrderDetail) R.id.my_order_fragment else R.id.home_page_fragment
    }

    companion object {
        const val INIT_FLAG = 0
        const val REQUEST_CODE = 0
    }
}
