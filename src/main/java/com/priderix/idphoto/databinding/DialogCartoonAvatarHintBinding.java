package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class DialogCartoonAvatarHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    public DialogCartoonAvatarHintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull ImageView imageView, @NonNull ImageView closeImageView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull TextView buttonTextView, @NonNull TextView cancelTextView, @NonNull TextView messageTextView, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
