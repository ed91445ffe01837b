/*
 * Checks the activity, permission list and request callback, reporting each by its paired name if
 * null, then starts the request with the given flag and returns an unshown dialog with the given
 * title and message.
 */
package app.idphoto.repo;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.priderix.idphoto.ui.dialog.ExplainDialog;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExplainDialogHelper {
    // Lets the permission request go on and returns the dialog that explains it.
    public static ExplainDialog showExplainDialog(UtilsTransActivity utilsTransActivity, String activityName, List list, String listName, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest, String requestName, boolean goOn, String title, String message) {
        Intrinsics.checkNotNullParameter(utilsTransActivity, activityName);
        Intrinsics.checkNotNullParameter(list, listName);
        Intrinsics.checkNotNullParameter(shouldRequest, requestName);
        // Starts the request before the dialog exists, so the request never waits on the dialog.
        shouldRequest.start(goOn);
        return new ExplainDialog(title, message);
    }
}
