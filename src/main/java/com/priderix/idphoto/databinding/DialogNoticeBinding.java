/*
 * Binds the notice dialog: a title, a message and two confirm texts, all TextViews under a
 * LinearLayout root. bind looks up the four ids in one loop and throws on the first missing one,
 * naming it.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priderix.idphoto.R;

public final class DialogNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView noticeTitleText;
    @NonNull
    public final TextView noticeMessageText;
    @NonNull
    public final TextView logoutConfirmText;
    @NonNull
    public final TextView cancelConfirmText;

    /**
     * Public, so callers may construct one directly without bind's checks.
     */
    public DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeTitleText, @NonNull TextView noticeMessageText, @NonNull TextView logoutConfirmText, @NonNull TextView cancelConfirmText) {
        this.rootView = rootView;
        this.noticeTitleText = noticeTitleText;
        this.noticeMessageText = noticeMessageText;
        this.logoutConfirmText = logoutConfirmText;
        this.cancelConfirmText = cancelConfirmText;
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The one-argument overload passes a null parent with attachToParent false; with a null
        // parent, inflate gives the root no layout params from a parent.
        View root = inflater.inflate(R.layout.dialog_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoticeBinding bind(@NonNull View root) {
        // Array order is the constructor's argument order: index 0 title, 1 message, 2 logout
        // confirm, 3 cancel confirm; reordering one without the other silently swaps fields.
        int[] ids = {R.id.notice_title_text, R.id.notice_message_text, R.id.logout_confirm_text, R.id.cancel_confirm_text};
        TextView[] v = new TextView[ids.length];
        for (int k = 0; k < ids.length; k++) {
            // The generic result is cast to TextView on this assignment, so a non-TextView under
            // one of these ids throws ClassCastException before the null check runs.
            v[k] = ViewBindings.findChildViewById(root, ids[k]);
            if (v[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
            }
        }
        return new DialogNoticeBinding((LinearLayout) root, v[0], v[1], v[2], v[3]);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
