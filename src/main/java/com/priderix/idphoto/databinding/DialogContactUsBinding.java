/*
 * Binds the dialog_contact_us layout, whose root is a FrameLayout. inflate creates the tree and
 * calls bind. bind finds layout_content, text_view and web_view in that order and returns a
 * binding with them and the root, or it throws with the resource name of the first id it could not
 * find.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;
import com.priderix.idphoto.ui.view.BaseWebView;

/** Binding for the contact-us dialog. */
public final class DialogContactUsBinding implements ViewBinding {
    /**
     * Typed FrameLayout, so the layout's root element must be a FrameLayout or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView textView;
    /**
     * Found under web_view. Any view there that is not a BaseWebView throws ClassCastException at
     * the assignment in bind.
     */
    @NonNull
    public final BaseWebView webView;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private DialogContactUsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView textView, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.textView = textView;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView runs when attachToParent is true and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactUsBinding bind(@NonNull View rootView) {
        // Holds the current lookup's id so the message after a break names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.web_view;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            return new DialogContactUsBinding((FrameLayout) rootView, layoutContent, textView, webView);
        }
        // Reached only through a break; getResourceName gives a package:id/name string for the
        // failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
