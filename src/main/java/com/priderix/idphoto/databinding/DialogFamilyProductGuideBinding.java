package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the family product guide dialog. The guideline is a constructor argument only; the
 * root, inner layout and three images are fields.
 */
public final class DialogFamilyProductGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView thirdImageView;

    public DialogFamilyProductGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull Guideline guideline, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Hands back the root ConstraintLayout as a plain View.
        return this.rootView;
    }
}
