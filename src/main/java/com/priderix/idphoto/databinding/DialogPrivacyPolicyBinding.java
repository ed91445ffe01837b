/*
 * Binds the privacy-policy dialog layout: a ConstraintLayout root with a confirm text, a close
 * image and an EditText for the content. inflate creates the layout and hands its root to bind.
 * bind resolves the three children in order and returns a binding holding them, or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/** Binding for the privacy-policy / member-agreement dialog. */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final EditText contentEdit;

    private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmText, @NonNull ImageView closeImage, @NonNull EditText contentEdit) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.closeImage = closeImage;
        this.contentEdit = contentEdit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. When attachToParent is true, the addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go confirm_text, close_image, content_edit. The first null breaks out with id
        // still holding its id, so a layout lacking only content_edit is reported as content_edit.
        missingId: {
            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.content_edit;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }
            // The root view itself is cast, so it must be a ConstraintLayout.
            return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, confirmText, closeImage, contentEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
