package app.login

import app.error.UiError

/** Receives the outcome of a QQ sign-in step: the reply, an error, or the user's cancel. */
interface LoginCallback {
    fun onComplete(response: Any)
    fun onError(uiError: UiError)
    fun onCancel()
}
