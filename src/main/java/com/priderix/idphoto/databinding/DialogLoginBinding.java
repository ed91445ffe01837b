/*
 * Binds the login dialog layout, holding its eight named children and the ConstraintLayout root as
 * typed fields. inflate creates the view tree without attaching it, and bind resolves each child
 * in a fixed order inside a labelled block. The first lookup that returns null breaks out with id
 * still set to that view's id, and the code after the block turns it into a NullPointerException.
 * Only a full set of eight views reaches the private constructor, so each final field holds a
 * found view.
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

/** Binding for the login dialog: WeChat and QQ sign-in, the policy agreement and the close button. */
public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout logoPanel;
    @NonNull
    public final ImageView checkLoginImageView;
    @NonNull
    public final LinearLayout releaseNdialogPanel;
    @NonNull
    public final LinearLayout templatePanel;
    @NonNull
    public final ImageView checkPolicyView;
    @NonNull
    public final TextView releaseAdialogPanel;
    @NonNull
    public final TextView loginPolicy;
    @NonNull
    public final ImageView loginConfirmPanel;

    /**
     * Private, so bind is the only way to build an instance and every instance has passed its null
     * checks.
     */
    private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout logoPanel, @NonNull ImageView checkLoginImageView, @NonNull LinearLayout releaseNdialogPanel, @NonNull LinearLayout templatePanel, @NonNull ImageView checkPolicyView, @NonNull TextView releaseAdialogPanel, @NonNull TextView loginPolicy, @NonNull ImageView loginConfirmPanel) {
        this.rootView = rootView;
        this.logoPanel = logoPanel;
        this.checkLoginImageView = checkLoginImageView;
        this.releaseNdialogPanel = releaseNdialogPanel;
        this.templatePanel = templatePanel;
        this.checkPolicyView = checkPolicyView;
        this.releaseAdialogPanel = releaseAdialogPanel;
        this.loginPolicy = loginPolicy;
        this.loginConfirmPanel = loginConfirmPanel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root itself rather than parent; the explicit
        // addView then attaches it, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // Left unassigned here; every break happens after at least one assignment, so Java's
        // definite-assignment check accepts its use after the block.
        int id;
        missingId: {
            id = R.id.logo_panel;
            // findChildViewById searches the root's descendants, and its generic result is cast to
            // LinearLayout on assignment, so a view of another class under this id throws
            // ClassCastException rather than breaking out.
            LinearLayout logoPanel = ViewBindings.findChildViewById(rootView, id);
            if (logoPanel == null) {
                break missingId;
            }
            id = R.id.check_login_image_view;
            ImageView checkLoginImageView = ViewBindings.findChildViewById(rootView, id);
            if (checkLoginImageView == null) {
                break missingId;
            }
            id = R.id.release_ndialog_panel;
            LinearLayout releaseNdialogPanel = ViewBindings.findChildViewById(rootView, id);
            if (releaseNdialogPanel == null) {
                break missingId;
            }
            id = R.id.template_panel;
            LinearLayout templatePanel = ViewBindings.findChildViewById(rootView, id);
            if (templatePanel == null) {
                break missingId;
            }
            id = R.id.check_policy_view;
            ImageView checkPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (checkPolicyView == null) {
                break missingId;
            }
            id = R.id.release_adialog_panel;
            TextView releaseAdialogPanel = ViewBindings.findChildViewById(rootView, id);
            if (releaseAdialogPanel == null) {
                break missingId;
            }
            id = R.id.login_policy;
            TextView loginPolicy = ViewBindings.findChildViewById(rootView, id);
            if (loginPolicy == null) {
                break missingId;
            }
            // Last lookup: if login_confirm_panel alone is missing, id is still
            // R.id.login_confirm_panel at the break, so the message names it.
            id = R.id.login_confirm_panel;
            ImageView loginConfirmPanel = ViewBindings.findChildViewById(rootView, id);
            if (loginConfirmPanel == null) {
                break missingId;
            }
            // The root cast assumes dialog_login's root is a ConstraintLayout and runs only after
            // all eight children were found.
            return new DialogLoginBinding((ConstraintLayout) rootView, logoPanel, checkLoginImageView, releaseNdialogPanel, templatePanel, checkPolicyView, releaseAdialogPanel, loginPolicy, loginConfirmPanel);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // error shows the layout's id name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
