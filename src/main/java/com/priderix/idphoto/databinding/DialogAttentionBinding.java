package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAttentionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout contentLayout;

    public DialogAttentionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
