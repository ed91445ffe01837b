package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class DialogAiphotoSelectPhtoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    public DialogAiphotoSelectPhtoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull LinearLayout linearLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
