/*
 * Binds the clothes-change editor panel: three tab texts, a reset view and the clothes
 * RecyclerView under a ConstraintLayout root. bind hands the root to the constructor, which
 * resolves each field through EditViews.find. Any missing child therefore throws before a binding
 * exists.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.R;

/** Binding for fragment_edit_change_chothes: the men's, kids' and women's tabs, the reset and the list. */
public final class FragmentEditChangeChothesBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /** Men's clothes. */
    @NonNull public final TextView tabFirst;
    /** Kids' clothes. */
    @NonNull public final TextView tabSecond;
    /** Women's clothes. */
    @NonNull public final TextView resetText;
    /** Takes the cloth off. */
    @NonNull public final View resetLayout;
    @NonNull public final RecyclerView clothesRecycler;

    /**
     * Fields resolve in declaration order, so the error names the first missing id, starting with
     * tv_men_clothes; TextView fields also throw ClassCastException if their view has another
     * class.
     */
    private FragmentEditChangeChothesBinding(@NonNull View root) {
        rootView = (ConstraintLayout) root;
        tabFirst = EditViews.find(root, R.id.tv_men_clothes);
        tabSecond = EditViews.find(root, R.id.tv_kids_clothes);
        resetText = EditViews.find(root, R.id.tv_women_clothes);
        // resetLayout is typed View, so any view class is accepted under tv_no_clothes_selected.
        resetLayout = EditViews.find(root, R.id.tv_no_clothes_selected);
        clothesRecycler = EditViews.find(root, R.id.rv_clothes);
    }

    @NonNull
    public static FragmentEditChangeChothesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root, not parent; a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_edit_change_chothes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditChangeChothesBinding bind(@NonNull View root) {
        return new FragmentEditChangeChothesBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
