package com.priderix.idphoto.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.idphoto.listener.QqEnterLoginCallback
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityQqEnterBinding
import com.priderix.idphoto.viewmodel.QqEnterViewModel

/**
 * QQ sign-in, shown as a loading screen while it runs. QQ's sign-in SDK is not served here, so no
 * QQ account can answer: the sign-in ends as the user's cancel, which QqEnterLoginCallback reports
 * as a failed login before closing this screen.
 */
class QqEnterActivity : BaseActivity() {

    val viewModel: QqEnterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQqEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        QqEnterLoginCallback(this, "").onCancel()
    }
}
