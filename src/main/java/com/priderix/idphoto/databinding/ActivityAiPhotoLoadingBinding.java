/*
 * Binds the AI photo loading layout's close image and progress bar and fails fast when either is
 * absent. Both inflate overloads end in bind, which looks up each view by ID in a fixed order. It
 * builds the binding only when every lookup succeeds.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class ActivityAiPhotoLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ProgressBar progressBar;

    private ActivityAiPhotoLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityAiPhotoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPhotoLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, inflate would return the parent rather than the layout's root,
        // so attaching is left to addView below. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ai_photo_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPhotoLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityAiPhotoLoadingBinding((ConstraintLayout) rootView, closeImage, progressBar);
        }
        // getResourceName gives the full package:id/name form. If only the progress bar is absent,
        // the message ends in id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
