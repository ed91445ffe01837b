package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivityImageClipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SubsamplingScaleImageView scaleImageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public ActivityImageClipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView scaleImageView, @NonNull TitleLayout titleLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.scaleImageView = scaleImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
