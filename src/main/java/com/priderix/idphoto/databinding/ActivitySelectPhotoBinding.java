package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivitySelectPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public ActivitySelectPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
