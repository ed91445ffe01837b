/*
 * Gives the specification preview screen typed references to its views: a back image, the
 * specification's name and size texts, a background-colour list, a DPI text, a lesson link and the
 * camera and album buttons. inflate builds the layout and passes the root to bind. bind looks up
 * each required view with ViewBindings.findChildViewById inside a labelled block. On the first
 * missing view it jumps to a single shared throw that names that id. When every lookup succeeds,
 * the private constructor stores the eleven views in final fields.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/**
 * Specification preview: its details, the lesson link and the camera and album buttons.
 */
public final class ActivityPreviewBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind casts the root it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView pxSizeText;
    @NonNull
    public final TextView mmSizeText;
    @NonNull
    public final TextView colorText;
    /**
     * The colour list is bound without an adapter or layout manager. The caller has to supply both
     * before it shows anything.
     */
    @NonNull
    public final RecyclerView colorList;
    @NonNull
    public final TextView dpiText;
    @NonNull
    public final TextView lessonText;
    @NonNull
    public final TextView takePhotoButton;
    @NonNull
    public final TextView albumButton;

    /**
     * Private, and called only from the success path of bind, where every argument has been
     * checked for null.
     */
    private ActivityPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull TextView pxSizeText, @NonNull TextView mmSizeText, @NonNull TextView colorText, @NonNull RecyclerView colorList, @NonNull TextView dpiText, @NonNull TextView lessonText, @NonNull TextView takePhotoButton, @NonNull TextView albumButton) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.pxSizeText = pxSizeText;
        this.mmSizeText = mmSizeText;
        this.colorText = colorText;
        this.colorList = colorList;
        this.dpiText = dpiText;
        this.lessonText = lessonText;
        this.takePhotoButton = takePhotoButton;
        this.albumButton = albumButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
     * With false, parent only supplies layout params for the root.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried. So when a check breaks out of the
        // block, id is exactly the one that failed.
        int id;
        // The labelled block lets every null check share one throw. break missingId skips the
        // return and falls through to the lines after the block.
        missingId:
        {
            id = R.id.iv_back;
            // findChildViewById searches the root's descendants, not the root itself, for a view
            // with this id.
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            // Field and id names differ here. nameText is tv_id_specification_name, sizeText is
            // tv_file_size, dpiText is tv_photo_info, lessonText is tv_id_photo_guide, and the two
            // buttons are tv_take_photo and tv_select_from_album.
            id = R.id.tv_id_specification_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tv_file_size;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.tv_pixel_size;
            TextView pxSizeText = ViewBindings.findChildViewById(rootView, id);
            if (pxSizeText == null) {
                break missingId;
            }
            id = R.id.tv_print_size;
            TextView mmSizeText = ViewBindings.findChildViewById(rootView, id);
            if (mmSizeText == null) {
                break missingId;
            }
            id = R.id.tv_background;
            TextView colorText = ViewBindings.findChildViewById(rootView, id);
            if (colorText == null) {
                break missingId;
            }
            id = R.id.rv_bg_color;
            RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
            if (colorList == null) {
                break missingId;
            }
            id = R.id.tv_photo_info;
            TextView dpiText = ViewBindings.findChildViewById(rootView, id);
            if (dpiText == null) {
                break missingId;
            }
            id = R.id.tv_id_photo_guide;
            TextView lessonText = ViewBindings.findChildViewById(rootView, id);
            if (lessonText == null) {
                break missingId;
            }
            id = R.id.tv_take_photo;
            TextView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoButton == null) {
                break missingId;
            }
            id = R.id.tv_select_from_album;
            TextView albumButton = ViewBindings.findChildViewById(rootView, id);
            if (albumButton == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed. The LinearLayout cast on rootView is
            // the last step that can fail.
            return new ActivityPreviewBinding((LinearLayout) rootView, backImage, nameText, sizeText, pxSizeText, mmSizeText, colorText, colorList, dpiText, lessonText, takePhotoButton, albumButton);
        }
        // Reached only through a break. For a tree missing both iv_back and tv_take_photo, id is
        // still iv_back when the first check breaks, so only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
