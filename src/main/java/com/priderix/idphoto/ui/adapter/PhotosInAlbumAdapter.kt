/*
 * Shows each image Uri as a bitmap thumbnail through Glide, with the album background drawable as
 * placeholder until loading completes; items that are not Uri fail the cast.
 */
package com.priderix.idphoto.ui.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R

class PhotosInAlbumAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.rv_image) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val uri = item as Uri
        val imageView: ImageView = holder.getView(R.id.iv_item)
        Glide.with(imageView).asBitmap().load(uri).placeholder(R.drawable.photo_album_background).into(imageView)
    }
}
