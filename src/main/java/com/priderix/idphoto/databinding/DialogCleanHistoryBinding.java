/*
 * Binds dialog_clean_history, a LinearLayout root with one ImageView and three TextViews, into
 * final fields. inflate creates the tree and hands it to bind. bind finds each child by id through
 * ViewBindings and either builds the holder or throws, naming the first absent id. The private
 * constructor means every instance comes from that check.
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

/**
 * Asks before the search history is cleared.
 */
public final class DialogCleanHistoryBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView changeButton;
    @NonNull
    public final TextView cancelBtn;

    /**
     * Private, so the four child references are always ones bind has found non-null.
     */
    private DialogCleanHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg, @NonNull TextView confirmText, @NonNull TextView changeButton, @NonNull TextView cancelBtn) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.confirmText = confirmText;
        this.changeButton = changeButton;
        this.cancelBtn = cancelBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCleanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCleanHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_clean_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCleanHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.tv_change;
            TextView changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            // Runs only after all four lookups; the cast requires the layout root to be a
            // LinearLayout.
            return new DialogCleanHistoryBinding((LinearLayout) rootView, backImg, confirmText, changeButton, cancelBtn);
        }
        // For example, if tv_confirm is absent, id still holds R.id.tv_confirm and the message
        // ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
