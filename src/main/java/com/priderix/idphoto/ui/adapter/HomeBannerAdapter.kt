/*
 * Feeds BannerItem entries to a banner carousel. onCreateHolder inflates one image page layout per
 * holder, and onBindView loads each item's imageUrl into that page's image view with Glide.
 */
package com.priderix.idphoto.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.idphoto.banner.BannerItem
import com.bumptech.glide.Glide
import com.priderix.idphoto.R
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(
    homeBannerList: List<BannerItem>
) : BannerAdapter<BannerItem, HomeBannerAdapter.HomeBannerHolder>(homeBannerList) {

    class HomeBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once when the holder is created, so each bind reuses the view without another
         * findViewById.
         */
        var imageView: ImageView = view.findViewById(R.id.iv_home_banner)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): HomeBannerHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_home_banner, parent, false)
        return HomeBannerHolder(view)
    }

    override fun onBindView(holder: HomeBannerHolder?, data: BannerItem?, position: Int, size: Int) {
        // The banner API passes a nullable holder and data; if either is null the bind is skipped
        // and the page keeps whatever image it already had.
        if (holder != null && data != null) {
            Glide.with(holder.imageView).load(data.imageUrl).into(holder.imageView)
        }
    }

}
