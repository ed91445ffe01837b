package app.idphoto.listener;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;
import com.priderix.idphoto.ui.activity.OrderDetailActivity;
import com.priderix.idphoto.ui.activity.TakePhotoActivity;
import com.priderix.idphoto.ui.dialog.DownloadApkConfirmDialogWebView;
import com.priderix.idphoto.ui.dialog.ExplainDialog;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;

import app.idphoto.order.DownloadListenerHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides PermissionUtils explain callbacks and a download confirmation hook. Five shared
 * instances differ only in kind. explain checks its arguments for null, calls
 * shouldRequest.start(true) so the system request continues, and then shows an ExplainDialog on
 * the activity's fragment manager. Kind 1 shows one text; kinds 0, 2, 3 and 4 share another, and
 * 3, 4 and unknown kinds take the default branch. onDownloadConfirm ignores kind and always opens
 * a DownloadApkConfirmDialogWebView.
 */
public final class ExplainPermissionListener implements PermissionUtils.OnExplainListener, DownloadConfirmListener {
    /**
     * These instances are reached through the static fields, for example takePhotoExplainListener
     * in TakePhotoClickListener and cameraExplainListener in CartoonAvatarClickListener. Kinds 3
     * and 4 share the default branch, so downloadExplainListener and takePhotoExplainListener
     * explain alike.
     */
    public static final ExplainPermissionListener fileExplainListener = new ExplainPermissionListener(0);
    public static final ExplainPermissionListener cameraExplainListener = new ExplainPermissionListener(1);
    public static final ExplainPermissionListener galleryExplainListener = new ExplainPermissionListener(2);
    public static final ExplainPermissionListener takePhotoExplainListener = new ExplainPermissionListener(3);
    public static final ExplainPermissionListener downloadExplainListener = new ExplainPermissionListener(4);
    // Selects which explanation this instance shows.
    public final int kind;

    public ExplainPermissionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void explain(UtilsTransActivity utilsTransActivity, List list, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
        // The request is started before the dialog shows, and the dialog takes no callback, so
        // dismissing it has no effect on whether the permission is asked for.
        switch (this.kind) {
            case 0:
                // A null activity, list or shouldRequest throws NullPointerException here, before
                // any request or dialog.
                Intrinsics.checkNotNullParameter(utilsTransActivity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
                shouldRequest.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                return;
            case 1: {
                int initMarker = CartoonAvatarActivity.initMarker;
                Intrinsics.checkNotNullParameter(utilsTransActivity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
                shouldRequest.start(true);
                new ExplainDialog("相机权限使用说明", "用于拍摄照片制作证件照").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                return;
            }
            case 2: {
                int initMarker = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(utilsTransActivity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
                shouldRequest.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                return;
            }
            // This branch handles kinds 3 and 4 and any other value outside 0 to 2.
            default: {
                int initMarker = TakePhotoActivity.initMarker;
                Intrinsics.checkNotNullParameter(utilsTransActivity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
                shouldRequest.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                return;
            }
        }
    }

    /**
     * Every confirmation request, whatever the instance's kind, builds a new
     * DownloadApkConfirmDialogWebView from the activity, the string and the callback, and shows it
     * at once.
     */
    @Override
    public void onDownloadConfirm(Activity activity, int scene, String str, DownloadConfirmCallBack downloadConfirmCallBack) {
        DownloadListenerHolder downloadListenerHolder = DownloadListenerHolder.EMPTY;
        new DownloadApkConfirmDialogWebView(activity, str, downloadConfirmCallBack).show();
    }
}
