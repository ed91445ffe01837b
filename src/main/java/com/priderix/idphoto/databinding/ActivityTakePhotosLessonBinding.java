package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivityTakePhotosLessonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;

    public ActivityTakePhotosLessonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView, @NonNull TitleLayout titleLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
