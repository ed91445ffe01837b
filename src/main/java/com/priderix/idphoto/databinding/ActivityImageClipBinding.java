/*
 * Binds the activity_image_clip layout. The binding exposes a back image, a nested content
 * ConstraintLayout, a SubsamplingScaleImageView, a plain image view and two text views. inflate
 * creates the tree and hands it to bind. bind looks these up in declaration order and returns a
 * binding with all of them and the root, or it throws with the resource name of the first one it
 * could not find. getRoot is typed as ConstraintLayout.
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
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.priderix.idphoto.R;

public final class ActivityImageClipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    /**
     * A ConstraintLayout under the root, separate from rootView, found under content_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Found under scale_image_view. The layout must declare this exact class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SubsamplingScaleImageView scaleImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public ActivityImageClipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ConstraintLayout contentLayout, @NonNull SubsamplingScaleImageView scaleImageView, @NonNull ImageView imageView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.contentLayout = contentLayout;
        this.scaleImageView = scaleImageView;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Returns ConstraintLayout rather than View, which the interface allows, so callers need no
     * cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityImageClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false uses parent only for layout params. The later
        // addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_image_clip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageClipBinding bind(@NonNull View rootView) {
        // The first line of the block replaces the 0 before any break, so 0 never reaches
        // getResourceName.
        int id = 0;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            // A missing content_layout ends the search here; scale_image_view and the later ids
            // are not checked, and the message names content_layout.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.scale_image_view;
            SubsamplingScaleImageView scaleImageView = ViewBindings.findChildViewById(rootView, id);
            if (scaleImageView == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityImageClipBinding((ConstraintLayout) rootView, ivBack, contentLayout, scaleImageView, imageView, firstTextView, secondTextView);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
