package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivityHotIdSpecBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityHotIdSpecBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
