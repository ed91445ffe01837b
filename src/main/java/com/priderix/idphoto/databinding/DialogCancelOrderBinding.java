/*
 * Binds dialog_cancel_order, whose root must be a LinearLayout, to four TextViews. bind uses
 * View.findViewById on the root and throws at each failed lookup with that view's own resource
 * name, so it needs no shared id variable. findViewById also checks the root itself, so an id on
 * the root would satisfy a lookup.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.priderix.idphoto.R;

/**
 * Binding for dialog_cancel_order: cancel and delete, each with a confirm and a back button.
 */
public final class DialogCancelOrderBinding implements ViewBinding {
    /**
     * Private and final; callers reach the root only through getRoot, which returns it as a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancelNoId;
    @NonNull
    public final TextView yesCancelBtn;
    @NonNull
    public final TextView cancelDeleteBtn;
    @NonNull
    public final TextView yesDeleteBtn;

    /**
     * Private, so instances exist only after bind has checked all four lookups.
     */
    private DialogCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelNoId, @NonNull TextView yesCancelBtn, @NonNull TextView cancelDeleteBtn, @NonNull TextView yesDeleteBtn) {
        this.rootView = rootView;
        this.cancelNoId = cancelNoId;
        this.yesCancelBtn = yesCancelBtn;
        this.cancelDeleteBtn = cancelDeleteBtn;
        this.yesDeleteBtn = yesDeleteBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelOrderBinding bind(@NonNull View rootView) {
        TextView cancelNoId = rootView.findViewById(R.id.cancel_no_id);
        if (cancelNoId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_no_id));
        }
        TextView yesCancelBtn = rootView.findViewById(R.id.yes_cancel_btn);
        if (yesCancelBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.yes_cancel_btn));
        }
        TextView cancelDeleteBtn = rootView.findViewById(R.id.cancel_delete_btn);
        if (cancelDeleteBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_delete_btn));
        }
        TextView yesDeleteBtn = rootView.findViewById(R.id.yes_delete_btn);
        if (yesDeleteBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.yes_delete_btn));
        }
        // The cast requires the layout root to be a LinearLayout, otherwise it throws
        // ClassCastException after all four lookups have succeeded.
        return new DialogCancelOrderBinding((LinearLayout) rootView, cancelNoId, yesCancelBtn, cancelDeleteBtn, yesDeleteBtn);
    }
}
