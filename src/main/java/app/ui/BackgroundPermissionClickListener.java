/*
 * On click, requests permission to read images through PermissionUtils, with
 * PermissionExplainListener.editBackgroundExplain as the explanation callback. The result goes to
 * an ImageDownloader built from the context, ID specification and fragment captured at
 * construction.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment;

import app.idphoto.listener.PermissionExplainListener;

/**
 *  编辑背景时点击申请图片读取权限的监听器
 */

public final class BackgroundPermissionClickListener implements View.OnClickListener {
    public final Context context;
    public final IdSpecification idSpecification;
    public final EditBackgroundFragment fragment;
    
    public BackgroundPermissionClickListener(Context context, IdSpecification idSpecification, EditBackgroundFragment editBackgroundFragment) {
        this.context = context;
        this.idSpecification = idSpecification;
        this.fragment = editBackgroundFragment;
    }
    
    @Override
    public final void onClick(View view) {
        Context context = this.context;
        IdSpecification idSpecification = this.idSpecification;
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        // API level 33 and above requests READ_MEDIA_IMAGES; level 32 or lower requests the
        // library's STORAGE permission group instead, so a level-32 device gets the storage
        // prompt.
        PermissionUtils.permission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "STORAGE").explain(PermissionExplainListener.editBackgroundExplain).callback(new ImageDownloader(context, idSpecification, editBackgroundFragment))
                     .request();
    }
}
