/*
 * Gives the search screen typed references to its views: the search box with its clear-text icon,
 * the hot-keyword and history lists, the history clear button, and a result layer holding the
 * result list, an empty view and a customise-size text. inflate builds the layout and hands the
 * root to bind. bind finds each view with ViewBindings.findChildViewById in a fixed order inside a
 * labelled block. The first missing view breaks to one shared throw that names its id. Otherwise
 * all ten views go to the private constructor, which stores them in final fields.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

/**
 * Search screen: search box, hot keywords, history with its clear button, and the result layer with its empty view.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. bind casts the root it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView clearTextImage;
    /**
     * Three separate RecyclerViews serve hot keywords, history and results. None is given an
     * adapter or layout manager here, so the caller sets each one up independently.
     */
    @NonNull
    public final RecyclerView hotSearchList;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final RecyclerView historyList;
    /**
     * The result layer is a FrameLayout that contains the result list and the empty view as
     * separate fields. Switching between them is the caller's job.
     */
    @NonNull
    public final FrameLayout searchResultLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final TextView customizeText;

    /**
     * Private, and called only from bind's success path, with every argument already checked for
     * null.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull EditText searchEdit, @NonNull ImageView clearTextImage, @NonNull RecyclerView hotSearchList, @NonNull ImageView clearButton, @NonNull RecyclerView historyList, @NonNull FrameLayout searchResultLayout, @NonNull RecyclerView resultList, @NonNull LinearLayout layoutEmpty, @NonNull TextView customizeText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.searchEdit = searchEdit;
        this.clearTextImage = clearTextImage;
        this.hotSearchList = hotSearchList;
        this.clearButton = clearButton;
        this.historyList = historyList;
        this.searchResultLayout = searchResultLayout;
        this.resultList = resultList;
        this.layoutEmpty = layoutEmpty;
        this.customizeText = customizeText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
     * With false, parent only shapes the root's layout params.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a check breaks out, id still holds the id that came
        // back null.
        int id;
        missingId:
        {
            // findChildViewById searches the root's descendants for the id. The root itself is not
            // matched.
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }
            // The two delete icons are easy to confuse. clearTextImage is iv_delete_search_text,
            // for the box, and clearButton is iv_delete_search_history, for the history list.
            id = R.id.iv_delete_search_text;
            ImageView clearTextImage = ViewBindings.findChildViewById(rootView, id);
            if (clearTextImage == null) {
                break missingId;
            }
            id = R.id.rv_hot_search;
            RecyclerView hotSearchList = ViewBindings.findChildViewById(rootView, id);
            if (hotSearchList == null) {
                break missingId;
            }
            id = R.id.iv_delete_search_history;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.rv_search_history;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }
            id = R.id.layout_search_result;
            FrameLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchResultLayout == null) {
                break missingId;
            }
            id = R.id.rv_search_result;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }
            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.tv_customize_size;
            TextView customizeText = ViewBindings.findChildViewById(rootView, id);
            if (customizeText == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeed. The LinearLayout cast on rootView is the
            // last possible failure.
            return new ActivitySearchBinding((LinearLayout) rootView, backImage, searchEdit, clearTextImage, hotSearchList, clearButton, historyList, searchResultLayout, resultList, layoutEmpty, customizeText);
        }
        // Reached only through a break. For a tree missing both et_search and layout_empty, the
        // message names et_search, because the lookups stop at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
