/*
 * Supplies PermissionUtils with explain callbacks that tell the user why a permission is being
 * requested. Four shared static instances differ only in kind, and explain switches on it. Each
 * branch first checks its three arguments for null, then lets the request go ahead with
 * shouldRequest.start(true), and then shows an ExplainDialog with a title and a body on the
 * activity's fragment manager under the tag ExplainDialog. Kinds 1 and 2 show identical text, and
 * kind 3 takes the default branch.
 */
package app.idphoto.listener;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity;
import com.priderix.idphoto.ui.activity.PreviewActivity;
import com.priderix.idphoto.ui.dialog.ExplainDialog;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class CameraPermissionListener implements PermissionUtils.OnExplainListener {
    /**
     * Shared instances for kinds 0 to 3. explain keeps no state besides kind, so one instance can
     * serve any number of requests.
     */
    public static final CameraPermissionListener cameraExplainListener = new CameraPermissionListener(0);
    public static final CameraPermissionListener storageExplainListener = new CameraPermissionListener(1);
    public static final CameraPermissionListener albumExplainListener = new CameraPermissionListener(2);
    public static final CameraPermissionListener microphoneExplainListener = new CameraPermissionListener(3);
    // Selects which explanation this instance shows.
    public final int kind;

    public CameraPermissionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void explain(UtilsTransActivity utilsTransActivity, List list, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
        // Every branch starts the system request before the dialog appears. The dialog is built
        // with two strings and no callback, so closing it never changes whether the permission is
        // asked for.
        switch (this.kind) {
            case 0:
                // These are Kotlin null checks: a null activity, list or shouldRequest throws
                // NullPointerException before anything is requested or shown.
                Intrinsics.checkNotNullParameter(utilsTransActivity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
                shouldRequest.start(true);
                new ExplainDialog("相机权限使用说明", "用于拍摄照片制作证件照").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                return;
            case 1: {
                int initMarker = CustomizePreviewActivity.initMarker;
                Intrinsics.checkNotNullParameter(utilsTransActivity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
                shouldRequest.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                return;
            }
            case 2: {
                int initMarker = PreviewActivity.initMarker;
                Intrinsics.checkNotNullParameter(utilsTransActivity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
                shouldRequest.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                return;
            }
            // This branch handles kind 3 and also any value outside 0 to 2, so an instance built
            // with an unlisted kind shows this text.
            default: {
                Intrinsics.checkNotNullParameter(utilsTransActivity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
                shouldRequest.start(true);
                new ExplainDialog("麦克风权限使用说明", "用于联系客服时输入语音").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                return;
            }
        }
    }
}
