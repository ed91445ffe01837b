/*
 * Binds the online customer-service dialog layout, whose root is a FrameLayout holding a
 * LinearLayout content area, a close image and a BaseWebView. inflate builds the layout and hands
 * its root to bind. bind finds the three children in turn and returns a binding holding them, or
 * throws a NullPointerException naming the first missing id.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;
import com.priderix.idphoto.ui.view.BaseWebView;

/** Binding for the online customer-service dialog. */
public final class DialogOnlineServiceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final BaseWebView webView;

    private DialogOnlineServiceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView closeImage, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnlineServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so an optional parent only lends layout params. When attachToParent
        // is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_online_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnlineServiceBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup leaves the block with id unchanged, so the throw below reports that id.
        // For example, a layout with content_layout and close_image but no web_view reports
        // web_view.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.web_view;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root must be a FrameLayout here, unlike the ConstraintLayout roots cast in the
            // other dialog bindings, or the cast throws.
            return new DialogOnlineServiceBinding((FrameLayout) rootView, contentLayout, closeImage, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
