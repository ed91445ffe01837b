package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the logout dialog. It exposes the root, an image, an inner layout, and the first and
 * third text views.
 */
public final class DialogLogoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Swapping two TextView arguments still compiles but binds the wrong fields, so the order must
     * match the layout.
     */
    public DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ConstraintLayout layout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layout = layout;
        this.firstTextView = firstTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
