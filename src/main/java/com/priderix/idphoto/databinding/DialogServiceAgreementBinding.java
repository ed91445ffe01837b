/*
 * Binds the service-agreement dialog layout: a ConstraintLayout root with a close image and an
 * EditText for the content. The inflate overloads end in bind, which resolves both children and
 * returns a binding holding them. If a child is missing, bind throws, naming the first one it
 * could not find.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/** Binding for the service-agreement dialog. */
public final class DialogServiceAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final EditText contentEdit;

    private DialogServiceAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage, @NonNull EditText contentEdit) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.contentEdit = contentEdit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_service_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServiceAgreementBinding bind(@NonNull View rootView) {
        int id;
        // close_image is looked up before content_edit. If a lookup returns null, the block is
        // left with id set to that lookup's id, which the message then names.
        missingId: {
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
            // The cast requires the root to be a ConstraintLayout.
            return new DialogServiceAgreementBinding((ConstraintLayout) rootView, closeImage, contentEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
