/*
 * Binds AlbumInfo entries into rows that show a first image loaded through Glide, the album title
 * and its image count.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.priderix.idphoto.entity.photo.AlbumInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R

class AlbumInfoAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_album_info, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val albumInfo = item as AlbumInfo
        val ivFirstImage = holder.getView<ImageView>(R.id.iv_first_image)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvImageCount = holder.getView<TextView>(R.id.tv_image_count)
        "convert: ${albumInfo.url}"
        Glide.with(ivFirstImage)
            .load(albumInfo.url)
            .into(ivFirstImage)
        tvName.text = albumInfo.title
        // count is converted to a String, because an Int passed to setText would be read as a
        // string resource id instead.
        tvImageCount.text = albumInfo.count.toString()
    }

}
