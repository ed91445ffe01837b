package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the custom size fragment. Two edit texts, an inner layout and the first of four text
 * views are exposed.
 */
public final class FragmentEditCustomizeSizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView firstTextView;

    /**
     * The two edit texts come first and differ only by position, so their order must match the
     * layout.
     */
    public FragmentEditCustomizeSizeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstEditText, @NonNull EditText secondEditText, @NonNull ConstraintLayout layout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.rootView = rootView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.layout = layout;
        this.firstTextView = firstTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
