package state

/** Set when the user confirms cancelling an order in CancelOrderDialog. */
object OrderFlags {
    @JvmField
    var orderCanceled = false
}
