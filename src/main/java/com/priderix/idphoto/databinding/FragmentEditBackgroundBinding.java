/*
 * Binds the edit-background fragment layout: two RecyclerViews and two TextViews under a
 * ConstraintLayout root. bind fetches each child through EditViews.find and casts it. The
 * constructor stores every view twice, once under a positional name and once under an alias.
 * inflate creates the layout and passes its root to bind.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.priderix.idphoto.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentEditBackgroundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /** The firstRecyclerView view, under the name its callers use. */
    @NonNull
    public final RecyclerView colorList;
    /** The secondRecyclerView view, under the name its callers use. */
    @NonNull
    public final RecyclerView templateList;
    /** The firstTextView view, under the name its callers use. */
    @NonNull
    public final TextView subtitleText;
    /** The secondTextView view, under the name its callers use. */
    @NonNull
    public final TextView titleText;

    /**
     * The aliases refer to the same view objects as the positional fields: colorList is
     * rv_background_colors, templateList is rv_fashion_colors, subtitleText is
     * tv_background_colors_tittle and titleText is tv_fashion_colors.
     */
    public FragmentEditBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.colorList = firstRecyclerView;
        this.templateList = secondRecyclerView;
        this.subtitleText = firstTextView;
        this.titleText = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so a true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.fragment_edit_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditBackgroundBinding bind(@NonNull View root) {
        // Java evaluates the arguments left to right, so the finds run in the listed order. A view
        // of the wrong type fails its cast with a ClassCastException, and so does a root that is
        // not a ConstraintLayout.
        return new FragmentEditBackgroundBinding((ConstraintLayout) root, (RecyclerView) EditViews.find(root, R.id.rv_background_colors), (RecyclerView) EditViews.find(root, R.id.rv_fashion_colors), (TextView) EditViews.find(root, R.id.tv_background_colors_tittle), (TextView) EditViews.find(root, R.id.tv_fashion_colors));
    }
}
