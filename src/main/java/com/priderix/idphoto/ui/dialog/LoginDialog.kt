/*
 * Builds a cancelable login dialog from a view binding. It wires click listeners onto its panels,
 * swaps icons based on WxApiHolder and AgreementChecker, and turns two fixed ranges of the policy
 * text into clickable colored links. While it is shown, it observes ApiErrorHandler.loginResult
 * and puts a LoginSuccessCallback for itself into the shared UserModel. onDestroy resets
 * UserModel's agreement flag and callback so that neither carries over to a later login.
 */
package com.priderix.idphoto.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogLoginBinding
import app.ui.listeners.EmptyLoginCallback
import app.ui.listeners.LoginButtonListener
import app.ui.listeners.LoginSecondaryListener
import app.ui.listeners.LoginSuccessCallback
import app.ui.listeners.PrivacyPolicySpan
import app.ui.listeners.UserAgreementSpan
import app.idphoto.observer.UiObserver
import app.idphoto.order.AgreementChecker
import app.idphoto.order.WxApiHolder
import app.idphoto.repo.ApiErrorHandler
import app.idphoto.repo.UserModel

class LoginDialog(
    @JvmField val onLoginSuccess: () -> Unit = EmptyLoginCallback
) : BaseDialog() {

    lateinit var binding: DialogLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogLoginBinding.inflate(inflater, container, false)

        dialog?.setCancelable(true)

        // Each clickable view gets its own listener instance built from this dialog plus an
        // integer tag, so one listener class can serve several views.
        binding.logoPanel.setOnClickListener(LoginButtonListener(this, 0))

        binding.templatePanel.setOnClickListener(LoginSecondaryListener(this, 0))

        // The dialog cannot be built until WxApiHolder.api has been set; while it is null,
        // onCreateView throws instead of returning a view.
        val wxApi = WxApiHolder.api
        if (wxApi == null) {
            throw RuntimeException("微信SDK未初始化")
        }
        // Only the not-installed case is handled here; otherwise the image declared in the layout
        // stays.
        if (!wxApi.isWXAppInstalled) {
            binding.checkLoginImageView.setImageResource(R.drawable.phone_num)
        }

        // Only the unchecked image is set, so when AgreementChecker.isAgreed is true the layout's
        // default image shows.
        if (!AgreementChecker.isAgreed) {
            binding.checkPolicyView.setImageResource(R.drawable.agreement_unchecked)
        }

        binding.releaseNdialogPanel.setOnClickListener(LoginButtonListener(this, 1))
        binding.releaseAdialogPanel.setOnClickListener(LoginSecondaryListener(this, 1))

        binding.loginConfirmPanel.setOnClickListener(LoginButtonListener(this, 2))

        // The observer is registered with this dialog as its owner and receives this dialog.
        ApiErrorHandler.loginResult.observe(this, UiObserver(this))

        // UserModel holds this callback until onDestroy replaces it.
        UserModel.loginPolicyCallback = LoginSuccessCallback(this)

        // Make the agreement and privacy links in the policy text clickable and colored
        val policySpanText = binding.loginPolicy.text.toString()
        // Offsets index the loginPolicy text from the layout: characters 7 to 12 become the
        // agreement link and 13 to 18 the privacy link, with end exclusive. If that text is
        // shorter than 19 characters, setSpan throws, so the numbers must follow the string.
        val policySpan = SpannableStringBuilder(policySpanText)
        policySpan.setSpan(UserAgreementSpan(this), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policySpan.setSpan(PrivacyPolicySpan(this), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policySpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#FCB427")),
            7,
            13,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        policySpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#FCB427")),
            13,
            19,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // A transparent highlight draws nothing behind a pressed link; LinkMovementMethod is what
        // delivers taps to the clickable spans.
        binding.loginPolicy.highlightColor = Color.TRANSPARENT
        binding.loginPolicy.text = policySpan
        binding.loginPolicy.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }

    /**
     * Both shared values are reset before super.onDestroy, so UserModel stops calling into this
     * dialog and the next dialog starts unagreed.
     */
    override fun onDestroy() {
        UserModel.loginPolicyAgreed = false
        UserModel.loginPolicyCallback = {}

        super.onDestroy()
    }

    companion object {
        const val defaultValue = 0
    }
}
