/*
 * Binds the activity_qq_enter layout in one step. inflate creates the tree without a parent and
 * checks for the sv_loading SpinKitView, then returns a binding or throws with the view's resource
 * name. There is no separate bind.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.priderix.idphoto.R;

public final class ActivityQqEnterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SpinKitView svLoading;

    public ActivityQqEnterBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView spinKitView) {
        this.rootView = rootView;
        this.svLoading = spinKitView;
    }

    @NonNull
    public static ActivityQqEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.activity_qq_enter, null, false);
        int id = R.id.sv_loading;
        SpinKitView spinKitView = (SpinKitView) ViewBindings.findChildViewById(root, id);
        if (spinKitView != null) {
            return new ActivityQqEnterBinding((ConstraintLayout) root, spinKitView);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
