/*
 * Binds the dialog_cartoon_avatar_hint layout, whose required views are six TextView buttons and
 * two hint layouts. bind checks these eight ids in a fixed order and throws with the resource name
 * of the first one missing. Otherwise it builds the binding around the root and fills the eight
 * mutable fields. inflate creates the tree and delegates to bind.
 */
package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class DialogCartoonAvatarHintBinding implements ViewBinding {
    // The dialog's views; the constructor's generic views are left null by bind().
    @NonNull
    public TextView seeRewardVideoBtn;
    @NonNull
    public TextView noVipSeeRewardVideoBtn;
    @NonNull
    public TextView buyAndUseBtn;
    @NonNull
    public TextView noVipOpenVipBtn;
    @NonNull
    public TextView noVipBuyCartoonAvatarBtn;
    @NonNull
    public TextView buyAndOpenVip;
    /**
     * vip_hint_layout and no_vip_hint_layout are looked up as plain Views, so their widget types
     * in the layout can change without touching this class.
     */
    @NonNull
    public View vipHintLayout;
    @NonNull
    public View noVipHintLayout;
    /**
     * Final and set by the constructor from the cast root, unlike the lookup fields above, which
     * bind assigns afterwards.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    public DialogCartoonAvatarHintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull ImageView imageView, @NonNull ImageView closeImageView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull TextView buttonTextView, @NonNull TextView cancelTextView, @NonNull TextView messageTextView, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }


    @NonNull
    public static DialogCartoonAvatarHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCartoonAvatarHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The later addView runs when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cartoon_avatar_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCartoonAvatarHintBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break reports the right view; it compiles
        // unassigned because the block assigns it first.
        int id;
        missingId:
        {
            // The order starts with the reward video buttons and ends with the two hint layouts.
            // For example, if no_vip_open_vip_btn is missing, three lookups succeed before it,
            // buy_and_open_vip and later ids are never checked, and the message names
            // no_vip_open_vip_btn.
            id = R.id.see_reward_video_btn;
            TextView seeRewardVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (seeRewardVideoBtn == null) {
                break missingId;
            }
            id = R.id.no_vip_see_reward_video_btn;
            TextView noVipSeeRewardVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (noVipSeeRewardVideoBtn == null) {
                break missingId;
            }
            id = R.id.buy_and_use_btn;
            TextView buyAndUseBtn = ViewBindings.findChildViewById(rootView, id);
            if (buyAndUseBtn == null) {
                break missingId;
            }
            id = R.id.no_vip_open_vip_btn;
            TextView noVipOpenVipBtn = ViewBindings.findChildViewById(rootView, id);
            if (noVipOpenVipBtn == null) {
                break missingId;
            }
            id = R.id.no_vip_buy_cartoon_avatar_btn;
            TextView noVipBuyCartoonAvatarBtn = ViewBindings.findChildViewById(rootView, id);
            if (noVipBuyCartoonAvatarBtn == null) {
                break missingId;
            }
            id = R.id.buy_and_open_vip;
            TextView buyAndOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (buyAndOpenVip == null) {
                break missingId;
            }
            id = R.id.vip_hint_layout;
            // Any View type passes here; only a missing vip_hint_layout makes bind throw.
            View vipHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipHintLayout == null) {
                break missingId;
            }
            id = R.id.no_vip_hint_layout;
            View noVipHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (noVipHintLayout == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            DialogCartoonAvatarHintBinding binding = new DialogCartoonAvatarHintBinding((ConstraintLayout) rootView, null, null, null, null, null, null, null, null, null, null, null, null);
            // Each assignment copies a view that was checked non-null, so these eight fields are
            // non-null once bind returns.
            binding.seeRewardVideoBtn = seeRewardVideoBtn;
            binding.noVipSeeRewardVideoBtn = noVipSeeRewardVideoBtn;
            binding.buyAndUseBtn = buyAndUseBtn;
            binding.noVipOpenVipBtn = noVipOpenVipBtn;
            binding.noVipBuyCartoonAvatarBtn = noVipBuyCartoonAvatarBtn;
            binding.buyAndOpenVip = buyAndOpenVip;
            binding.vipHintLayout = vipHintLayout;
            binding.noVipHintLayout = noVipHintLayout;
            return binding;
        }
        // Reached only through a break; getResourceName turns the failing id into a
        // package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
