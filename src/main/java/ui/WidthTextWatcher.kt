/*
 * Re-runs the fragment's size check after each edit to the width field. The other two callbacks do
 * nothing, so the check always sees the finished text.
 */
package ui

import android.text.Editable
import android.text.TextWatcher
import com.priderix.idphoto.ui.fragment.EditCustomizeSizeFragment

/** Checks the custom size again whenever the width field changes. */
class WidthTextWatcher(private val fragment: EditCustomizeSizeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = EditCustomizeSizeFragment.validateSize(fragment)
}
