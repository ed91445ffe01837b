/*
 * Declares how subclasses build a view, given a parent container that may be null.
 */
package loading

import android.view.View
import android.view.ViewGroup

abstract class ViewFactory {
    abstract fun createView(parent: ViewGroup?): View
}
