/*
 * Binds the view_home_page_hot_id_spec layout. inflate builds the tree and delegates to bind,
 * which looks up a RecyclerView and two TextViews by id and hands them, with the ShadowLayout
 * root, to the constructor. Every lookup is required; a missing one ends in a NullPointerException
 * naming that id.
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

public final class ViewHomePageHotIdSpecBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView usRuleText;

    public ViewHomePageHotIdSpecBinding(@NonNull ShadowLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView usRuleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.usRuleText = usRuleText;
    }

    @NonNull
    public static ViewHomePageHotIdSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomePageHotIdSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_page_hot_id_spec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets every failed lookup share one throw: each check sets id before
     * searching, and break jumps past the return. For example, if the RecyclerView is found but
     * tv_hot_id_specification is not, id still holds that id when the block exits, so the message
     * names it.
     */
    @NonNull
    public static ViewHomePageHotIdSpecBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_home_page_hot_id_spec;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_hot_id_specification;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_id_photo_attention;
            TextView usRuleText = ViewBindings.findChildViewById(rootView, id);
            if (usRuleText == null) {
                break missingId;
            }
            // rootView must be a ShadowLayout, or this cast throws ClassCastException after all
            // three views are found.
            return new ViewHomePageHotIdSpecBinding((ShadowLayout) rootView, recyclerView, titleText, usRuleText);
        }
        // The local String reuses the label's name; Java keeps labels and variables in separate
        // namespaces, so this compiles.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
