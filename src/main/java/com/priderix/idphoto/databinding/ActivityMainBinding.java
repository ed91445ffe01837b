/*
 * Binds the activity_main layout, which has a BottomNavigationView and a FrameLayout fragment
 * container under a ConstraintLayout root. inflate creates the tree and calls bind. bind returns a
 * binding holding the root and both children, or it throws naming whichever child it could not
 * find.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.priderix.idphoto.R;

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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; the root joins it through addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View root) {
        // The lookups nest, so fragment_container is searched only after bottom_navigation_view
        // has been found.
        int id = R.id.bottom_navigation_view;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(root, id);
        if (bottomNavigationView != null) {
            // Reassigning id before the second search makes the throw name the failing view:
            // bottom_navigation_view if the first lookup returns null, fragment_container if only
            // the second does.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
            if (fragmentContainer != null) {
                return new ActivityMainBinding((ConstraintLayout) root, bottomNavigationView, fragmentContainer);
            }
        }
        // Reached whenever either lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
