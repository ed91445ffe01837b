/*
 * Binds the payment dialog layout. bind looks up fifteen child views (three layouts, eight image
 * views and four text views) by id from one array and fails on the first absent one. The
 * constructor receives all fifteen but keeps only the three layouts, the second, fourth and
 * seventh image views and the second and third text views. inflate builds the layout and hands its
 * root to bind.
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

public final class DialogPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final ImageView seventhImageView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Parameter order matches the ids array in bind: the three layouts, then image_view_1 to
     * image_view_8, then text_view_1 to text_view_4.
     */
    public DialogPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView, @NonNull ImageView sixthImageView, @NonNull ImageView seventhImageView, @NonNull ImageView eighthImageView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.secondImageView = secondImageView;
        this.fourthImageView = fourthImageView;
        this.seventhImageView = seventhImageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so a true attachToParent requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.dialog_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentBinding bind(@NonNull View rootView) {
        // Indices into views follow this array: 0 to 2 are the layouts, 3 to 10 the images and 11
        // to 14 the texts. So image_view_2 is views[4] and becomes secondImageView, and
        // image_view_7 is views[9] and becomes seventhImageView.
        int[] ids = {R.id.first_layout, R.id.second_layout, R.id.third_layout, R.id.image_view_1, R.id.image_view_2, R.id.image_view_3, R.id.image_view_4, R.id.image_view_5, R.id.image_view_6, R.id.image_view_7, R.id.image_view_8, R.id.text_view_1, R.id.text_view_2, R.id.text_view_3, R.id.text_view_4};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The loop stops at the first absent id, so later ids are not searched and the
            // exception names only that one.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // instead of the missing-view error.
        return new DialogPaymentBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], (ConstraintLayout) views[1], (ConstraintLayout) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[9], (ImageView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14]);
    }
}
