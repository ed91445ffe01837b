/*
 * Binds the view_hot_id_spec_month layout, whose root is a ShadowLayout holding a RecyclerView and
 * a month TextView. inflate builds the tree and passes it to bind, which requires both children
 * and constructs the binding.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

public final class ViewHotIdSpecMonthBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView monthText;

    public ViewHotIdSpecMonthBinding(@NonNull ShadowLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView monthText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.monthText = monthText;
    }

    @NonNull
    public static ViewHotIdSpecMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false and then adds the view to parent by hand, so a true
     * attachToParent needs a non-null parent.
     */
    @NonNull
    public static ViewHotIdSpecMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_hot_id_spec_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks rv_hot_id_spec first, then month_title. id always holds the id being tried, so
     * breaking out of the labeled block reports exactly the first missing one, e.g. month_title
     * when only the RecyclerView is present.
     */
    @NonNull
    public static ViewHotIdSpecMonthBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_hot_id_spec;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.month_title;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ShadowLayout.
            return new ViewHotIdSpecMonthBinding((ShadowLayout) rootView, recyclerView, monthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
