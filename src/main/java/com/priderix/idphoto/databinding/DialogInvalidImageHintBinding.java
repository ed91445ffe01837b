/*
 * Holds typed references to the four child views of the invalid-image hint dialog. inflate builds
 * the layout and passes its root to bind, which hands it to the constructor. The constructor
 * resolves every child through EditViews.find, so a binding exists only when each required view
 * was found.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.R;

/** Binding for dialog_invalid_image_hint: the reason and the reselect, close and continue buttons. */
public final class DialogInvalidImageHintBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView invalidImageHintText;
    @NonNull public final TextView reselectButton;
    @NonNull public final View closeButton;
    @NonNull public final TextView continueButton;

    private DialogInvalidImageHintBinding(@NonNull View root) {
        // The cast needs the layout root to be a ConstraintLayout, else ClassCastException is
        // thrown before any child is looked up; children are then resolved in field order, so the
        // error names the first missing id.
        rootView = (ConstraintLayout) root;
        invalidImageHintText = EditViews.find(root, R.id.tv_invalid_image_hint);
        reselectButton = EditViews.find(root, R.id.tv_reselect_photo);
        closeButton = EditViews.find(root, R.id.iv_close);
        continueButton = EditViews.find(root, R.id.tv_continue_edit);
    }

    @NonNull
    public static DialogInvalidImageHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root rather than parent, which bind needs;
        // a true attachToParent therefore requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_invalid_image_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInvalidImageHintBinding bind(@NonNull View root) {
        return new DialogInvalidImageHintBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
