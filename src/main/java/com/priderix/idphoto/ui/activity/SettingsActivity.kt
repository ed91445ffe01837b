/*
 * Builds the settings screen. Each row gets a click listener from one of two listener classes,
 * built from the activity and an index. The family product list shows ProductCatalog.products, and
 * user info is loaded into the view model for UiObserver to show.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.SettingsMenuClickListener
import app.idphoto.listener.SettingsOptionClickListener
import app.idphoto.observer.UiObserver
import app.idphoto.repo.ProductCatalog
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivitySettingsBinding
import com.priderix.idphoto.ui.adapter.FamilyProductAdapter
import com.priderix.idphoto.viewmodel.SettingsViewModel

/**
 * Settings: privacy policy, service agreement, share, rate, family products, and for a logged-in
 * user logout and close account.
 */
class SettingsActivity : BaseActivity() {

    lateinit var binding: ActivitySettingsBinding
    val viewModel: SettingsViewModel by viewModels()
    val familyProductAdapter = FamilyProductAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same index means different rows in the two listener classes. For example, 0 is
        // privacy policy in SettingsMenuClickListener but rate in SettingsOptionClickListener, so
        // a row's index is only meaningful together with its class.
        binding.backImage.setOnClickListener(SettingsOptionClickListener(this, 2))
        binding.privacyPolicyLayout.setOnClickListener(SettingsMenuClickListener(this, 0))
        binding.serviceAgreementLayout.setOnClickListener(SettingsOptionClickListener(this, 1))
        binding.shareLayout.setOnClickListener(SettingsMenuClickListener(this, 1))
        binding.rateLayout.setOnClickListener(SettingsOptionClickListener(this, 0))
        binding.logoutButton.setOnClickListener(SettingsMenuClickListener(this, 2))
        binding.cancelAccountLayout.setOnClickListener(SettingsOptionClickListener(this, 3))

        // LinearLayoutManager(this) lays the products out vertically, its default orientation.
        binding.familyProductList.layoutManager = LinearLayoutManager(this)
        binding.familyProductList.adapter = familyProductAdapter
        familyProductAdapter.setList(ProductCatalog.products)
        familyProductAdapter.setOnItemClickListener(ActivityCallback(this))

        // The observer is attached before loadUserInfo runs, so the loaded info reaches the screen
        // once the activity is active.
        viewModel.userInfoLiveData.observe(this, UiObserver(this))
        viewModel.loadUserInfo()
    }

    companion object {
        const val DEFAULT_INT = 0
        const val initMarker = 0
    }
}
