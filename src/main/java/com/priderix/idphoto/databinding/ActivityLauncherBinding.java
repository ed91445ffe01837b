/*
 * Binds the activity_launcher layout, whose only required child is the splash_container
 * FrameLayout. inflate creates the tree, and bind returns a binding holding the root and that
 * container, or it throws naming splash_container when it is absent.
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

import com.priderix.idphoto.R;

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
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View root) {
        // With a single lookup, id stays splash_container, so the thrown message can only name
        // that id.
        int id = R.id.splash_container;
        FrameLayout containerLayout = ViewBindings.findChildViewById(root, id);
        if (containerLayout != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityLauncherBinding((ConstraintLayout) root, containerLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
