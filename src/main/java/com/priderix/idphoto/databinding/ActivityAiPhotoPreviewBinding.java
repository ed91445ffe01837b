/*
 * Binds the activity_ai_photo_preview layout. inflate creates the view tree and hands it to bind.
 * bind checks six required children in order and returns a binding with the root, the back image,
 * the preview image, the template list and two text views, or it throws with the resource name of
 * the first missing id. title_layout must also exist for bind to succeed, though the binding has
 * no field for it.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

import com.priderix.idphoto.ui.view.TitleLayout;

public final class ActivityAiPhotoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView previewImageView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the view under tv_upload_photo; secondTextView holds tv_title.
     */
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public ActivityAiPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageView previewImageView, @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.previewImageView = previewImageView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }


    @NonNull
    public static ActivityAiPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation, and the root is added to it
        // only on request. attachToParent true therefore needs a non-null parent, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ai_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPhotoPreviewBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the message after a break names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.iv_ai_photo_preview;
            // A missing iv_ai_photo_preview stops the search here, so later ids such as tv_title
            // are never checked and the message names iv_ai_photo_preview.
            ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
            if (previewImageView == null) {
                break missingId;
            }
            id = R.id.rv_ai_photo_template;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.title_layout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.tv_upload_photo;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityAiPhotoPreviewBinding((ConstraintLayout) rootView, imageView, previewImageView, recyclerView, titleLayout, firstTextView, secondTextView);
        }
        // Reached only through a break; it turns the stored id into a readable package:id/name
        // string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
