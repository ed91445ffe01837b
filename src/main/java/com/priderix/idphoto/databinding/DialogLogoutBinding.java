/*
 * Binds the logout dialog layout: a ConstraintLayout root with a close image view, a title text, a
 * LinearLayout confirm view and a confirm text. Both inflate overloads funnel into bind. bind
 * resolves the four children in a fixed order and builds the binding, or throws a
 * NullPointerException naming the first id it could not resolve. The fields are final and set
 * once, so a binding refers only to the views of the layout it was built from.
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

/** Binding for the logout dialog. */
public final class DialogLogoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final TextView logoutTitleText;
    @NonNull
    public final LinearLayout logoutConfirmView;
    @NonNull
    public final TextView logoutConfirmText;

    private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImageView, @NonNull TextView logoutTitleText, @NonNull LinearLayout logoutConfirmView, @NonNull TextView logoutConfirmText) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.logoutTitleText = logoutTitleText;
        this.logoutConfirmView = logoutConfirmView;
        this.logoutConfirmText = logoutConfirmText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached inflation with no parent, so the root receives no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. Attachment, when asked for, is done by addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups: close_image_view, logout_title_text, logout_confirm_view,
        // logout_confirm_text. A null result breaks out with id still set to the failed lookup, so
        // the error message names the first absent view in that order.
        missingId: {
            id = R.id.close_image_view;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }
            id = R.id.logout_title_text;
            TextView logoutTitleText = ViewBindings.findChildViewById(rootView, id);
            if (logoutTitleText == null) {
                break missingId;
            }
            id = R.id.logout_confirm_view;
            LinearLayout logoutConfirmView = ViewBindings.findChildViewById(rootView, id);
            if (logoutConfirmView == null) {
                break missingId;
            }
            id = R.id.logout_confirm_text;
            TextView logoutConfirmText = ViewBindings.findChildViewById(rootView, id);
            if (logoutConfirmText == null) {
                break missingId;
            }
            return new DialogLogoutBinding((ConstraintLayout) rootView, closeImageView, logoutTitleText, logoutConfirmView, logoutConfirmText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
