/*
 * Shows a cancelable logout confirmation dialog. The close icon and logoutConfirmText get
 * LogoutDismissListener, while logoutConfirmView and logoutTitleText get LogoutConfirmListener,
 * each built from this dialog and an integer tag. onLogout defaults to EmptyLogoutAction.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogLogoutBinding
import app.ui.listeners.EmptyLogoutAction
import app.ui.listeners.LogoutConfirmListener
import app.ui.listeners.LogoutDismissListener

class LogoutDialog(
    @JvmField val onLogout: () -> Unit = EmptyLogoutAction
) : BaseDialog() {

    lateinit var binding: DialogLogoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogLogoutBinding.inflate(inflater, container, false)

        // Cancelable, so the back key and outside taps can also close it without going through any
        // listener.
        dialog?.setCancelable(true)

        binding.closeImageView.setOnClickListener(LogoutDismissListener(this, 0))

        binding.logoutConfirmView.setOnClickListener(LogoutConfirmListener(this, 1))

        binding.logoutConfirmText.setOnClickListener(LogoutDismissListener(this, 1))

        binding.logoutTitleText.setOnClickListener(LogoutConfirmListener(this, 1))

        return binding.root
    }

    companion object {
        const val defaultValue = 0
    }
}
