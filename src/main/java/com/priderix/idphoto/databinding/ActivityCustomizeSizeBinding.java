/*
 * Binds the views of the activity_customize_size layout to typed final fields, so callers reach
 * each widget without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up every required child by resource id in a fixed order, and only
 * then calls the constructor with the full set. An instance therefore holds the root plus all
 * twenty-three children, or is never created. The first child that cannot be found ends bind with
 * a NullPointerException naming its id.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/**
 * Every field is final and assigned once in the constructor, so an instance points at the same
 * view objects for its whole life and holds no other state.
 */
public final class ActivityCustomizeSizeBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; getRoot returns this same
     * reference.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout found below the root under R.id.layout_root. It is distinct from rootView
     * because the child lookup in bind never tests the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final View viewCancel;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RadioButton rgWidth1;
    @NonNull
    public final RadioButton rgWidth2;
    @NonNull
    public final TextView tvUnitMm;
    @NonNull
    public final TextView tvUnitPx;
    @NonNull
    public final EditText etSizeWidth;
    @NonNull
    public final TextView tvWidth;
    @NonNull
    public final EditText etSizeHeight;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvWidthHint;
    @NonNull
    public final EditText etMinFileSize;
    @NonNull
    public final EditText etMaxFileSize;
    @NonNull
    public final TextView tvFileHint;
    @NonNull
    public final TextView tvDpi;
    @NonNull
    public final EditText etResolution;
    @NonNull
    public final TextView tvDpiHint;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView tvDefaultWidth;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TextView tvImageSize;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Stores each argument unchanged and performs no checks. The non-null guarantee on the fields
     * holds because bind calls this only after every lookup returned a view. The argument order
     * here must match the order of the constructor call at the end of bind.
     */
    public ActivityCustomizeSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRoot, @NonNull View viewCancel, @NonNull TextView tvTitle, @NonNull RadioButton rgWidth1, @NonNull RadioButton rgWidth2, @NonNull TextView tvUnitMm, @NonNull TextView tvUnitPx, @NonNull EditText etSizeWidth, @NonNull TextView tvWidth, @NonNull EditText etSizeHeight, @NonNull TextView tvHeight, @NonNull TextView tvWidthHint, @NonNull EditText etMinFileSize, @NonNull EditText etMaxFileSize, @NonNull TextView tvFileHint, @NonNull TextView tvDpi, @NonNull EditText etResolution, @NonNull TextView tvDpiHint, @NonNull ImageView clearIcon, @NonNull TextView tvDefaultWidth, @NonNull ImageView ivPhoto, @NonNull TextView tvImageSize, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.viewCancel = viewCancel;
        this.tvTitle = tvTitle;
        this.rgWidth1 = rgWidth1;
        this.rgWidth2 = rgWidth2;
        this.tvUnitMm = tvUnitMm;
        this.tvUnitPx = tvUnitPx;
        this.etSizeWidth = etSizeWidth;
        this.tvWidth = tvWidth;
        this.etSizeHeight = etSizeHeight;
        this.tvHeight = tvHeight;
        this.tvWidthHint = tvWidthHint;
        this.etMinFileSize = etMinFileSize;
        this.etMaxFileSize = etMaxFileSize;
        this.tvFileHint = tvFileHint;
        this.tvDpi = tvDpi;
        this.etResolution = etResolution;
        this.tvDpiHint = tvDpiHint;
        this.clearIcon = clearIcon;
        this.tvDefaultWidth = tvDefaultWidth;
        this.ivPhoto = ivPhoto;
        this.tvImageSize = tvImageSize;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument overload with no parent and attachToParent false. Without
     * a parent, the inflater has no ViewGroup to build the root's layout parameters for.
     */
    @NonNull
    public static ActivityCustomizeSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attachToRoot false lets it create layout parameters
     * suited to parent while still returning the new root. Letting the inflater attach would make
     * it return parent, which bind cannot use. When attachToParent is true, parent must be
     * non-null because addView is then called on it.
     */
    @NonNull
    public static ActivityCustomizeSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_customize_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before searching, and any miss breaks out of the labeled
     * block to the shared throw, so id names exactly the view that failed. Example: if tv_title is
     * absent, the layout_root and view_cancel lookups succeed, id holds R.id.tv_title at the
     * break, and the message reports that name; later ids are never checked.
     */
    @NonNull
    public static ActivityCustomizeSizeBinding bind(@NonNull View rootView) {
        // The starting value is never reported, because the first statement in the block
        // overwrites it before any break can occur.
        int id = 0;
        missingId: {
            id = R.id.layout_root;
            // findChildViewById returns null when no view below rootView has the id, and also when
            // rootView is not a ViewGroup, so a non-container root fails on the first lookup.
            ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }
            id = R.id.view_cancel;
            View viewCancel = ViewBindings.findChildViewById(rootView, id);
            if (viewCancel == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rg_width1;
            RadioButton rgWidth1 = ViewBindings.findChildViewById(rootView, id);
            if (rgWidth1 == null) {
                break missingId;
            }
            id = R.id.rg_width2;
            RadioButton rgWidth2 = ViewBindings.findChildViewById(rootView, id);
            if (rgWidth2 == null) {
                break missingId;
            }
            id = R.id.tv_unit_mm;
            TextView tvUnitMm = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitMm == null) {
                break missingId;
            }
            id = R.id.tv_unit_px;
            TextView tvUnitPx = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitPx == null) {
                break missingId;
            }
            id = R.id.et_size_width;
            EditText etSizeWidth = ViewBindings.findChildViewById(rootView, id);
            if (etSizeWidth == null) {
                break missingId;
            }
            id = R.id.tv_width;
            TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvWidth == null) {
                break missingId;
            }
            id = R.id.et_size_height;
            EditText etSizeHeight = ViewBindings.findChildViewById(rootView, id);
            if (etSizeHeight == null) {
                break missingId;
            }
            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }
            id = R.id.tv_width_hint;
            TextView tvWidthHint = ViewBindings.findChildViewById(rootView, id);
            if (tvWidthHint == null) {
                break missingId;
            }
            id = R.id.et_min_file_size;
            EditText etMinFileSize = ViewBindings.findChildViewById(rootView, id);
            if (etMinFileSize == null) {
                break missingId;
            }
            id = R.id.et_max_file_size;
            EditText etMaxFileSize = ViewBindings.findChildViewById(rootView, id);
            if (etMaxFileSize == null) {
                break missingId;
            }
            id = R.id.tv_file_hint;
            TextView tvFileHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFileHint == null) {
                break missingId;
            }
            id = R.id.tv_dpi;
            TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
            if (tvDpi == null) {
                break missingId;
            }
            id = R.id.et_resolution;
            EditText etResolution = ViewBindings.findChildViewById(rootView, id);
            if (etResolution == null) {
                break missingId;
            }
            id = R.id.tv_dpi_hint;
            TextView tvDpiHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDpiHint == null) {
                break missingId;
            }
            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            id = R.id.tv_default_width;
            TextView tvDefaultWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultWidth == null) {
                break missingId;
            }
            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }
            id = R.id.tv_image_size;
            TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
            if (tvImageSize == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            // Reached only when all twenty-three lookups found a view. The cast requires the
            // layout's top element to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after the lookups have passed.
            return new ActivityCustomizeSizeBinding((ConstraintLayout) rootView, layoutRoot, viewCancel, tvTitle, rgWidth1, rgWidth2, tvUnitMm, tvUnitPx, etSizeWidth, tvWidth, etSizeHeight, tvHeight, tvWidthHint, etMinFileSize, etMaxFileSize, tvFileHint, tvDpi, etResolution, tvDpiHint, clearIcon, tvDefaultWidth, ivPhoto, tvImageSize, tvConfirm);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message points
        // at the XML element. It throws Resources.NotFoundException instead if the id is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
