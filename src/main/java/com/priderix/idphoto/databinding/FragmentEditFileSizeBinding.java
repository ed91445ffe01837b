/*
 * Binds the file-size fragment layout: a SeekBar and three TextViews under a ConstraintLayout
 * root. Both inflate overloads end in bind, which resolves the four children in order. It either
 * returns a binding or throws a NullPointerException naming the first id it could not find. The
 * constructor stores each text view twice, under a positional field and under an alias.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;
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
    /** The three texts under the names their callers use: the current size, the smallest and the largest. */
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView minText;
    @NonNull
    public final TextView maxText;

    /**
     * valueText, minText and maxText are the same objects as firstTextView, secondTextView and
     * thirdTextView. bind fills these from tv_current_file_size, tv_min_file_size and
     * tv_max_file_size.
     */
    public FragmentEditFileSizeBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekBar, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.valueText = firstTextView;
        this.minText = secondTextView;
        this.maxText = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
    @NonNull
    public static FragmentEditFileSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditFileSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the addView below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_file_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditFileSizeBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set, so the throw names it. For example, a layout
        // with the seek bar and current-size text but no tv_min_file_size reports tv_min_file_size
        // and never searches for tv_max_file_size.
        missingId:
        {
            id = R.id.seek_bar_file_size;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.tv_current_file_size;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.tv_min_file_size;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = R.id.tv_max_file_size;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }
            return new FragmentEditFileSizeBinding((ConstraintLayout) rootView, seekBar, firstTextView, secondTextView, thirdTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
