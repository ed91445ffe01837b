package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

/**
 * Binds a shadow-layout root, its list and a month label. getRoot hands back the shadow layout
 * itself.
 */
public final class ViewHotIdSpecMonthBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView monthText;

    public ViewHotIdSpecMonthBinding(@NonNull ShadowLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView monthText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.monthText = monthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
