/*
 * Binds the warm-prompt dialog: a content text plus disagree and agree texts under a
 * ConstraintLayout root. bind looks up the three ids in order inside a labelled block, and on the
 * first null leaves the block with id naming that view. The code after the block reports it in a
 * NullPointerException, so only a complete set reaches the private constructor.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class DialogWarmPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView disagreeText;
    @NonNull
    public final TextView agreeText;

    private DialogWarmPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText, @NonNull TextView disagreeText, @NonNull TextView agreeText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.disagreeText = disagreeText;
        this.agreeText = agreeText;
    }

    @NonNull
    public static DialogWarmPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarmPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, root is the layout's own view rather than parent; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_warm_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWarmPromptBinding bind(@NonNull View rootView) {
        // Assigned before any break, so the compiler accepts its use after the block, where it
        // holds the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.tv_disagree;
            TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
            if (disagreeText == null) {
                break missingId;
            }
            // If tv_content and tv_disagree are found but tv_agree is not, id is R.id.tv_agree at
            // the break and the message names it.
            id = R.id.tv_agree;
            TextView agreeText = ViewBindings.findChildViewById(rootView, id);
            if (agreeText == null) {
                break missingId;
            }
            // The root cast needs dialog_warm_prompt's root to be a ConstraintLayout, else
            // ClassCastException.
            return new DialogWarmPromptBinding((ConstraintLayout) rootView, contentText, disagreeText, agreeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
