package com.priderix.idphoto.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.CartoonInitTask
import app.idphoto.listener.CartoonAvatarClickListener
import app.idphoto.listener.CartoonAvatarObserver
import app.idphoto.listener.CartoonAvatarObserver2
import app.idphoto.listener.CartoonAvatarPermissionClickListener
import app.idphoto.repo.ApiErrorHandler
import com.blankj.utilcode.util.UriUtils
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.databinding.ActivityCartoonAvatarBinding
import com.priderix.idphoto.viewmodel.CartoonAvatarViewModel
import com.priderix.idphoto.viewmodel.PaymentViewModel
import kotlinx.coroutines.launch

/**
 * Cartoon avatar from the user's photo: pay (or VIP, trial, reward ad), make, save. Opened from a
 * paid order's detail.
 */
class CartoonAvatarActivity : BaseActivity() {

    lateinit var binding: ActivityCartoonAvatarBinding

    @JvmField
    var loadingDialog: DialogFragment? = null

    /** The wait for a reward ad: the ad's callbacks close it, and it is left alone while it doesn't show. */
    val adHelper = object : AdWait {
        override fun dismiss() {
            (supportFragmentManager.findFragmentByTag("AdWait") as? DialogFragment)?.dismiss()
        }
    }

    interface AdWait {
        fun dismiss()
    }

    val viewModel: CartoonAvatarViewModel by viewModels()

    /** Pays the cartoon order (PaymentDialog → CartoonPayTypeHandler). */
    val payViewModel: PaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backImage.setOnClickListener(CartoonAvatarPermissionClickListener(this, 0))
        binding.payButton.setOnClickListener(CartoonAvatarClickListener(this, 0))
        binding.makeButton.setOnClickListener(CartoonAvatarClickListener(this, 1))
        binding.saveButton.setOnClickListener(CartoonAvatarPermissionClickListener(this, 2))
        binding.photoView.setOnClickListener(CartoonAvatarPermissionClickListener(this, 1))

        viewModel.orderState.observe(this, CartoonAvatarObserver2(this, 0))
        viewModel.payResult.observe(this, CartoonAvatarObserver2(this, 1))
        ApiErrorHandler.payResult.observe(this, CartoonAvatarObserver(this, 0))
        viewModel.freeTrialState.observe(this, CartoonAvatarObserver(this, 1))
        // PaymentDialog pays the held order through payViewModel; its outcome is the cartoon's pay result.
        viewModel.order.observe(this) { payViewModel.orderLiveData.value = it }
        payViewModel.payStateLiveData.observe(this) {
            when (it.state) {
                StateData.State.SUCCESS -> viewModel.onPaySucceeded()
                StateData.State.ERROR -> viewModel.payResult.setError(it.error ?: Throwable())
                StateData.State.LOADING -> viewModel.payResult.setLoading()
            }
        }
        viewModel.viewModelScope.launch { CartoonInitTask(viewModel).invoke() }
        viewModel.checkFreeTrial()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera and the album hand back the photo's Uri; the cartoon is made from a file.
        val uri = data?.getParcelableExtra<Uri>("imageUri")
        if (requestCode == 2000 && uri != null) {
            viewModel.generateCartoonAvatar(UriUtils.uri2File(uri)?.path ?: return)
        }
    }

    companion object {
        const val INIT_MARKER = 0
        const val classInit = 0
        const val initMarker = 0
    }
}
