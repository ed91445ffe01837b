package app.error

/** A failed QQ sign-in step: its code, message and detail. */
class UiError(val errorCode: Int, val errorMessage: String?, val errorDetail: String?)
