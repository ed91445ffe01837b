package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the HD ID photo prompt dialog. Of its five text views, the third and fourth are
 * exposed as fields.
 */
public final class DialogHdIdPhotoPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * Arguments are positional, so passing text views in another order silently binds the wrong
     * ones.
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
}
