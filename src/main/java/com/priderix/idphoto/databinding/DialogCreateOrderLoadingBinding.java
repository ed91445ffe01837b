package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the create-order loading dialog. All fields are final and set once, so one
 * instance maps to one inflated layout.
 */
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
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
        // Returns the same root each call, for use as the dialog's content view.
        return this.rootView;
    }
    @NonNull
    public static DialogCreateOrderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateOrderLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_create_order_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateOrderLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }
            id = R.id.iv_loading;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            return new DialogCreateOrderLoadingBinding((ConstraintLayout) rootView, firstImageView, secondImageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
