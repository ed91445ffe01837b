package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the beautify fragment: a recycler view, a seek bar, a SwitchCompat and three text
 * views, all stored.
 */
public final class FragmentEditBeautifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Seek bar progress and switch state live in the views themselves. This class holds references
     * only, never copies of their values.
     */
    public FragmentEditBeautifyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar, @NonNull SwitchCompat switchCompat, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.switchCompat = switchCompat;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same root instance on every call.
        return this.rootView;
    }
}
