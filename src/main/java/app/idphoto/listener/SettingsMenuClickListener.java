/*
 * Serves three settings entries by type. Type 0 shows PrivacyPolicyDialog, and type 1 opens a
 * system share chooser carrying text. Any other type shows LogoutDialog, which holds a
 * SettingsClearCacheAction for this activity.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priderix.idphoto.R;
import com.priderix.idphoto.ui.activity.SettingsActivity;
import com.priderix.idphoto.ui.dialog.LogoutDialog;
import com.priderix.idphoto.ui.dialog.PrivacyPolicyDialog;
import kotlin.jvm.internal.Intrinsics;


public final class SettingsMenuClickListener implements View.OnClickListener {
    // Selects which settings menu entry this listener serves.
    public final int type;
    public final SettingsActivity settingsActivity;

    public SettingsMenuClickListener(SettingsActivity settingsActivity, int type) {
        this.type = type;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SettingsActivity settingsActivity = this.settingsActivity;
                int initMarker = SettingsActivity.initMarker;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                new PrivacyPolicyDialog().show(settingsActivity.getSupportFragmentManager(), "PrivacyPolicyDialog");
                return;
            }
            case 1: {
                Activity activity = this.settingsActivity;
                int initMarker = SettingsActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Builds an ACTION_SEND intent of type text/plain. The text is
                // R.string.share_app_content formatted with the app's package id. createChooser
                // wraps the intent so the user picks a target app each time, with
                // R.string.app_share_text as the chooser title.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.share_app_content, new Object[]{"com.priderix.idphoto"}));
                intent.setType("text/plain");
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_share_text)));
                return;
            }
            default: {
                SettingsActivity settingsActivity2 = this.settingsActivity;
                int initMarker = SettingsActivity.initMarker;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                // The dialog only holds the action; this click itself changes nothing until the
                // dialog runs it.
                new LogoutDialog(new SettingsClearCacheAction(settingsActivity2)).show(settingsActivity2.getSupportFragmentManager(), "LogoutDialog");
                return;
            }
        }
    }
}
