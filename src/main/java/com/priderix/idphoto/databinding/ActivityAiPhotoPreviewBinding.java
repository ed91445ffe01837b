package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivityAiPhotoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView previewImageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public ActivityAiPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageView previewImageView, @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.previewImageView = previewImageView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
