/*
 * Binds the activity_settings layout. inflate builds the view tree and passes it to bind, which
 * finds the back image, four text rows, the RecyclerView, the LinearLayout and two more TextViews
 * by id and stores them in final fields. The constructor is private, so bind is the only route to
 * an instance, and every instance holds ten non-null references.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/** Binding for the settings screen. */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView privacyPolicyLayout;
    @NonNull
    public final TextView serviceAgreementLayout;
    @NonNull
    public final TextView shareLayout;
    @NonNull
    public final TextView rateLayout;
    @NonNull
    public final RecyclerView familyProductList;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final TextView cancelAccountLayout;
    @NonNull
    public final TextView logoutButton;

    /**
     * Private, so instances come only from bind, directly or through inflate, and the null checks
     * there always run first.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull TextView privacyPolicyLayout, @NonNull TextView serviceAgreementLayout, @NonNull TextView shareLayout, @NonNull TextView rateLayout, @NonNull RecyclerView familyProductList, @NonNull LinearLayout accountLayout, @NonNull TextView cancelAccountLayout, @NonNull TextView logoutButton) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.serviceAgreementLayout = serviceAgreementLayout;
        this.shareLayout = shareLayout;
        this.rateLayout = rateLayout;
        this.familyProductList = familyProductList;
        this.accountLayout = accountLayout;
        this.cancelAccountLayout = cancelAccountLayout;
        this.logoutButton = logoutButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Left unassigned here; Java's definite-assignment rule accepts the read after the block
        // because every break follows an assignment.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.privacy_policy_layout;
            TextView privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLayout == null) {
                break missingId;
            }
            id = R.id.service_agreement_layout;
            TextView serviceAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceAgreementLayout == null) {
                break missingId;
            }
            id = R.id.share_layout;
            TextView shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }
            id = R.id.rate_layout;
            TextView rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }
            id = R.id.family_product_list;
            // The generic lookup is typed by the receiving variable, so a view with this id but of
            // another class throws ClassCastException here instead of being reported as missing.
            RecyclerView familyProductList = ViewBindings.findChildViewById(rootView, id);
            if (familyProductList == null) {
                break missingId;
            }
            id = R.id.account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.cancel_account_layout;
            TextView cancelAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelAccountLayout == null) {
                break missingId;
            }
            id = R.id.logout_button;
            TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }
            // Reached only when all nine child lookups succeeded; the cast then requires the
            // layout root to be a ConstraintLayout.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, backImage, privacyPolicyLayout, serviceAgreementLayout, shareLayout, rateLayout, familyProductList, accountLayout, cancelAccountLayout, logoutButton);
        }
        // Builds the message from the resource name of whichever id was set last before the break,
        // for example the family_product_list entry when that RecyclerView is the first view
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
