/*
 * Binds the home page: a Banner, two RecyclerViews, title and more texts and three plain views
 * under a LinearLayout root. bind finds all eight children in one loop and fails on the first
 * missing id. Only after that does it cast each view to its field type in the constructor call.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priderix.idphoto.R;
import com.youth.banner.Banner;

public final class FragmentHomePageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final RecyclerView commonSizeList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View bottomLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final View contentView;
    @NonNull
    public final View emptyView;

    /**
     * Public, so callers may build a binding directly, without bind's checks.
     */
    public FragmentHomePageBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull RecyclerView optionList, @NonNull RecyclerView commonSizeList, @NonNull TextView titleText, @NonNull View bottomLayout, @NonNull TextView moreText, @NonNull View contentView, @NonNull View emptyView) {
        this.rootView = rootView;
        this.banner = banner;
        this.optionList = optionList;
        this.commonSizeList = commonSizeList;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.moreText = moreText;
        this.contentView = contentView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null, as the one-argument overload passes it; the root then gets no layout
        // params from a parent, and attachToParent must be false.
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View root) {
        // Index order is the constructor's argument order: 0 banner, 1 option_list, 2
        // common_size_list, 3 title_text, 4 bottom_layout, 5 more_text, 6 content_view, 7
        // empty_view; changing one without the other misassigns fields.
        int[] ids = {R.id.banner, R.id.option_list, R.id.common_size_list, R.id.title_text, R.id.bottom_layout, R.id.more_text, R.id.content_view, R.id.empty_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casts happen only here, after every lookup succeeded: if option_list held a
        // non-RecyclerView, ClassCastException is thrown at this line. Indices 4, 6 and 7 stay
        // plain View and accept any view class.
        return new FragmentHomePageBinding((LinearLayout) root, (Banner) views[0], (RecyclerView) views[1], (RecyclerView) views[2], (TextView) views[3], views[4], (TextView) views[5], views[6], views[7]);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
