/*
 * Calls the view model's checkOrderPayed with 0L and returns its result unchanged.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.OpenVipViewModel

class CheckOrderPayedContinuation3(private val model: OpenVipViewModel) {
    suspend operator fun invoke(): Any? {
        return model.checkOrderPayed(0L)
    }
}
