/*
 * Turns one LiveData value from the main screen into a dialog, with the constructor's action
 * choosing the branch. Action 0 reads the value as a user message and opens a comment dialog whose
 * callback gets the same activity. Any other action reads it as an app update and opens the update
 * dialog. Null values show nothing.
 */
package app.idphoto.listener;

import androidx.lifecycle.Observer;

import com.priderix.idphoto.entity.api.AppUpdate;
import com.priderix.idphoto.entity.api.UserMessage;
import com.priderix.idphoto.ui.activity.MainActivity;
import com.priderix.idphoto.ui.dialog.AppUpdateDialog;
import com.priderix.idphoto.ui.dialog.CommentForPresentDialog;
import kotlin.jvm.internal.Intrinsics;

public final class MainObserver implements Observer {
    /** Selects which observer handler runs. */
    public final int action;
    public final MainActivity activity;

    public MainObserver(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any action other than 0 falls to the update branch, so a value of the wrong type fails
        // the cast with ClassCastException.
        if (this.action == 0) {
            MainActivity this$0 = this.activity;
            UserMessage userMessage = (UserMessage) obj;
            int initFlag = MainActivity.INIT_FLAG;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if (userMessage != null) {
                new CommentForPresentDialog(userMessage.messageContent, new MainCommentPresentAction(this$0)).show(this$0.getSupportFragmentManager(), "CommentForPresentDialog");
            }
        } else {
            MainActivity this$0 = this.activity;
            AppUpdate appUpdate = (AppUpdate) obj;
            int initFlag = MainActivity.INIT_FLAG;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if (appUpdate != null) {
                new AppUpdateDialog(appUpdate).show(this$0.getSupportFragmentManager(), "AppUpdateDialog");
            }
        }
    }
}
