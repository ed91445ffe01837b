/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.ViewModel

class CustomizeSizeViewModel : ViewModel()
