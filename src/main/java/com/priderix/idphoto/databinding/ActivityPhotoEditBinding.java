/*
 * Gives the ID-photo editor typed references to its toolbar, photo frame and layers, size
 * read-outs, cloth-adjust view and bottom tool tabs. The inflate overloads build the layout and
 * pass the root to bind. bind casts the root to ConstraintLayout and hands it to the private
 * constructor, which fills every field through EditViews.find with the root and one layout id. All
 * fields are final and public, including the root. Several field names differ from their ids, so
 * the id beside each find call is the one to match against the layout.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priderix.idphoto.R;
import com.priderix.idphoto.ui.view.ClothAdjustView;
import com.priderix.idphoto.ui.view.CutPhotoView;
import com.priderix.idphoto.ui.view.StickerView;

/** Binding for activity_photo_edit, the ID-photo editor. */
public final class ActivityPhotoEditBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root field is public. It points to the same object that
     * getRoot returns.
     */
    @NonNull public final ConstraintLayout rootView;
    /** The root again, under the name the keyboard handler uses. */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivHelp;
    @NonNull public final TextView tvSpecName;
    @NonNull public final TextView tvSave;
    /** The photo frame (container_preview); its ratio is the specification's. */
    @NonNull public final FrameLayout contentLayout;
    @NonNull public final ImageView ivBackground;
    @NonNull public final ImageView ivPreview;
    /**
     * Field names and ids differ for some views. contentLayout maps to container_preview,
     * stickerView to sticker_human_matting, and the four size fields to tv_size_width_px and its
     * siblings.
     */
    @NonNull public final FrameLayout humanMattingView;
    @NonNull public final ImageView ivMatting;
    @NonNull public final StickerView stickerView;
    @NonNull public final ImageView ivCompare;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull public final View loadingView;
    @NonNull public final CutPhotoView cutPhotoView;
    @NonNull public final TextView tvMattingHint;
    @NonNull public final TextView tvSizeHint;
    /**
     * A ConstraintLayout Group. Setting its visibility changes the visibility of every view it
     * references together.
     */
    @NonNull public final Group groupSize;
    @NonNull public final TextView tvWidthPx;
    @NonNull public final TextView tvHeightPx;
    @NonNull public final TextView tvWidthMm;
    @NonNull public final TextView tvHeightMm;
    @NonNull public final ClothAdjustView clothAdjustView;
    @NonNull public final TextView tvBackground;
    @NonNull public final TextView tvChangeClothes;
    @NonNull public final TextView tvBeautify;
    @NonNull public final TextView tvNormalSize;
    @NonNull public final TextView tvCustomizeSize;

    /**
     * Both root fields receive the same ConstraintLayout. The remaining fields are each filled by
     * one EditViews.find call. The call order follows the field order, so an id added to the
     * layout needs both a field and a find line here.
     */
    private ActivityPhotoEditBinding(@NonNull ConstraintLayout root) {
        rootView = root;
        rootLayout = root;
        ivBack = EditViews.find(root, R.id.iv_back);
        ivHelp = EditViews.find(root, R.id.iv_help);
        tvSpecName = EditViews.find(root, R.id.tv_spec_name);
        tvSave = EditViews.find(root, R.id.tv_save);
        contentLayout = EditViews.find(root, R.id.container_preview);
        ivBackground = EditViews.find(root, R.id.iv_background);
        ivPreview = EditViews.find(root, R.id.iv_preview);
        humanMattingView = EditViews.find(root, R.id.human_matting_view);
        ivMatting = EditViews.find(root, R.id.iv_matting);
        stickerView = EditViews.find(root, R.id.sticker_human_matting);
        ivCompare = EditViews.find(root, R.id.iv_compare);
        loadingView = EditViews.find(root, R.id.loading_view);
        cutPhotoView = EditViews.find(root, R.id.cut_photo_view);
        tvMattingHint = EditViews.find(root, R.id.tv_matting_hint);
        tvSizeHint = EditViews.find(root, R.id.tv_size_hint);
        groupSize = EditViews.find(root, R.id.group_size);
        tvWidthPx = EditViews.find(root, R.id.tv_size_width_px);
        tvHeightPx = EditViews.find(root, R.id.tv_size_height_px);
        tvWidthMm = EditViews.find(root, R.id.tv_size_width_mm);
        tvHeightMm = EditViews.find(root, R.id.tv_size_height_mm);
        clothAdjustView = EditViews.find(root, R.id.cloth_adjust_view);
        tvBackground = EditViews.find(root, R.id.tv_background);
        tvChangeClothes = EditViews.find(root, R.id.tv_change_clothes);
        tvBeautify = EditViews.find(root, R.id.tv_beautify);
        tvNormalSize = EditViews.find(root, R.id.tv_normal_size);
        tvCustomizeSize = EditViews.find(root, R.id.tv_customize_size);
    }

    @NonNull
    public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException. Otherwise parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast happens before any lookup. A root that is not a ConstraintLayout fails with a
     * ClassCastException before EditViews.find runs.
     */
    @NonNull
    public static ActivityPhotoEditBinding bind(@NonNull View root) {
        return new ActivityPhotoEditBinding((ConstraintLayout) root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
