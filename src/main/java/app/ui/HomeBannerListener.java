/*
 * Handles two kinds of taps on the home page. Banner clicks open a screen chosen by the tapped
 * banner's id, and taps on the common-size list open a preview of the chosen ID specification.
 * Both read their items from adapters owned by the fragment and start activities from the
 * fragment's context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.AIPhotoCategoryActivity;
import com.priderix.idphoto.ui.activity.OpenVipActivity;
import com.priderix.idphoto.ui.activity.PreviewActivity;
import com.priderix.idphoto.ui.activity.TakePhotosLessonActivity;
import com.priderix.idphoto.ui.adapter.HomeBannerAdapter;
import com.priderix.idphoto.ui.fragment.HomePageFragment;
import com.youth.banner.listener.OnBannerListener;

import app.idphoto.banner.BannerItem;

import app.idphoto.repo.UserBehaviorReporter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 *  首页轮播Banner的点击监听器
 */

public final class HomeBannerListener implements OnBannerListener, OnItemClickListener {
    public final HomePageFragment fragment;
    
    public HomeBannerListener(HomePageFragment homePageFragment, int i) {
        this.fragment = homePageFragment;
    }

    @Override
    public final void OnBannerClick(Object obj, int position) {
        HomePageFragment homePageFragment = fragment;
        // 1.根据Banner图片的id执行具备功能
        long bannerId = ((BannerItem)((HomeBannerAdapter) homePageFragment.bannerAdapter.getValue()).getData(position)).id;
        // Ids other than 1000, 1001 and 1002 fall through every branch, and the click does
        // nothing.
        if (bannerId == 1001L) {
            // 跳转至"课程教学"界面
            homePageFragment.startActivity(new Intent(homePageFragment.getContext(), TakePhotosLessonActivity.class));
        } else if (bannerId == 1000L) {
            // 跳转至"开通会员"界面
            homePageFragment.startActivity(new Intent(homePageFragment.getContext(), OpenVipActivity.class));
        } else if (bannerId == 1002L) {
            // 跳转至"AI证件照分类"界面
            homePageFragment.startActivity(new Intent(homePageFragment.getContext(), AIPhotoCategoryActivity.class));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageFragment homePageFragment = fragment;
        // 1.上报"常用规格事件"
        UserBehaviorReporter.INSTANCE.setPendingEntry("common_specification");
        // 2.根据"position"获取下一个界面需要的"idSpecification" Bean
        IdSpecification idSpecification = (IdSpecification) homePageFragment.getCommonSizeAdapter().getData().get(position);
        // 3.进行跳转方法
        Intent intent = new Intent(homePageFragment.getContext(), PreviewActivity.class);
        // Only the id travels in the Intent, under the key idSpecificationId, and PreviewActivity
        // has to read it with the same key.
        intent.putExtra("idSpecificationId", idSpecification.id);
        homePageFragment.startActivity(intent);
    }
}
