/*
 * Binds the dialog_aiphoto_select_phto layout. bind requires select_photo_btn, photo_divider1 and
 * take_photo_btn in that order and throws with the resource name of the first missing one.
 * Otherwise it builds the binding around the root and writes the three found views into mutable
 * public fields. inflate creates the tree and delegates to bind.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class DialogAiphotoSelectPhtoBinding implements ViewBinding {
    // The dialog's views; the constructor's generic views are left null by bind().
    @NonNull
    public TextView selectPhotoBtn;
    /**
     * Looked up as a plain View, so any widget type under photo_divider1 is accepted.
     */
    @NonNull
    public View photoDivider1;
    @NonNull
    public TextView takePhotoBtn;
    /**
     * rootView is final and set in the constructor. The lookup fields above are non-final so that
     * bind can assign them after construction.
     */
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
    public static DialogAiphotoSelectPhtoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiphotoSelectPhtoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params. Attaching is a separate addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_aiphoto_select_phto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiphotoSelectPhtoBinding bind(@NonNull View rootView) {
        // Holds the id being searched so a break names the missing view.
        int id;
        missingId:
        {
            id = R.id.select_photo_btn;
            TextView selectPhotoBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectPhotoBtn == null) {
                break missingId;
            }
            id = R.id.photo_divider1;
            View photoDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (photoDivider1 == null) {
                break missingId;
            }
            id = R.id.take_photo_btn;
            TextView takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoBtn == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast. The returned object gets its
            // buttons and divider only from the assignments that follow.
            DialogAiphotoSelectPhtoBinding binding = new DialogAiphotoSelectPhtoBinding((ConstraintLayout) rootView, null, null, null, null, null, null, null, null, null);
            binding.selectPhotoBtn = selectPhotoBtn;
            binding.photoDivider1 = photoDivider1;
            binding.takePhotoBtn = takePhotoBtn;
            return binding;
        }
        // Reached only after a break; getResourceName gives a package:id/name string for the
        // failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
