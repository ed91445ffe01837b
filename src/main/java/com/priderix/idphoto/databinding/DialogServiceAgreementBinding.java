package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

/**
 * Binding for the service agreement dialog. Its fields are the root, one image and one edit text.
 */
public final class DialogServiceAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText editText;

    /**
     * Same argument order as DialogPrivacyPolicyBinding, but this class exposes no text view
     * field.
     */
    public DialogServiceAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView, @NonNull ImageView imageView, @NonNull TitleLayout titleLayout, @NonNull EditText editText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
