/*
 * Serves four settings buttons by type. Type 0 opens the app's store page, type 1 shows
 * ServiceAgreementDialog, and type 2 closes the activity. Any other type asks for confirmation in
 * a NoticeDialog, whose actions decide what happens next.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.priderix.idphoto.R;
import com.priderix.idphoto.ui.activity.SettingsActivity;
import com.priderix.idphoto.ui.dialog.NoticeDialog;
import com.priderix.idphoto.ui.dialog.ServiceAgreementDialog;
import kotlin.jvm.internal.Intrinsics;


public final class SettingsOptionClickListener implements View.OnClickListener {
    // Selects which settings button this listener serves.
    public final int type;
    public final SettingsActivity settingsActivity;

    public SettingsOptionClickListener(SettingsActivity settingsActivity, int type) {
        this.type = type;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity activity = this.settingsActivity;
                int initMarker = SettingsActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The market URI needs an installed app that can handle it. If none exists,
                // startActivity throws ActivityNotFoundException, and the catch swallows it so the
                // tap has no effect instead of crashing.
                try {
                    Uri parse = Uri.parse("market://details?id=com.priderix.idphoto");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 1: {
                FragmentActivity fragmentActivity = this.settingsActivity;
                int initMarker = SettingsActivity.initMarker;
                Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                new ServiceAgreementDialog().show(fragmentActivity.getSupportFragmentManager(), "ServiceAgreementDialog");
                return;
            }
            case 2: {
                Activity activity2 = this.settingsActivity;
                int initMarker = SettingsActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.finish();
                return;
            }
            default: {
                SettingsActivity settingsActivity = this.settingsActivity;
                int initMarker = SettingsActivity.initMarker;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // getString resolves the message and button labels from resources. The Kotlin
                // checks on the first two throw if either is null, so the dialog is never built
                // without them.
                String string = settingsActivity.getString(R.string.confirm_close_account);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_close_account)");
                String string2 = settingsActivity.getString(R.string.confirm_text);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.confirm_text)");
                String string3 = settingsActivity.getString(R.string.action_cancel);
                SettingsLaunchAction settingsLaunchAction = new SettingsLaunchAction(settingsActivity);
                NoOpThirdAction noOpThirdAction = NoOpThirdAction.INSTANCE;
                // The dialog receives two actions: a SettingsLaunchAction bound to this activity
                // and the shared NoOpThirdAction. Nothing further happens until the dialog invokes
                // one of them.
                new NoticeDialog(null, string, string2, string3, false, settingsLaunchAction, noOpThirdAction).show(settingsActivity.getSupportFragmentManager(), "NoticeDialog");
                return;
            }
        }
    }
}
