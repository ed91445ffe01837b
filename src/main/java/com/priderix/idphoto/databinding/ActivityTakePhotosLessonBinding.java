/*
 * Binds the activity_take_photos_lesson layout. inflate creates the tree and delegates to bind.
 * bind requires iv_back, iv_lesson_1 to iv_lesson_5 and title_layout, checked in that order, and
 * throws with the resource name of the first missing one. The binding it returns exposes only the
 * root and the back image.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivityTakePhotosLessonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;

    public ActivityTakePhotosLessonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView, @NonNull TitleLayout titleLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ActivityTakePhotosLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakePhotosLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The root is added to it
        // afterwards when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_take_photos_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakePhotosLessonBinding bind(@NonNull View rootView) {
        // Holds the current lookup's id so a break reports the view that was missing; it compiles
        // unassigned because the block sets it before any break.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The lesson images are checked by number. A missing iv_lesson_3 ends the search
            // there, so iv_lesson_4, iv_lesson_5 and title_layout are never checked and the
            // message names iv_lesson_3.
            id = R.id.iv_lesson_1;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }
            id = R.id.iv_lesson_2;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }
            id = R.id.iv_lesson_3;
            ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }
            id = R.id.iv_lesson_4;
            ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }
            id = R.id.iv_lesson_5;
            ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fifthImageView == null) {
                break missingId;
            }
            id = R.id.title_layout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // Throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new ActivityTakePhotosLessonBinding((ConstraintLayout) rootView, imageView, firstImageView, secondImageView, thirdImageView, fourthImageView, fifthImageView, titleLayout);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
