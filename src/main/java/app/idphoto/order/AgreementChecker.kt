package app.idphoto.order

import app.idphoto.repo.UserModel

/** The login-policy agreement, kept by UserModel.loginPolicyAgreed. */
object AgreementChecker {
    val isAgreed: Boolean
        get() = UserModel.loginPolicyAgreed
}
