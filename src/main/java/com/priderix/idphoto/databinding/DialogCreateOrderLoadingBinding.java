package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the create-order loading dialog. All fields are final and set once, so one
 * instance maps to one inflated layout.
 */
public final class DialogCreateOrderLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView secondImageView;

    public DialogCreateOrderLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.secondImageView = secondImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root each call, for use as the dialog's content view.
        return this.rootView;
    }
}
