/*
 * Binds the dialog_comment_for_present layout. inflate creates the tree and delegates to bind.
 * bind finds an_exclamation_mark, text_view, show_finish_button, image_view and loading in that
 * order, throws with the resource name of the first missing id, and otherwise returns a binding
 * holding all five views and the root.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/** Binding for the comment-for-present dialog. */
public final class DialogCommentForPresentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView anExclamationMark;
    @NonNull
    public final TextView textView;
    /**
     * Bound as a LinearLayout, so a view under show_finish_button that is not a LinearLayout, such
     * as a Button, throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout showFinishButton;
    @NonNull
    public final ImageView imageView;
    /**
     * A TextView found under the loading id.
     */
    @NonNull
    public final TextView loading;

    /**
     * Private, so instances come only from bind or inflate, and these return one only after all
     * five views are found.
     */
    private DialogCommentForPresentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anExclamationMark, @NonNull TextView textView, @NonNull LinearLayout showFinishButton, @NonNull ImageView imageView, @NonNull TextView loading) {
        this.rootView = rootView;
        this.anExclamationMark = anExclamationMark;
        this.textView = textView;
        this.showFinishButton = showFinishButton;
        this.imageView = imageView;
        this.loading = loading;
    }

    /**
     * Returns the ConstraintLayout root as a plain View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommentForPresentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentForPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. attachToParent true adds the root with addView
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_comment_for_present, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentForPresentBinding bind(@NonNull View rootView) {
        // Holds the id being searched so a break names the missing view; the block assigns it
        // before any break can happen.
        int id;
        missingId: {
            id = R.id.an_exclamation_mark;
            ImageView anExclamationMark = ViewBindings.findChildViewById(rootView, id);
            if (anExclamationMark == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // A missing show_finish_button ends the search here; image_view and loading are never
            // checked.
            id = R.id.show_finish_button;
            LinearLayout showFinishButton = ViewBindings.findChildViewById(rootView, id);
            if (showFinishButton == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.loading;
            TextView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new DialogCommentForPresentBinding((ConstraintLayout) rootView, anExclamationMark, textView, showFinishButton, imageView, loading);
        }
        // Reached only after a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
