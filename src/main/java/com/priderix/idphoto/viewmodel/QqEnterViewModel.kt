/*
 * Empty view model with no state or behavior.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.ViewModel

class QqEnterViewModel : ViewModel() {
}
