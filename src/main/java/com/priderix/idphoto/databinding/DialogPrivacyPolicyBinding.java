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
 * Binding for the privacy policy dialog. The scroll view and title layout are arguments only; the
 * image, edit text and text view are fields.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView textView;

    /**
     * Takes the same arguments in the same order as DialogServiceAgreementBinding.
     */
    public DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView, @NonNull ImageView imageView, @NonNull TitleLayout titleLayout, @NonNull EditText editText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
