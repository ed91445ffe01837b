package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the payment dialog with three inner layouts. Of eight images and four texts, the
 * second, fourth and seventh images and the second and third texts are fields.
 */
public final class DialogPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final ImageView seventhImageView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Sixteen positional arguments: the root, three layouts, eight images, then four texts.
     * Reordering views of one type still compiles but binds the wrong ones.
     */
    public DialogPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView, @NonNull ImageView sixthImageView, @NonNull ImageView seventhImageView, @NonNull ImageView eighthImageView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.secondImageView = secondImageView;
        this.fourthImageView = fourthImageView;
        this.seventhImageView = seventhImageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same root instance on every call.
        return this.rootView;
    }
}
