package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class DialogPhotoBlurryReasonPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView noPromptText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView closeButton;

    private DialogPhotoBlurryReasonPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView reasonText, @NonNull ImageView imageView, @NonNull TextView noPromptText, @NonNull TextView confirmButton, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.reasonText = reasonText;
        this.imageView = imageView;
        this.noPromptText = noPromptText;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public static DialogPhotoBlurryReasonPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBlurryReasonPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_photo_blurry_reason_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBlurryReasonPromptBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_reason;
            TextView reasonText = ViewBindings.findChildViewById(rootView, id);
            if (reasonText == null) {
                break missingId;
            }
            id = R.id.iv_no_prompt;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tv_no_prompt;
            TextView noPromptText = ViewBindings.findChildViewById(rootView, id);
            if (noPromptText == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new DialogPhotoBlurryReasonPromptBinding((ConstraintLayout) rootView, reasonText, imageView, noPromptText, confirmButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
