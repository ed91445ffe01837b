package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the file size fragment: one seek bar and three text views, all stored.
 */
public final class FragmentEditFileSizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * The three text views are ordered first to third. Swapping them compiles but mislabels the
     * fields.
     */
    public FragmentEditFileSizeBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekBar, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
