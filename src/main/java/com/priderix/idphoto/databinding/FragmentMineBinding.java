/*
 * Binds the Mine tab layout, exposing thirteen children under a LinearLayout root, six of them
 * through one-letter fields. bind collects all thirteen in one loop over an id array and stops
 * with NullPointerException at the first missing id. Only then are the array entries cast to their
 * field types and passed to the constructor by index.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priderix.idphoto.R;

/**
 * Binding for the Mine tab. The one-letter fields are the names its callers use: b login,
 * e copy user id, f online service, g settings, h open VIP, i the FAQ list.
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View b;
    @NonNull
    public final View e;
    @NonNull
    public final View f;
    @NonNull
    public final View g;
    @NonNull
    public final View h;
    @NonNull
    public final RecyclerView i;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView userIdText;
    @NonNull
    public final View memberInfoLayout;
    @NonNull
    public final View vipBadge;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView vipExpiryText;

    /**
     * Public, so callers may construct one directly and skip bind's checks.
     */
    public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View e, @NonNull View f, @NonNull View g, @NonNull View h, @NonNull RecyclerView i, @NonNull ImageView avatarView, @NonNull TextView nicknameText, @NonNull TextView userIdText, @NonNull View memberInfoLayout, @NonNull View vipBadge, @NonNull ImageView levelIcon, @NonNull TextView vipExpiryText) {
        this.rootView = rootView;
        this.b = b;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.avatarView = avatarView;
        this.nicknameText = nicknameText;
        this.userIdText = userIdText;
        this.memberInfoLayout = memberInfoLayout;
        this.vipBadge = vipBadge;
        this.levelIcon = levelIcon;
        this.vipExpiryText = vipExpiryText;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, root is the layout's own view, not parent; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View root) {
        // The array order is the constructor's parameter order: the first six ids fill b, e, f, g,
        // h and i, then iv_avatar through tv_vip_info fill avatarView through vipExpiryText.
        // Adding or moving an id needs the same change to the indices below.
        int[] ids = {R.id.login_layout, R.id.iv_copy_user_id, R.id.tv_connect_service, R.id.tv_account_setting, R.id.tv_open_vip, R.id.rv_frequent_questions,
                R.id.iv_avatar, R.id.tv_nick_name, R.id.tv_user_id, R.id.container_vip_info, R.id.iv_avatar_vip, R.id.iv_vip, R.id.tv_vip_info};
        View[] v = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            // Entries stay untyped View here, so a view of the wrong class is not caught until the
            // casts in the constructor call.
            v[k] = ViewBindings.findChildViewById(root, ids[k]);
            if (v[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
            }
        }
        // Index 5 is cast to RecyclerView, 6 and 11 to ImageView, 7, 8 and 12 to TextView; 0 to 4,
        // 9 and 10 stay View. If tv_nick_name were an ImageView, v[7] would fail its cast with
        // ClassCastException.
        return new FragmentMineBinding((LinearLayout) root, v[0], v[1], v[2], v[3], v[4], (RecyclerView) v[5], (ImageView) v[6], (TextView) v[7], (TextView) v[8], v[9], v[10], (ImageView) v[11], (TextView) v[12]);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
