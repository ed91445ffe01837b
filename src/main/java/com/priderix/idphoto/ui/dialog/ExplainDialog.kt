/*
 * A cancelable dialog that shows a title and an explanation passed to its constructor.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogExplainBinding

class ExplainDialog : BaseDialog {

    lateinit var binding: DialogExplainBinding
    val title: String
    val explain: String

    /**
     * The system re-creates the fragment through this constructor, which leaves both texts empty.
     */
    constructor() : this("", "")

    constructor(title: String, explain: String) : super() {
        this.title = title
        this.explain = explain
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogExplainBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)

        binding.secondTextView.text = title
        binding.firstTextView.text = explain
        return binding.root
    }
}
