/*
 * Binds the views of the create-order loading layout. inflate builds the layout and hands its root
 * to bind, which checks that three ids exist under it and then builds the binding. Only the root
 * and the second image view are kept as fields; the first image view and the text view are checked
 * and passed to the constructor but not stored.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.R;

public final class DialogCreateOrderLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView secondImageView;

    public DialogCreateOrderLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.secondImageView = secondImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCreateOrderLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params.
        // Attaching is then done by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_create_order_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateOrderLoadingBinding bind(@NonNull View rootView) {
        // Every id is checked before any view is used, so the exception names the first absent id
        // in this order.
        int[] ids = {R.id.first_image_view, R.id.second_image_view, R.id.text_view};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        return new DialogCreateOrderLoadingBinding((ConstraintLayout) rootView, rootView.findViewById(ids[0]), rootView.findViewById(ids[1]), rootView.findViewById(ids[2]));
    }
}
