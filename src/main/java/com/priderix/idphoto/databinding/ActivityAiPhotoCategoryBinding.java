package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivityAiPhotoCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;

    public ActivityAiPhotoCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
