package com.priderix.idphoto.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.error.UiError
import app.idphoto.listener.QqEnterLoginCallback
import app.login.LoginCallback
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityQqEnterBinding
import com.priderix.idphoto.viewmodel.QqEnterViewModel
import com.tencent.tauth.Tencent

/**
 * QQ sign-in, shown as a loading screen while it runs: signs in with QQ, then hands the signed-in
 * user's info to QqEnterLoginCallback, which logs in at the backend and closes this screen. An
 * error or cancel of the sign-in goes to the same callback as a failed login.
 */
class QqEnterActivity : BaseActivity() {

    val viewModel: QqEnterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQqEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val tencent = Tencent.createInstance(QQ_APP_ID, applicationContext)
        tencent.login(this, "all", object : LoginCallback {
            override fun onComplete(response: Any) =
                tencent.getUserInfo(QqEnterLoginCallback(this@QqEnterActivity, tencent.openId))

            override fun onError(uiError: UiError) = QqEnterLoginCallback(this@QqEnterActivity, "").onError(uiError)

            override fun onCancel() = QqEnterLoginCallback(this@QqEnterActivity, "").onCancel()
        })
    }

    companion object {
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    }
}
