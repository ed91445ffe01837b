package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the change-clothes dialog. It exposes the root, an inner layout, the second image
 * and the third text view.
 */
public final class DialogToChangeClothesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Images come before texts. Views of the same type can be swapped without a compile error, so
     * order must match.
     */
    public DialogToChangeClothesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.layout = layout;
        this.secondImageView = secondImageView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
