/*
 * Binds the loading dialog's layout to a typed object holding its close image, loading image and
 * message text under a LinearLayout root. inflate creates the view tree and bind looks up each
 * child by id. bind returns a binding only when all three exist, and otherwise throws
 * NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final TextView messageText;

    /**
     * Public, so a caller can build a binding from views it already holds and skip bind's checks;
     * the non-null contract then rests on that caller.
     */
    public DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage, @NonNull ImageView loadingImage, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.loadingImage = loadingImage;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from returning the parent, so root is the layout's own view;
        // the manual addView then attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id = 0;
        // id always holds the last id tried, so a break leaves it at the missing one: with
        // close_image found and loading_image absent, the message names loading_image.
        missingId: {
            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.loading_image;
            ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            return new DialogLoadingBinding((LinearLayout) rootView, closeImage, loadingImage, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
