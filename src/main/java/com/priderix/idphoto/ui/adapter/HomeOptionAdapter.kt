/*
 * Binds EditFeature entries into home menu tiles with an icon and a label.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import app.photo.model.EditFeature

class HomeOptionAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_home_option, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val editFeature = item as EditFeature

        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvOption = holder.getView<TextView>(R.id.tv_option)

        ivIcon.setImageResource(editFeature.iconResource)
        // optionName goes straight to setText, so if it is an Int it is read as a string resource
        // id, not printed as a number.
        tvOption.setText(editFeature.optionName)
    }

}
