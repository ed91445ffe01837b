/*
 * Binds the family-product guide dialog layout: a ConstraintLayout root, an inner content layout
 * and three image views. The one-argument inflate delegates to the three-argument one, which
 * inflates without attaching, attaches by hand if asked, and passes the root to bind. bind fetches
 * the four children one by one and builds the binding only when all of them are present.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/** Binding for the family-product guide dialog. */
public final class DialogFamilyProductGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView secondImage;

    private DialogFamilyProductGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage, @NonNull ImageView thirdImage, @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.thirdImage = thirdImage;
        this.secondImage = secondImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogFamilyProductGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFamilyProductGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still passing parent lets the parent's layout params apply. The
        // addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_family_product_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFamilyProductGuideBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order content_layout, first_image, third_image, second_image. The
        // first one that returns null ends the block with id set to it, so if both third_image and
        // second_image are absent, the exception names third_image.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with a ClassCastException.
            return new DialogFamilyProductGuideBinding((ConstraintLayout) rootView, contentLayout, firstImage, thirdImage, secondImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
