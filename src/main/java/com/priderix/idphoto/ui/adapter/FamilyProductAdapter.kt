/*
 * Binds FamilyProduct items into rows with an icon, a name and a description.
 */
package com.priderix.idphoto.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.FamilyProduct

class FamilyProductAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_family_product, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val familyProduct = item as FamilyProduct
        // icon is used as a drawable resource id, so it must refer to a packaged resource rather
        // than a URL or a file path.
        holder.setImageResource(R.id.iv_product, familyProduct.icon)
        holder.setText(R.id.tv_product_name, familyProduct.name)
        holder.setText(R.id.tv_product_description, familyProduct.description)
    }

}
