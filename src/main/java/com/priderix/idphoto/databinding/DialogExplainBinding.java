package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the explain dialog. Both text views are fixed at construction and cannot be swapped
 * later.
 */
public final class DialogExplainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public DialogExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the root passed to the constructor, never a new view.
        return this.rootView;
    }
}
