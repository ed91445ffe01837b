/*
 * Shows release notes for an available update and lets the user start it or, unless the update is
 * forced, cancel it. Listener objects that receive this dialog handle both buttons. Cancelability
 * is first set to true and then decided by the force flag.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.ClickHandler
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogAppUpdateBinding
import com.priderix.idphoto.entity.api.AppUpdate

/**
 * appUpdate defaults to null. In that case the release note view keeps the text it was inflated
 * with, and the dialog stays cancelable.
 */
class AppUpdateDialog(private val appUpdate: AppUpdate? = null) : BaseDialog() {

    private lateinit var binding: DialogAppUpdateBinding

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAppUpdateBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)
        binding.cancelBtn.setOnClickListener(ActivityClickListener(this))
        binding.startUpdateBtn.setOnClickListener(ClickHandler(this))
        // A forced update hides the cancel button and blocks back-press dismissal, overriding the
        // earlier setCancelable(true). A null appUpdate or a non-true isForce takes the cancelable
        // branch.
        if(appUpdate?.isForce == true) {
            binding.startUpdateBtn.visibility = View.VISIBLE
            binding.cancelBtn.visibility = View.GONE
            dialog?.setCancelable(false)
        } else {
            // The cancel button is not made visible here, so it keeps whatever visibility the
            // layout declares.
            binding.startUpdateBtn.visibility = View.VISIBLE
            dialog?.setCancelable(true)
        }
        appUpdate?.let { binding.releaseNoteTv.text = it.releaseNote }

        return binding.root
    }
    
}
