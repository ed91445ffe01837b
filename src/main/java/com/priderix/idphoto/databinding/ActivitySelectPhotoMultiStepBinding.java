/*
 * Holds direct references to the root and twelve child views of the
 * activity_select_photo_multi_step layout, so callers need no lookups by id. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and pass the tree to bind,
 * or they call bind on a tree they already have. bind resolves every child id before construction.
 * It either returns a holder whose fields are all non-null or throws, naming the first id it could
 * not find.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/**
 * Every field is final and assigned once in the constructor; getRoot returns the same
 * ConstraintLayout object that the public rootView field holds.
 */
public final class ActivitySelectPhotoMultiStepBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View stepOneIcon;
    @NonNull
    public final TextView stepOneText;
    @NonNull
    public final View stepTwoIcon;
    @NonNull
    public final TextView stepTwoText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView selectButton;
    @NonNull
    public final FrameLayout previewLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView nextStepButton;

    /**
     * The constructor is public, so code outside bind can build an instance from views it
     * supplies, and these arguments get no null check of their own.
     */
    public ActivitySelectPhotoMultiStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull View stepOneIcon, @NonNull TextView stepOneText, @NonNull View stepTwoIcon, @NonNull TextView stepTwoText, @NonNull LinearLayout emptyLayout, @NonNull TextView selectButton, @NonNull FrameLayout previewLayout, @NonNull ImageView imageView, @NonNull TextView messageText, @NonNull TextView nextStepButton) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.stepOneIcon = stepOneIcon;
        this.stepOneText = stepOneText;
        this.stepTwoIcon = stepTwoIcon;
        this.stepTwoText = stepTwoText;
        this.emptyLayout = emptyLayout;
        this.selectButton = selectButton;
        this.previewLayout = previewLayout;
        this.imageView = imageView;
        this.messageText = messageText;
        this.nextStepButton = nextStepButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySelectPhotoMultiStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPhotoMultiStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_photo_multi_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPhotoMultiStepBinding bind(@NonNull View rootView) {
        // The initial zero is never used for the message, because every break is preceded by an
        // assignment of a real id.
        int id = 0;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.step_one_icon;
            View stepOneIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepOneIcon == null) {
                break missingId;
            }
            id = R.id.step_one_text;
            TextView stepOneText = ViewBindings.findChildViewById(rootView, id);
            if (stepOneText == null) {
                break missingId;
            }
            id = R.id.step_two_icon;
            View stepTwoIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoIcon == null) {
                break missingId;
            }
            id = R.id.step_two_text;
            TextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoText == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.select_button;
            TextView selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }
            id = R.id.preview_layout;
            FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.next_step_button;
            TextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }
            // Reached only when all twelve lookups returned views, so the constructor receives no
            // nulls from this path.
            return new ActivitySelectPhotoMultiStepBinding((ConstraintLayout) rootView, ivBack, tvTitle, stepOneIcon, stepOneText, stepTwoIcon, stepTwoText, emptyLayout, selectButton, previewLayout, imageView, messageText, nextStepButton);
        }
        // Turns the id into a name of the form package:id/entry for the message. For example, if
        // the first four views are found and step_two_icon is absent, the break leaves id at
        // R.id.step_two_icon and the message ends with that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
