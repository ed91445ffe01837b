package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.BaseWebView;

/**
 * The root here is a FrameLayout, unlike the ConstraintLayout roots elsewhere. Code casting
 * getRoot must not assume ConstraintLayout.
 */
public final class DialogOnlineServiceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BaseWebView webView;

    public DialogOnlineServiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout typed as a plain View.
        return this.rootView;
    }
}
