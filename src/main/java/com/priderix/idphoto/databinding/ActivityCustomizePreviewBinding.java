/*
 * Binds the activity_customize_preview layout. inflate creates the tree, and bind looks up
 * iv_back, image_view, text_view, first_view and second_view in that order. It returns a binding
 * holding each of them plus the root, or it throws with the resource name of the first one it
 * could not find. getRoot returns the root typed as ConstraintLayout.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class ActivityCustomizePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    public ActivityCustomizePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View firstView, @NonNull View secondView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.imageView = imageView;
        this.textView = textView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Narrowing the return type to ConstraintLayout is allowed by the interface's View return, and
     * it spares callers a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCustomizePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomizePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. The view joins it only through addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_customize_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomizePreviewBinding bind(@NonNull View rootView) {
        // The 0 is overwritten by the first statement in the block, before any break can happen,
        // so getResourceName never receives it.
        int id = 0;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.first_view;
            // Typed as plain View, so any widget under first_view or second_view passes; only a
            // missing view fails.
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = R.id.second_view;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityCustomizePreviewBinding((ConstraintLayout) rootView, ivBack, imageView, textView, firstView, secondView);
        }
        // Only a break reaches here, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
