/*
 * Shared instances, one per kind number, serve two roles. As a permission explain listener,
 * explain picks a dialog title and message by kind, has the helper start the request, and shows
 * the dialog on the activity's fragment manager under the tag ExplainDialog. As an identifier
 * listener, onSupport stores the device's OAID in the DeviceInfo singleton when that is allowed.
 * The five constants cover kinds 0 to 4, and any kind outside 1 to 3 falls to the default branch.
 */
package app.idphoto.repo;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity;
import com.priderix.idphoto.ui.activity.PreviewActivity;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionIdHandler implements IIdentifierListener, PermissionUtils.OnExplainListener {
    public static final PermissionIdHandler MICROPHONE_EXPLAINER = new PermissionIdHandler(0);
    public static final PermissionIdHandler CARTOON_AVATAR_EXPLAINER = new PermissionIdHandler(1);
    public static final PermissionIdHandler CUSTOMIZE_PREVIEW_EXPLAINER = new PermissionIdHandler(2);
    public static final PermissionIdHandler PREVIEW_EXPLAINER = new PermissionIdHandler(3);
    public static final PermissionIdHandler SPARE_EXPLAINER = new PermissionIdHandler(4);
    /**
     * Selects the explain branch; onSupport ignores it, so every instance handles identifiers the
     * same way.
     */
    public final int kind;

    @Override // com.blankj.utilcode.util.PermissionUtils.OnExplainListener
    public void explain(UtilsTransActivity utilsTransActivity, List list, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
        // A kind other than 1, 2 or 3, such as 7, also takes the default branch.
        switch (this.kind) {
            // Kinds 0 and 4 explain the microphone permission.
            default:
                // The helper starts the request with true before show runs, so the request does
                // not depend on the dialog appearing.
                ExplainDialogHelper.showExplainDialog(utilsTransActivity, "activity", list, "$noName_1", shouldRequest, "shouldRequest", true, "麦克风权限使用说明", "用于联系客服时输入语音").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                break;
            case 1:
                int cartoonInit = CartoonAvatarActivity.classInit;
                // Kind 1 uses its own title and message.
                ExplainDialogHelper.showExplainDialog(utilsTransActivity, "activity", list, "$noName_1", shouldRequest, "shouldRequest", true, "文件访问权限使用说明", "用于读取手机照片制作证件照以及保存证件照到相册").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                break;
            case 2:
                int customizeInit = CustomizePreviewActivity.classInit;
                // Kinds 2 and 3 pass identical texts, so they show the same dialog.
                ExplainDialogHelper.showExplainDialog(utilsTransActivity, "activity", list, "$noName_1", shouldRequest, "shouldRequest", true, "相机权限使用说明", "用于拍摄照片制作证件照").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                break;
            case 3:
                int previewInit = PreviewActivity.classInit;
                ExplainDialogHelper.showExplainDialog(utilsTransActivity, "activity", list, "$noName_1", shouldRequest, "shouldRequest", true, "相机权限使用说明", "用于拍摄照片制作证件照").show(utilsTransActivity.getSupportFragmentManager(), "ExplainDialog");
                break;
        }
    }

    // Keeps the OAID only when the device supports it and tracking is not limited.
    @Override // com.bun.miitmdid.interfaces.IIdentifierListener
    public void onSupport(IdSupplier idSupplier) {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // All three values are read before the check, so getOAID is called even when the
        // identifier is unsupported or limited.
        boolean isSupported = idSupplier.isSupported();
        boolean isLimited = idSupplier.isLimited();
        String oaid = idSupplier.getOAID();
        if (isSupported && !isLimited) {
            // Checked only here: a device without OAID support may answer null.
            Intrinsics.checkNotNullExpressionValue(oaid, "supplier.oaid");
            DeviceInfo.INSTANCE.setOaid(oaid);
        }
    }

    public PermissionIdHandler(int kind) {
        this.kind = kind;
    }
}
