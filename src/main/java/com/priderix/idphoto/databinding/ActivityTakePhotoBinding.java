/*
 * Binds activity_take_photo, whose root ConstraintLayout holds another ConstraintLayout, a CameraX
 * PreviewView, and several plain View, ImageView and TextView children. The inflate overloads
 * create the tree and delegate to bind. bind checks fifteen child ids in the order the fields are
 * declared and builds the holder only if every lookup returns a view. All fields are final and set
 * once, so the references stay fixed for the holder's whole life.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/**
 * getRoot and the public rootView field return the same ConstraintLayout, so callers get the
 * concrete root type without casting.
 */
public final class ActivityTakePhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clPreview;
    @NonNull
    public final PreviewView previewView;
    /**
     * guideline, topGuide and bottomGuide are typed as plain View, so only View methods are
     * available on them without a cast, whatever class the layout declares.
     */
    @NonNull
    public final View guideline;
    @NonNull
    public final ImageView outlineImage;
    @NonNull
    public final TextView outlineTip;
    @NonNull
    public final View topGuide;
    @NonNull
    public final View bottomGuide;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final TextView tvSpecName;
    @NonNull
    public final TextView tvFailHint;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCapture;
    @NonNull
    public final TextView tvSwitch;
    @NonNull
    public final TextView tvAlbum;
    @NonNull
    public final TextView tvLesson;

    /**
     * Public, so an instance can also be assembled from arbitrary views; only bind checks that
     * each one exists.
     */
    public ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPreview, @NonNull PreviewView previewView, @NonNull View guideline, @NonNull ImageView outlineImage, @NonNull TextView outlineTip, @NonNull View topGuide, @NonNull View bottomGuide, @NonNull ImageView ivPreview, @NonNull TextView tvSpecName, @NonNull TextView tvFailHint, @NonNull TextView tvClose, @NonNull TextView tvCapture, @NonNull TextView tvSwitch, @NonNull TextView tvAlbum, @NonNull TextView tvLesson) {
        this.rootView = rootView;
        this.clPreview = clPreview;
        this.previewView = previewView;
        this.guideline = guideline;
        this.outlineImage = outlineImage;
        this.outlineTip = outlineTip;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.ivPreview = ivPreview;
        this.tvSpecName = tvSpecName;
        this.tvFailHint = tvFailHint;
        this.tvClose = tvClose;
        this.tvCapture = tvCapture;
        this.tvSwitch = tvSwitch;
        this.tvAlbum = tvAlbum;
        this.tvLesson = tvLesson;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
        // The zero start value is always overwritten before any break can reach the lookup of its
        // name.
        int id = 0;
        missingId: {
            id = R.id.cl_preview;
            ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
            if (clPreview == null) {
                break missingId;
            }
            id = R.id.preview_view;
            // Assigned to PreviewView from androidx.camera.view; a view with this id but of
            // another class makes this line throw ClassCastException rather than reaching the
            // missing-view message.
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.guideline;
            View guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.outline_image;
            ImageView outlineImage = ViewBindings.findChildViewById(rootView, id);
            if (outlineImage == null) {
                break missingId;
            }
            id = R.id.outline_tip;
            TextView outlineTip = ViewBindings.findChildViewById(rootView, id);
            if (outlineTip == null) {
                break missingId;
            }
            id = R.id.top_guide;
            View topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }
            id = R.id.bottom_guide;
            View bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }
            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }
            id = R.id.tv_spec_name;
            TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecName == null) {
                break missingId;
            }
            id = R.id.tv_fail_hint;
            TextView tvFailHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFailHint == null) {
                break missingId;
            }
            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }
            id = R.id.tv_capture;
            TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
            if (tvCapture == null) {
                break missingId;
            }
            id = R.id.tv_switch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }
            id = R.id.tv_album;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }
            id = R.id.tv_lesson;
            TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
            if (tvLesson == null) {
                break missingId;
            }
            // The root cast comes after all fifteen lookups, so a layout whose root is not a
            // ConstraintLayout still runs every search and then fails with ClassCastException.
            return new ActivityTakePhotoBinding((ConstraintLayout) rootView, clPreview, previewView, guideline, outlineImage, outlineTip, topGuide, bottomGuide, ivPreview, tvSpecName, tvFailHint, tvClose, tvCapture, tvSwitch, tvAlbum, tvLesson);
        }
        // getResourceName yields package:id/entry. For example, if tv_capture is the first view
        // absent, id was last set to R.id.tv_capture and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
