/*
 * Binds the HD ID-photo prompt dialog layout. bind requires seven child views (a content layout,
 * an image view and five text views) and throws, naming the first one that is absent. The
 * constructor then keeps only the root and the views found under tv_title and tv_message, as
 * thirdTextView and fourthTextView. The other views take part only in the presence check.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;
public final class DialogHdIdPhotoPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * Arguments follow bind's lookup order. Of the seven child views passed in, only the fifth and
     * sixth are stored.
     */
    public DialogHdIdPhotoPromptBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView imageView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView) {
        this.rootView = rootView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
    @NonNull
    public static DialogHdIdPhotoPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHdIdPhotoPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent, if given, only supplies layout params. A true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_hd_id_photo_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHdIdPhotoPromptBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id comes before its lookup, so when a lookup returns null and the
        // block is left, id names the view that was not found. Example: a layout that has
        // layout_content but lacks iv_hd stops at the second lookup and reports iv_hd; tv_first
        // and the later ids are never searched.
        missingId:
        {
            id = R.id.layout_content;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.iv_hd;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tv_first;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.tv_second;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }
            id = R.id.tv_fifth;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed; the root cast requires a
            // ConstraintLayout root.
            return new DialogHdIdPhotoPromptBinding((ConstraintLayout) rootView, layout, imageView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
