/*
 * Binds the photo-cropping view: a SubsamplingScaleImageView, a crop mask view and four TextViews
 * for width and height, under a FrameLayout root. bind resolves the six children in a fixed order
 * inside a labelled block. The first null lookup breaks out with id still naming that view, and
 * the code after the block throws NullPointerException with its resource name. Only a full set
 * reaches the private constructor, so every field holds a found view.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.priderix.idphoto.R;

public final class ViewCutPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SubsamplingScaleImageView photoView;
    /**
     * Bound to view_cut_mask and typed View, so any view class is accepted there.
     */
    @NonNull
    public final View cropFrame;
    @NonNull
    public final TextView widthText;
    @NonNull
    public final TextView heightText;
    /**
     * Bound to tv_width_mm, while widthText is bound to tv_width_px; heightUnitText likewise pairs
     * with tv_height_mm and heightText with tv_height_px.
     */
    @NonNull
    public final TextView widthUnitText;
    @NonNull
    public final TextView heightUnitText;

    private ViewCutPhotoBinding(@NonNull FrameLayout rootView, @NonNull SubsamplingScaleImageView photoView, @NonNull View cropFrame, @NonNull TextView widthText, @NonNull TextView heightText, @NonNull TextView widthUnitText, @NonNull TextView heightUnitText) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.cropFrame = cropFrame;
        this.widthText = widthText;
        this.heightText = heightText;
        this.widthUnitText = widthUnitText;
        this.heightUnitText = heightUnitText;
    }

    @NonNull
    public static ViewCutPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCutPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, not parent; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_cut_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCutPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_cut_photo;
            // The generic result is cast to SubsamplingScaleImageView on assignment, so a
            // different view class under iv_cut_photo throws ClassCastException instead of
            // breaking out.
            SubsamplingScaleImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }
            id = R.id.view_cut_mask;
            View cropFrame = ViewBindings.findChildViewById(rootView, id);
            if (cropFrame == null) {
                break missingId;
            }
            id = R.id.tv_width_px;
            TextView widthText = ViewBindings.findChildViewById(rootView, id);
            if (widthText == null) {
                break missingId;
            }
            id = R.id.tv_height_px;
            TextView heightText = ViewBindings.findChildViewById(rootView, id);
            if (heightText == null) {
                break missingId;
            }
            id = R.id.tv_width_mm;
            TextView widthUnitText = ViewBindings.findChildViewById(rootView, id);
            if (widthUnitText == null) {
                break missingId;
            }
            // Last check: with the five earlier views present and tv_height_mm absent, id is
            // R.id.tv_height_mm at the break and the message names it.
            id = R.id.tv_height_mm;
            TextView heightUnitText = ViewBindings.findChildViewById(rootView, id);
            if (heightUnitText == null) {
                break missingId;
            }
            // The FrameLayout cast runs only after all six children are found, so a wrong root
            // class surfaces here as ClassCastException.
            return new ViewCutPhotoBinding((FrameLayout) rootView, photoView, cropFrame, widthText, heightText, widthUnitText, heightUnitText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
