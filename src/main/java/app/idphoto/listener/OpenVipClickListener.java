/*
 * Handles three buttons of the VIP screen with one listener: kind 0 closes the activity, kind 1
 * marks the yearly product as selected in the view model, and any other kind shows the member
 * service policy dialog.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.priderix.idphoto.ui.activity.OpenVipActivity;
import com.priderix.idphoto.ui.dialog.PrivacyPolicyDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OpenVipClickListener implements View.OnClickListener {
    public final int kind;
    public final OpenVipActivity activity;

    /**
     * kind is not checked, so any value other than 0 or 1 opens the policy dialog.
     */
    public OpenVipClickListener(OpenVipActivity openVipActivity, int kind) {
        this.kind = kind;
        this.activity = openVipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                int backInit = OpenVipActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                OpenVipActivity activity2 = this.activity;
                int yearInit = OpenVipActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Only stores the product id in the selection LiveData; nothing is bought by this
                // click.
                activity2.getViewModel().getSelectedProduct().setValue("id_photo_vip_year");
                return;
            default:
                FragmentActivity activity3 = this.activity;
                int policyInit = OpenVipActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                new PrivacyPolicyDialog("member_service").show(activity3.getSupportFragmentManager(), "PrivacyPolicyDialog");
                return;
        }
    }
}
