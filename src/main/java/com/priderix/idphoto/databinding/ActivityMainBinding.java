package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    @NonNull
    public final FrameLayout fragmentContainer;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
