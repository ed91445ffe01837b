/*
 * Binds the custom-size fragment layout: two EditTexts, an inner ConstraintLayout and four
 * TextViews under a ConstraintLayout root. bind fetches all seven children through EditViews.find,
 * in constructor order, and casts them. The constructor keeps the two edits, the inner layout and
 * the first text, and stores the edits and the text under aliases as well. inflate builds the
 * layout and passes its root to bind.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.priderix.idphoto.R;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    /** The firstEditText view, under the name its callers use. */
    @NonNull
    public final EditText widthEdit;
    /** The secondEditText view, under the name its callers use. */
    @NonNull
    public final EditText heightEdit;
    /** The firstTextView view, under the name its callers use. */
    @NonNull
    public final TextView unitText;

    /**
     * widthEdit is et_size_width and heightEdit is et_size_height. unitText is the first text
     * view, which bind fills from tv_size_error. The views under tv_multiplication_sign,
     * tv_pixel_unit and tv_size_tittle are passed in but not stored.
     */
    public FragmentEditCustomizeSizeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstEditText, @NonNull EditText secondEditText, @NonNull ConstraintLayout layout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.rootView = rootView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.layout = layout;
        this.firstTextView = firstTextView;
        this.widthEdit = firstEditText;
        this.heightEdit = secondEditText;
        this.unitText = firstTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditCustomizeSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only provides layout params. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_customize_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditCustomizeSizeBinding bind(@NonNull View root) {
        // A view of the wrong type under any id, or a root that is not a ConstraintLayout, fails
        // its cast.
        return new FragmentEditCustomizeSizeBinding((ConstraintLayout) root, (EditText) EditViews.find(root, R.id.et_size_width), (EditText) EditViews.find(root, R.id.et_size_height), (ConstraintLayout) EditViews.find(root, R.id.layout_customize), (TextView) EditViews.find(root, R.id.tv_size_error), (TextView) EditViews.find(root, R.id.tv_multiplication_sign), (TextView) EditViews.find(root, R.id.tv_pixel_unit), (TextView) EditViews.find(root, R.id.tv_size_tittle));
    }
}
