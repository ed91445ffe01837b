/*
 * Supplies the explanation step that PermissionUtils runs before a permission request, through
 * five shared instances, one per screen that asks for file access. Every index does the same two
 * things. It lets the request continue, then shows an ExplainDialog with a fixed title and a
 * message about reading phone photos and saving ID photos to the album. Callers pass one of the
 * static instances to PermissionUtils.explain, as the custom size screen does.
 */
package app.idphoto.listener;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity;
import com.priderix.idphoto.ui.dialog.ExplainDialog;
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionExplainListener implements PermissionUtils.OnExplainListener {

    /**
     * Picks the branch in explain. The five static instances use 0 to 4, and any other value
     * behaves like 4.
     */
    public final int index;

    /**
     * Holds no state but the index, so one instance serves every request from its screen.
     */
    public static final PermissionExplainListener aiPhotoOrderExplain = new PermissionExplainListener(0);

    public static final PermissionExplainListener cartoonAvatarExplain = new PermissionExplainListener(1);

    public static final PermissionExplainListener customizeSizeExplain = new PermissionExplainListener(2);

    public static final PermissionExplainListener selectPhotoExplain = new PermissionExplainListener(3);

    public static final PermissionExplainListener editBackgroundExplain = new PermissionExplainListener(4);

    @Override
    public final void explain(UtilsTransActivity activity, List<String> list, PermissionUtils.OnExplainListener.ShouldRequest request) {
        switch (index) {
            case 0:{
                int i = AIPhotoOrderActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(request, "shouldRequest");
                // start(true) is called before the dialog is shown, so the request goes on without
                // waiting for the explanation to be closed.
                request.start(true);
                // The dialog is attached to the fragment manager of the PermissionUtils transit
                // activity, so it is hosted by that activity.
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(activity.getSupportFragmentManager(), "ExplainDialog");
                break;
            }
            case 1:{
                int i = CartoonAvatarActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(request, "shouldRequest");
                request.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(activity.getSupportFragmentManager(), "ExplainDialog");
                break;
            }
            case 2:{
                int i = CustomizeSizeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(request, "shouldRequest");
                request.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(activity.getSupportFragmentManager(), "ExplainDialog");
                break;
            }
            case 3:{
                int i = SelectPhotoMultiStepActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(request, "shouldRequest");
                request.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(activity.getSupportFragmentManager(), "ExplainDialog");
                break;
            }
            // Index 4 and any index outside 0 to 4 end up here.
            default:{
                int i = EditBackgroundFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                Intrinsics.checkNotNullParameter(request, "shouldRequest");
                request.start(true);
                new ExplainDialog("文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(activity.getSupportFragmentManager(), "ExplainDialog");
                break;
            }
        }
    }

    
    public PermissionExplainListener(int i) {
        this.index = i;
    }
}
