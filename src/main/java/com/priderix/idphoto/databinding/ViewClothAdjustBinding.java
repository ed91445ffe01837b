package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a constraint-layout root and two image views. getRoot returns that root, so callers attach
 * the whole layout through it.
 */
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
}
