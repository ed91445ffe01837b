/*
 * Binds the normal-size fragment layout: one RecyclerView under a ConstraintLayout root, stored as
 * both recyclerView and sizeList. inflate creates the layout and hands its root to bind, which
 * fetches the list through EditViews.find.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.priderix.idphoto.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentEditNormalSizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /** The recyclerView view, under the name its callers use. */
    @NonNull
    public final RecyclerView sizeList;

    public FragmentEditNormalSizeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sizeList = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditNormalSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true, the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_edit_normal_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditNormalSizeBinding bind(@NonNull View root) {
        // Both casts throw a ClassCastException if the root is not a ConstraintLayout or the view
        // under rv_normal_size is not a RecyclerView.
        return new FragmentEditNormalSizeBinding((ConstraintLayout) root, (RecyclerView) EditViews.find(root, R.id.rv_normal_size));
    }
}
