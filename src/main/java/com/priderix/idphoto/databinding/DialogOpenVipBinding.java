package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the open-VIP dialog. It exposes the root, an inner layout and one text view, all
 * final.
 */
public final class DialogOpenVipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView textView;

    public DialogOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
