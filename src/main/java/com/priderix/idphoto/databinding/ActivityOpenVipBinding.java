/*
 * Binds the views of the activity_open_vip layout to typed final fields. The inflate overloads
 * build the tree and pass its root to bind. bind looks up thirteen children by resource id in a
 * fixed order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. The month and year entries are stored in the
 * same shape, each with a layout, a price, an original price, a description and a check image.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/** Binding for the membership screen. */
public final class ActivityOpenVipBinding implements ViewBinding {
    /**
     * Public and final; getRoot returns this same reference, typed only as View.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Found under R.id.iv_back, so the field name does not match the id name; look for iv_back in
     * the layout when changing this view.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout monthPlanLayout;
    @NonNull
    public final TextView monthPrice;
    @NonNull
    public final TextView monthOriginalPrice;
    @NonNull
    public final TextView monthDescription;
    @NonNull
    public final ImageView monthPlanCheck;
    @NonNull
    public final LinearLayout yearPlanLayout;
    @NonNull
    public final TextView yearPrice;
    @NonNull
    public final TextView yearOriginalPrice;
    @NonNull
    public final TextView yearDescription;
    @NonNull
    public final ImageView yearPlanCheck;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView memberAgreementText;

    /**
     * Private, so bind is the only way to obtain an instance. It stores each argument without
     * checks, relying on bind's lookups for the non-null guarantee.
     */
    private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull LinearLayout monthPlanLayout, @NonNull TextView monthPrice, @NonNull TextView monthOriginalPrice, @NonNull TextView monthDescription, @NonNull ImageView monthPlanCheck, @NonNull LinearLayout yearPlanLayout, @NonNull TextView yearPrice, @NonNull TextView yearOriginalPrice, @NonNull TextView yearDescription, @NonNull ImageView yearPlanCheck, @NonNull TextView payButton, @NonNull TextView memberAgreementText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.monthPlanLayout = monthPlanLayout;
        this.monthPrice = monthPrice;
        this.monthOriginalPrice = monthOriginalPrice;
        this.monthDescription = monthDescription;
        this.monthPlanCheck = monthPlanCheck;
        this.yearPlanLayout = yearPlanLayout;
        this.yearPrice = yearPrice;
        this.yearOriginalPrice = yearOriginalPrice;
        this.yearDescription = yearDescription;
        this.yearPlanCheck = yearPlanCheck;
        this.payButton = payButton;
        this.memberAgreementText = memberAgreementText;
    }

    /**
     * Declared to return View although the field is a ConstraintLayout, so callers that need
     * ConstraintLayout methods must use the rootView field or cast.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build the root's layout parameters for.
     */
    @NonNull
    public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout parameters but never attaches, since attaching would
        // make it return parent instead of the new root. attachToParent true therefore needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenVipBinding bind(@NonNull View rootView) {
        // Needs no initial value, because its first assignment comes before any break. Each later
        // lookup overwrites it, so after a break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.iv_back;
            // Only views below rootView are searched: findChildViewById never matches rootView
            // itself, and it returns null when rootView is not a ViewGroup.
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.month_plan_layout;
            LinearLayout monthPlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthPlanLayout == null) {
                break missingId;
            }
            id = R.id.month_price;
            TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
            if (monthPrice == null) {
                break missingId;
            }
            id = R.id.month_original_price;
            TextView monthOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (monthOriginalPrice == null) {
                break missingId;
            }
            id = R.id.month_description;
            TextView monthDescription = ViewBindings.findChildViewById(rootView, id);
            if (monthDescription == null) {
                break missingId;
            }
            id = R.id.month_plan_check;
            ImageView monthPlanCheck = ViewBindings.findChildViewById(rootView, id);
            if (monthPlanCheck == null) {
                break missingId;
            }
            id = R.id.year_plan_layout;
            LinearLayout yearPlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearPlanLayout == null) {
                break missingId;
            }
            id = R.id.year_price;
            TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
            if (yearPrice == null) {
                break missingId;
            }
            id = R.id.year_original_price;
            TextView yearOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (yearOriginalPrice == null) {
                break missingId;
            }
            id = R.id.year_description;
            TextView yearDescription = ViewBindings.findChildViewById(rootView, id);
            if (yearDescription == null) {
                break missingId;
            }
            id = R.id.year_plan_check;
            ImageView yearPlanCheck = ViewBindings.findChildViewById(rootView, id);
            if (yearPlanCheck == null) {
                break missingId;
            }
            id = R.id.pay_button;
            TextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.member_agreement_text;
            TextView memberAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (memberAgreementText == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout's top element is not a ConstraintLayout.
            return new ActivityOpenVipBinding((ConstraintLayout) rootView, backImage, monthPlanLayout, monthPrice, monthOriginalPrice, monthDescription, monthPlanCheck, yearPlanLayout, yearPrice, yearOriginalPrice, yearDescription, yearPlanCheck, payButton, memberAgreementText);
        }
        // Converts the failing id to its package:type/entry resource name for the message.
        // Example: if month_price is missing, backImage and monthPlanLayout were found, id is
        // R.id.month_price, and the year views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
