/*
 * Binds dialog_app_update, a ConstraintLayout root with three TextViews, into a holder whose
 * fields are final and non-null. inflate creates the tree and delegates to bind, and the private
 * constructor keeps bind as the only path to an instance.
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

/** Binding for the app-update dialog. */
public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView releaseNoteTv;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView startUpdateBtn;

    /**
     * Private, so every instance has passed bind's three null checks.
     */
    private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView releaseNoteTv, @NonNull TextView cancelBtn, @NonNull TextView startUpdateBtn) {
        this.rootView = rootView;
        this.releaseNoteTv = releaseNoteTv;
        this.cancelBtn = cancelBtn;
        this.startUpdateBtn = startUpdateBtn;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View rootView) {
        // Java's definite-assignment rule allows the later read because each break follows an
        // assignment to id.
        int id;
        missingId: {
            id = R.id.release_note_tv;
            TextView releaseNoteTv = ViewBindings.findChildViewById(rootView, id);
            if (releaseNoteTv == null) {
                break missingId;
            }
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.start_update_btn;
            TextView startUpdateBtn = ViewBindings.findChildViewById(rootView, id);
            if (startUpdateBtn == null) {
                break missingId;
            }
            return new DialogAppUpdateBinding((ConstraintLayout) rootView, releaseNoteTv, cancelBtn, startUpdateBtn);
        }
        // For example, if only cancel_btn is absent, id holds R.id.cancel_btn and the message ends
        // with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
