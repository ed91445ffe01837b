/*
 * Binds the activity_ai_photo_category layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id in a fixed order and returns a
 * binding with the root, the back image and two recycler views, or it throws naming the first id
 * it could not find. Code that already has an inflated root can call bind directly.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;
public final class ActivityAiPhotoCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    /**
     * Found under rv_ai_photo_category; secondRecyclerView below comes from rv_ai_photo_style.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;

    public ActivityAiPhotoCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @NonNull
    public static ActivityAiPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. The view is added by hand afterwards, so passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_ai_photo_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPhotoCategoryBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break the error names that view.
        // Leaving it unassigned compiles because the block assigns it before any break.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            // findChildViewById searches the root's descendants, not the root itself. The generic
            // result is cast at this assignment, so a view of another type under iv_back throws
            // ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.rv_ai_photo_category;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }
            id = R.id.rv_ai_photo_style;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }
            id = R.id.title_layout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            // Throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new ActivityAiPhotoCategoryBinding((ConstraintLayout) rootView, imageView, firstRecyclerView, secondRecyclerView, titleLayout, titleTextView);
        }
        // Reached only through a break; getResourceName gives a package:id/name string for the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
