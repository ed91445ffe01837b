/*
 * Binds the change-clothes dialog layout. bind requires six child views (a content layout, two
 * image views and three text views) and throws, naming the first absent one. The constructor then
 * keeps the root, the content layout, the view under iv_cloth as secondImageView and the view
 * under tv_change as thirdTextView. The remaining three views are only checked for presence.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;
public final class DialogToChangeClothesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Arguments follow the lookup order in bind. firstImageView, firstTextView and secondTextView
     * are accepted but not kept.
     */
    public DialogToChangeClothesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.layout = layout;
        this.secondImageView = secondImageView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
    @NonNull
    public static DialogToChangeClothesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogToChangeClothesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. The addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_to_change_clothes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToChangeClothesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a null result leaves the block with id naming that view.
        // Example: with layout_content and iv_first present but iv_cloth absent, the third lookup
        // fails and the message names iv_cloth. The three text views are never searched.
        missingId:
        {
            id = R.id.layout_content;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.iv_first;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }
            id = R.id.iv_cloth;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }
            id = R.id.tv_first;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.tv_second;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = R.id.tv_change;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed; the root must be a ConstraintLayout for
            // this cast.
            return new DialogToChangeClothesBinding((ConstraintLayout) rootView, layout, firstImageView, secondImageView, firstTextView, secondTextView, thirdTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
