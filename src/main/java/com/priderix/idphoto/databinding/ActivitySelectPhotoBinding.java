/*
 * Binds the activity_select_photo layout, which has ten required children. These are three text
 * views, an album header LinearLayout, a name label, up and down arrow images, a nested content
 * ConstraintLayout and two recycler views. inflate creates the tree and calls bind. bind searches
 * the ids in a fixed order, stops at the first missing one and throws with its resource name;
 * otherwise it returns a binding holding every view and the root.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class ActivitySelectPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView firstTextView;
    /**
     * album_header is bound as a LinearLayout. tvAlbumName and the two arrows are separate lookups
     * across the whole tree, so bind does not require them to sit inside it.
     */
    @NonNull
    public final LinearLayout albumHeader;
    @NonNull
    public final TextView tvAlbumName;
    @NonNull
    public final ImageView ivArrowUp;
    @NonNull
    public final ImageView ivArrowDown;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView thirdTextView;
    /**
     * A ConstraintLayout under the root, distinct from rootView, found under content_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView firstRecyclerView;

    public ActivitySelectPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView secondTextView, @NonNull TextView firstTextView, @NonNull LinearLayout albumHeader, @NonNull TextView tvAlbumName, @NonNull ImageView ivArrowUp, @NonNull ImageView ivArrowDown, @NonNull RecyclerView secondRecyclerView, @NonNull TextView thirdTextView, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView firstRecyclerView) {
        this.rootView = rootView;
        this.secondTextView = secondTextView;
        this.firstTextView = firstTextView;
        this.albumHeader = albumHeader;
        this.tvAlbumName = tvAlbumName;
        this.ivArrowUp = ivArrowUp;
        this.ivArrowDown = ivArrowDown;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdTextView = thirdTextView;
        this.contentLayout = contentLayout;
        this.firstRecyclerView = firstRecyclerView;
    }

    /**
     * The narrower ConstraintLayout return type satisfies ViewBinding's View return and saves
     * callers a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params; attachToParent true then calls addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPhotoBinding bind(@NonNull View rootView) {
        // The block's first statement replaces this 0 before any break, so the message never looks
        // up id 0.
        int id = 0;
        missingId: {
            // The order runs second_text_view, first_text_view, album_header and so on to
            // first_recycler_view. If tv_album_name and first_recycler_view were both absent, the
            // message would name tv_album_name, because the block stops at the first null.
            id = R.id.second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.album_header;
            LinearLayout albumHeader = ViewBindings.findChildViewById(rootView, id);
            if (albumHeader == null) {
                break missingId;
            }
            id = R.id.tv_album_name;
            TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }
            id = R.id.iv_arrow_up;
            ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowUp == null) {
                break missingId;
            }
            id = R.id.iv_arrow_down;
            ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }
            id = R.id.second_recycler_view;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }
            id = R.id.third_text_view;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.first_recycler_view;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }
            // The constructor takes three TextViews, two ImageViews and two RecyclerViews.
            // Swapping two arguments of the same type still compiles but binds the wrong views, so
            // this order must match the parameters.
            return new ActivitySelectPhotoBinding((ConstraintLayout) rootView, secondTextView, firstTextView, albumHeader, tvAlbumName, ivArrowUp, ivArrowDown, secondRecyclerView, thirdTextView, contentLayout, firstRecyclerView);
        }
        // Only a break leads here; getResourceName turns the stored id into a package:id/name
        // string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
