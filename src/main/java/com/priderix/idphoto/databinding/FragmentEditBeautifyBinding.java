/*
 * Binds the edit-beautify fragment layout: an options RecyclerView, a SeekBar, a SwitchCompat and
 * three TextViews under a ConstraintLayout root. bind looks up each child with EditViews.find and
 * casts it to its field type. The constructor stores each view under a positional field and,
 * except for the RecyclerView, again under an alias. inflate builds the layout and hands its root
 * to bind.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.priderix.idphoto.R;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

    /** The seekBar view, under the name its callers use. */
    @NonNull
    public final SeekBar intensitySeekBar;
    /** The switchCompat view, under the name its callers use. */
    @NonNull
    public final SwitchCompat toggleSwitch;
    /** The firstTextView view, under the name its callers use. */
    @NonNull
    public final TextView titleText;
    /** The secondTextView view, under the name its callers use. */
    @NonNull
    public final TextView valueText;
    /** The thirdTextView view, under the name its callers use. */
    @NonNull
    public final TextView hintText;

    /**
     * Ids map to aliases as follows: seek_bar_beautify is intensitySeekBar, switch_beautify is
     * toggleSwitch, tv_beautify is titleText, tv_beautify_closed is valueText and tv_hint is
     * hintText. Each alias and its positional field are the same object.
     */
    public FragmentEditBeautifyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar, @NonNull SwitchCompat switchCompat, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.switchCompat = switchCompat;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.intensitySeekBar = seekBar;
        this.toggleSwitch = switchCompat;
        this.titleText = firstTextView;
        this.valueText = secondTextView;
        this.hintText = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditBeautifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_edit_beautify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditBeautifyBinding bind(@NonNull View root) {
        // Arguments are evaluated left to right, so the finds run in constructor order. Each cast
        // throws a ClassCastException if the layout holds a different view type under that id.
        return new FragmentEditBeautifyBinding((ConstraintLayout) root, (RecyclerView) EditViews.find(root, R.id.rv_beautify_options), (SeekBar) EditViews.find(root, R.id.seek_bar_beautify), (SwitchCompat) EditViews.find(root, R.id.switch_beautify), (TextView) EditViews.find(root, R.id.tv_beautify), (TextView) EditViews.find(root, R.id.tv_beautify_closed), (TextView) EditViews.find(root, R.id.tv_hint));
    }
}
