package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout containerLayout;

    public ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
