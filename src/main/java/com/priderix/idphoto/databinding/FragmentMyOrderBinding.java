/*
 * Binds the my-order fragment layout by resolving six children of a ConstraintLayout root through
 * one id array. bind stops at the first id that ViewBindings.findChildViewById cannot resolve and
 * throws a NullPointerException naming it. Otherwise it casts each result to its type and builds
 * the binding. inflate creates the layout and passes its root to bind.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priderix.idphoto.R;

import com.priderix.idphoto.ui.view.TitleLayout;

/**
 * Binding for the my order fragment. The title layout and the last two text views are arguments
 * only. Its callers name the empty-list image {@code b}, the order list {@code c} and the
 * empty-list text {@code d}.
 */
public final class FragmentMyOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ImageView b;
    @NonNull
    public final RecyclerView c;
    @NonNull
    public final TextView d;

    /**
     * imageView, recyclerView and firstTextView are the same objects as b, c and d; firstTextView
     * is filled from tv_no_order.
     */
    public FragmentMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.b = imageView;
        this.c = recyclerView;
        this.d = firstTextView;
    }

    @NonNull
    public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyOrderBinding bind(@NonNull View root) {
        // Array order fixes the indices used below: v[0] is iv_no_order, v[1] rv_order, v[2]
        // title_layout, v[3] tv_no_order, v[4] tv_title and v[5] tv_order_info.
        int[] ids = {R.id.iv_no_order, R.id.rv_order, R.id.title_layout, R.id.tv_no_order, R.id.tv_title, R.id.tv_order_info};
        View[] v = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            v[k] = ViewBindings.findChildViewById(root, ids[k]);
            if (v[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
            }
        }
        // Each cast must match the layout's view type under that id, or a ClassCastException is
        // thrown. A root that is not a ConstraintLayout fails the same way.
        return new FragmentMyOrderBinding((ConstraintLayout) root, (ImageView) v[0], (RecyclerView) v[1], (TitleLayout) v[2], (TextView) v[3], (TextView) v[4], (TextView) v[5]);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
