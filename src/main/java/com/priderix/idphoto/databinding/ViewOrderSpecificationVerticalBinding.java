/*
 * Keeps typed references to every view of the vertical order-specification layout: labels with
 * their values for name, photo count, pixel size, print size, dpi and background, plus a
 * print-size row container and a colour list. inflate builds the layout and passes its root to
 * bind. bind finds the eleven child views by id and stops with a NullPointerException naming the
 * first missing id. Only then does it call the private constructor, so a finished binding never
 * holds a null view.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.priderix.idphoto.R;

/**
 * Binding for view_order_specification_vertical: a specification as a list of labelled values.
 */
public final class ViewOrderSpecificationVerticalBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated root itself, cast in bind, not a child found by id.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhotoCount;
    @NonNull
    public final TextView tvPixelSizeLabel;
    @NonNull
    public final TextView tvPixelSize;
    /**
     * Looked up as a LinearLayout, so if the layout gives this id another view type, the
     * assignment in bind fails with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayout layoutPrintSize;
    @NonNull
    public final TextView tvPrintSize;
    @NonNull
    public final TextView tvDpi;
    @NonNull
    public final TextView tvBackgroundLabel;
    /**
     * Required like its neighbour tvNoBackground: bind throws if either is absent from the layout,
     * whatever the caller later does with them.
     */
    @NonNull
    public final TextView tvBackground;
    @NonNull
    public final TextView tvNoBackground;
    /**
     * The background-colour list; its layout manager and adapter are left for the caller to set.
     */
    @NonNull
    public final RecyclerView rvBackgroundColors;

    private ViewOrderSpecificationVerticalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvPhotoCount, @NonNull TextView tvPixelSizeLabel, @NonNull TextView tvPixelSize, @NonNull LinearLayout layoutPrintSize, @NonNull TextView tvPrintSize, @NonNull TextView tvDpi, @NonNull TextView tvBackgroundLabel, @NonNull TextView tvBackground, @NonNull TextView tvNoBackground, @NonNull RecyclerView rvBackgroundColors) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvPhotoCount = tvPhotoCount;
        this.tvPixelSizeLabel = tvPixelSizeLabel;
        this.tvPixelSize = tvPixelSize;
        this.layoutPrintSize = layoutPrintSize;
        this.tvPrintSize = tvPrintSize;
        this.tvDpi = tvDpi;
        this.tvBackgroundLabel = tvBackgroundLabel;
        this.tvBackground = tvBackground;
        this.tvNoBackground = tvNoBackground;
        this.rvBackgroundColors = rvBackgroundColors;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderSpecificationVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderSpecificationVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent's layout params apply
        // while the add below stays optional; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.view_order_specification_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderSpecificationVerticalBinding bind(@NonNull View rootView) {
        // Lookups run in the order of the fields, and getResourceName turns the int id into its
        // resource name for the message, so a missing tv_name is reported by that name rather than
        // by a number.
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        TextView tvPhotoCount = rootView.findViewById(R.id.tv_photo_count);
        if (tvPhotoCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_photo_count));
        }
        TextView tvPixelSizeLabel = rootView.findViewById(R.id.tv_pixel_size_label);
        if (tvPixelSizeLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_pixel_size_label));
        }
        TextView tvPixelSize = rootView.findViewById(R.id.tv_pixel_size);
        if (tvPixelSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_pixel_size));
        }
        LinearLayout layoutPrintSize = rootView.findViewById(R.id.layout_print_size);
        if (layoutPrintSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_print_size));
        }
        TextView tvPrintSize = rootView.findViewById(R.id.tv_print_size);
        if (tvPrintSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_print_size));
        }
        TextView tvDpi = rootView.findViewById(R.id.tv_dpi);
        if (tvDpi == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_dpi));
        }
        TextView tvBackgroundLabel = rootView.findViewById(R.id.tv_background_label);
        if (tvBackgroundLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_background_label));
        }
        TextView tvBackground = rootView.findViewById(R.id.tv_background);
        if (tvBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_background));
        }
        TextView tvNoBackground = rootView.findViewById(R.id.tv_no_background);
        if (tvNoBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_no_background));
        }
        RecyclerView rvBackgroundColors = rootView.findViewById(R.id.rv_background_colors);
        if (rvBackgroundColors == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_background_colors));
        }
        // The constructor is private, so this call, reached directly or through either inflate
        // method, is the only way to obtain a binding.
        return new ViewOrderSpecificationVerticalBinding((LinearLayout) rootView, tvName, tvPhotoCount, tvPixelSizeLabel, tvPixelSize, layoutPrintSize, tvPrintSize, tvDpi, tvBackgroundLabel, tvBackground, tvNoBackground, rvBackgroundColors);
    }
}
