package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivityCustomizePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;

    public ActivityCustomizePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull ImageView firstImageView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ConstraintLayout containerLayout, @NonNull TitleLayout titleLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView textView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull View firstView, @NonNull View secondView, @NonNull View thirdView, @NonNull View fourthView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
