/*
 * Holds the order being paid and the chosen payment kind, which defaults to a one-off product
 * purchase.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.priderix.idphoto.entity.dao.Order

class OrderPayViewModel : ViewModel() {
    val orderLiveData by lazy { MutableLiveData<Order>() }

    val payTypeLiveData by lazy { MutableLiveData(OrderPayType.ORDER_PRODUCT) }

    enum class OrderPayType {
        ORDER_PRODUCT,
        VIP_MONTH,
        VIP_YEAR,
    }

}
