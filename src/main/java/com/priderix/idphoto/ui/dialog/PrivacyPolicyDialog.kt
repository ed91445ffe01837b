/*
 * Shows one of two agreement texts in a cancelable dialog, picked by the constructor argument. The
 * choice sets the title, attaches an observer to a live value of the activity-scoped
 * SettingsViewModel, and asks that view model to load the matching content. The close image
 * dismisses the dialog.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ClickUtils
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogPrivacyPolicyBinding
import com.priderix.idphoto.viewmodel.SettingsViewModel
import app.idphoto.listener.SwitchingObserver
import app.idphoto.observer.UiObserver

class PrivacyPolicyDialog(val agreementType: String = "privacy_policy") : BaseDialog() {

    lateinit var binding: DialogPrivacyPolicyBinding
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPrivacyPolicyBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)

        ClickUtils.applySingleDebouncing(binding.closeImage, 500L) {
            this.dismissAllowingStateLoss()
        }

        // Any agreementType other than the two matched strings skips both branches, so nothing is
        // observed or loaded and the title keeps its layout text.
        if (agreementType == "privacy_policy") {
            viewModel.loadingLiveData.observe(this, SwitchingObserver(this))
            binding.confirmText.text = "隐私政策"

            viewModel.getPrivacyPolicy()
        } else if (agreementType == "member_service") {
            viewModel.tokenLiveData.observe(this, UiObserver(this))
            binding.confirmText.text = "会员服务协议"

            viewModel.getMemberAgreement()
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
