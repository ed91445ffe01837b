/*
 * Binds the cartoon avatar layout: the back image, the photo and its label, and the pay, make and
 * save steps, each with a background view and a text. It also binds a make-tip group with an image
 * and text, and three buttons. Both inflate overloads go through bind, which checks fifteen IDs in
 * order and throws, naming the first missing one. No binding is ever built with a null view.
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

public final class ActivityCartoonAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final TextView imageLabelText;
    @NonNull
    public final View payStepBackground;
    @NonNull
    public final TextView payStepText;
    @NonNull
    public final View makeStepBackground;
    @NonNull
    public final TextView makeStepText;
    @NonNull
    public final View saveStepBackground;
    @NonNull
    public final TextView saveStepText;
    @NonNull
    public final LinearLayout makeTipLayout;
    @NonNull
    public final ImageView makeTipImage;
    @NonNull
    public final TextView makeTipText;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView makeButton;
    @NonNull
    public final TextView saveButton;

    /**
     * The parameter order matches the lookups in bind, so reordering a parameter needs the same
     * change in the call there.
     */
    private ActivityCartoonAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull ImageView photoView, @NonNull TextView imageLabelText, @NonNull View payStepBackground, @NonNull TextView payStepText, @NonNull View makeStepBackground, @NonNull TextView makeStepText, @NonNull View saveStepBackground, @NonNull TextView saveStepText, @NonNull LinearLayout makeTipLayout, @NonNull ImageView makeTipImage, @NonNull TextView makeTipText, @NonNull TextView payButton, @NonNull TextView makeButton, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.photoView = photoView;
        this.imageLabelText = imageLabelText;
        this.payStepBackground = payStepBackground;
        this.payStepText = payStepText;
        this.makeStepBackground = makeStepBackground;
        this.makeStepText = makeStepText;
        this.saveStepBackground = saveStepBackground;
        this.saveStepText = saveStepText;
        this.makeTipLayout = makeTipLayout;
        this.makeTipImage = makeTipImage;
        this.makeTipText = makeTipText;
        this.payButton = payButton;
        this.makeButton = makeButton;
        this.saveButton = saveButton;
    }

    @NonNull
    public static ActivityCartoonAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartoonAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attachToRoot true would return the parent instead of the layout's root, so
        // attaching is done by addView below. That requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_cartoon_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartoonAvatarBinding bind(@NonNull View rootView) {
        // id records the ID being looked up so the break path can name it. For example, if only
        // tv_make_tip is missing, the eleven earlier lookups pass and the message names
        // tv_make_tip.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            // photoView comes from iv_cartoon_photo and the buttons from the tv_*_button IDs, so
            // field names do not mirror the IDs.
            id = R.id.iv_cartoon_photo;
            ImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }
            id = R.id.tv_image_label;
            TextView imageLabelText = ViewBindings.findChildViewById(rootView, id);
            if (imageLabelText == null) {
                break missingId;
            }
            // The step backgrounds are typed as plain View, so any widget with these IDs binds.
            // The TextView and ImageView lookups instead throw ClassCastException when the widget
            // has another type.
            id = R.id.v_pay_step;
            View payStepBackground = ViewBindings.findChildViewById(rootView, id);
            if (payStepBackground == null) {
                break missingId;
            }
            id = R.id.tv_pay_step;
            TextView payStepText = ViewBindings.findChildViewById(rootView, id);
            if (payStepText == null) {
                break missingId;
            }
            id = R.id.v_make_step;
            View makeStepBackground = ViewBindings.findChildViewById(rootView, id);
            if (makeStepBackground == null) {
                break missingId;
            }
            id = R.id.tv_make_step;
            TextView makeStepText = ViewBindings.findChildViewById(rootView, id);
            if (makeStepText == null) {
                break missingId;
            }
            id = R.id.v_save_step;
            View saveStepBackground = ViewBindings.findChildViewById(rootView, id);
            if (saveStepBackground == null) {
                break missingId;
            }
            id = R.id.tv_save_step;
            TextView saveStepText = ViewBindings.findChildViewById(rootView, id);
            if (saveStepText == null) {
                break missingId;
            }
            // The three tip views are found independently. findChildViewById searches every
            // descendant of rootView but not rootView itself, so the tip image need not sit inside
            // the tip layout.
            id = R.id.layout_make_tip;
            LinearLayout makeTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (makeTipLayout == null) {
                break missingId;
            }
            id = R.id.iv_make_tip;
            ImageView makeTipImage = ViewBindings.findChildViewById(rootView, id);
            if (makeTipImage == null) {
                break missingId;
            }
            id = R.id.tv_make_tip;
            TextView makeTipText = ViewBindings.findChildViewById(rootView, id);
            if (makeTipText == null) {
                break missingId;
            }
            // The three buttons are checked last, so a layout missing a step view reports that
            // step before any button.
            id = R.id.tv_pay_button;
            TextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.tv_make_button;
            TextView makeButton = ViewBindings.findChildViewById(rootView, id);
            if (makeButton == null) {
                break missingId;
            }
            id = R.id.tv_save_button;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityCartoonAvatarBinding((ConstraintLayout) rootView, backImage, photoView, imageLabelText, payStepBackground, payStepText, makeStepBackground, makeStepText, saveStepBackground, saveStepText, makeTipLayout, makeTipImage, makeTipText, payButton, makeButton, saveButton);
        }
        // Resolves the numeric ID to its full resource name for the message. The lookup itself
        // throws if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is the ConstraintLayout handed to bind, not the parent passed to inflate.
        return this.rootView;
    }
}
