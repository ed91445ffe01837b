/*
 * Holds direct references to the views of the horizontal order-specification layout, so callers
 * can fill them without searching the view tree again. The two inflate methods build the layout
 * and pass its root to bind. bind looks up each required view by id, throws on the first one that
 * is missing, and hands them all to the private constructor. getRoot returns the outer
 * LinearLayout, which a caller must add to a screen or list itself when attachToParent was false.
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
 * Binding for view_order_specification_horizontal: a specification in one row block with its colours.
 */
public final class ViewOrderSpecificationHorizontalBinding implements ViewBinding {
    /**
     * The layout's outer view, cast from the given root in bind, so a layout whose top element is
     * another type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView pixelSizeText;
    @NonNull
    public final TextView mmSizeText;
    @NonNull
    public final TextView dpiText;
    /**
     * The list inside this block; the binding only finds it, so setting its layout manager and
     * adapter is left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ViewOrderSpecificationHorizontalBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView countText, @NonNull TextView tipText, @NonNull TextView pixelSizeText, @NonNull TextView mmSizeText, @NonNull TextView dpiText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.countText = countText;
        this.tipText = tipText;
        this.pixelSizeText = pixelSizeText;
        this.mmSizeText = mmSizeText;
        this.dpiText = dpiText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderSpecificationHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and
        // stays detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderSpecificationHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so that its layout params apply, while
        // attaching is left to the step below; with attachToParent true, a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.view_order_specification_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderSpecificationHorizontalBinding bind(@NonNull View rootView) {
        // Each lookup searches the root's whole subtree, and the checks run in field order, so
        // when several ids are absent only the first one, name_text here, is named in the
        // exception.
        TextView nameText = rootView.findViewById(R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_text));
        }
        TextView countText = rootView.findViewById(R.id.count_text);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.count_text));
        }
        TextView tipText = rootView.findViewById(R.id.tip_text);
        if (tipText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip_text));
        }
        TextView pixelSizeText = rootView.findViewById(R.id.pixel_size_text);
        if (pixelSizeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pixel_size_text));
        }
        TextView mmSizeText = rootView.findViewById(R.id.mm_size_text);
        if (mmSizeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mm_size_text));
        }
        TextView dpiText = rootView.findViewById(R.id.dpi_text);
        if (dpiText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dpi_text));
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        return new ViewOrderSpecificationHorizontalBinding((LinearLayout) rootView, nameText, countText, tipText, pixelSizeText, mmSizeText, dpiText, recyclerView);
    }
}
