/*
 * Handles two home-page actions, chosen by the type given at construction. Type 0 records the
 * all_cert entry and opens the full ID photo category screen. Any other type reloads the
 * specification list: it marks the list as loading, refreshes AppConfigHolder and then starts
 * HomeLoadJob in the fragment's lifecycle scope.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.priderix.idphoto.ui.activity.IDPhotoCategoryActivity;
import com.priderix.idphoto.ui.fragment.HomePageFragment;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.idphoto.repo.AppConfigHolder;
import app.idphoto.repo.UserBehaviorReporter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 *  主页点击监听器
 */

public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    public final HomePageFragment fragment;
    
    public HomeClickListener(HomePageFragment homePageFragment, int i) {
        this.type = i;
        this.fragment = homePageFragment;
    }
    
    public final void onClick(View view) {
        switch (type) {
            case 0:
                HomePageFragment homePageFragment = fragment;
                // The pending entry is set before startActivity, so it is in place by the time the
                // category screen starts.
                UserBehaviorReporter.INSTANCE.setPendingEntry("all_cert");
                // 跳转至IDPhotoCategoryActivity，实现点击布局跳转全部证件照页面
                homePageFragment.startActivity(new Intent(homePageFragment.getContext(), IDPhotoCategoryActivity.class));
                return;
            default:
                HomePageFragment homePageFragment2 = fragment;
                // The list shows its loading state and the app config is refreshed before the load job is launched.
                homePageFragment2.getMainViewModel().getSpecificationsLiveData().setLoading();
                AppConfigHolder.INSTANCE.refresh();
                // The lifecycle scope cancels the job when the fragment is destroyed. Failures go
                // to HomeLoadExceptionHandler, which is given the fragment.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homePageFragment2), new HomeLoadExceptionHandler(CoroutineExceptionHandler.Key, homePageFragment2), CoroutineStart.DEFAULT, new HomeLoadJob(homePageFragment2, null));
                return;
        }
    }
}
