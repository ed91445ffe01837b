package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

/**
 * Binds a shadow-layout root, its list and a rule label. getRoot hands back the shadow layout, not
 * the list.
 */
public final class ViewHomePageHotIdSpecBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView usRuleText;

    // titleText is accepted but not kept
    public ViewHomePageHotIdSpecBinding(@NonNull ShadowLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView usRuleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.usRuleText = usRuleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
