/*
 * Binds the blurry-photo reason dialog: a close button, reason text, image, do-not-show-again text
 * and confirm button under a LinearLayout root. bind checks each id in turn with findViewById and
 * throws NullPointerException naming the first missing one. Only when all five exist does it call
 * the private constructor.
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
import com.priderix.idphoto.R;

/**
 * Binding for dialog_photo_blurry_reason_prompt: why the photo may look blurry, with a do-not-show-again toggle.
 */
public final class DialogPhotoBlurryReasonPromptBinding implements ViewBinding {
    /**
     * Private, so getRoot, which returns it typed as LinearLayout, is the only access to the root.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView noPromptText;
    @NonNull
    public final TextView confirmButton;

    private DialogPhotoBlurryReasonPromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView reasonText, @NonNull ImageView imageView, @NonNull TextView noPromptText, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.reasonText = reasonText;
        this.imageView = imageView;
        this.noPromptText = noPromptText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoBlurryReasonPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBlurryReasonPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, not parent; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_photo_blurry_reason_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBlurryReasonPromptBinding bind(@NonNull View rootView) {
        // View.findViewById checks the root itself as well as its descendants, so a root carrying
        // this id would be returned; the result is cast to ImageView on assignment.
        ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            // Each failed check throws at once, so the message names the first missing id in the
            // order close_button, reason_text, image_view, no_prompt_text, confirm_button.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        }
        TextView reasonText = rootView.findViewById(R.id.reason_text);
        if (reasonText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reason_text));
        }
        ImageView imageView = rootView.findViewById(R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_view));
        }
        // A view of another class under no_prompt_text or confirm_button throws ClassCastException
        // here instead of NullPointerException.
        TextView noPromptText = rootView.findViewById(R.id.no_prompt_text);
        if (noPromptText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_prompt_text));
        }
        TextView confirmButton = rootView.findViewById(R.id.confirm_button);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirm_button));
        }
        // The LinearLayout cast runs last, so a wrong root class is reported only after all five
        // children were found.
        return new DialogPhotoBlurryReasonPromptBinding((LinearLayout) rootView, closeButton, reasonText, imageView, noPromptText, confirmButton);
    }
}
