/*
 * Shows the service agreement in a cancelable dialog. It registers an observer on the
 * activity-scoped SettingsViewModel's error value, then asks that view model to load the
 * agreement; the close image dismisses it.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ClickUtils
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogServiceAgreementBinding
import com.priderix.idphoto.viewmodel.SettingsViewModel
import app.idphoto.observer.UiObserver

class ServiceAgreementDialog : BaseDialog() {

    lateinit var binding: DialogServiceAgreementBinding
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogServiceAgreementBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)

        // Debounced at 500 ms so a quick double tap triggers only one dismiss; the state-loss
        // variant lets the dismiss go through even after the host has saved its state.
        ClickUtils.applySingleDebouncing(binding.closeImage, 500L) {
            this.dismissAllowingStateLoss()
        }

        viewModel.errorLiveData.observe(this, UiObserver(this))
        viewModel.loadServiceAgreement()

        return binding.root
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
