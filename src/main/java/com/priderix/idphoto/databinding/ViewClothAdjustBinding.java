/*
 * Binds the view_cloth_adjust layout. inflate builds it, fetches two ImageViews and a TextView
 * through EditViews.find by id, and passes them to the constructor, which keeps the
 * ConstraintLayout root and the two images.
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

import com.priderix.idphoto.R;

public final class ViewClothAdjustBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    // titleText is accepted but not kept
    public ViewClothAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no bind method, so inflate is the only path here, and a true attachToParent needs a
     * non-null parent.
     */
    @NonNull
    public static ViewClothAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cloth_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new ViewClothAdjustBinding((ConstraintLayout) root, EditViews.find(root, R.id.iv_cloth_adjust_turn_up),
                EditViews.find(root, R.id.iv_cloth_adjust_turn_down), EditViews.find(root, R.id.tv_cloth_adjust));
    }
}
