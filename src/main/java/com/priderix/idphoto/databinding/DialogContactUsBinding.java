package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.BaseWebView;

public final class DialogContactUsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final BaseWebView webView;

    public DialogContactUsBinding(@NonNull FrameLayout rootView, @NonNull TextView textView, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.textView = textView;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
