/*
 * Gives the order-payment screen typed references to its views, so the activity needs no lookups
 * of its own. Either inflate overload builds the layout and hands the root to bind. bind finds
 * each required view by id, fails with a NullPointerException naming the first id it cannot find,
 * and passes every view to the private constructor. All fields are final and set once, so a
 * binding stays tied to the tree it was built from. Inflating again gives a new tree and a new
 * binding.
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
import androidx.viewbinding.ViewBinding;
import com.priderix.idphoto.R;

/**
 * Binding for activity_order_pay: the order, the three plans and the two pay buttons.
 */
public final class ActivityOrderPayBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts
     * the root it receives to that type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSpecName;
    @NonNull
    public final TextView tvTotalPrice;
    /**
     * Each of the three plans (single, month, year) is bound as a container layout plus a separate
     * check image. The binding only stores them, so which plan looks selected is up to the caller.
     */
    @NonNull
    public final LinearLayout singleOptionLayout;
    @NonNull
    public final ImageView singleCheckImage;
    @NonNull
    public final LinearLayout monthOptionLayout;
    @NonNull
    public final ImageView monthCheckImage;
    @NonNull
    public final LinearLayout yearOptionLayout;
    @NonNull
    public final ImageView yearCheckImage;
    /**
     * These three price fields and the two pay buttons are plain TextViews. Any click handling is
     * attached by the caller, not here.
     */
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView priceDescriptionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView btnWechatPay;
    @NonNull
    public final TextView btnAlipay;

    /**
     * Private, so a binding can only come from bind, which has already checked every argument for
     * null. Parameters follow the field order one for one.
     */
    private ActivityOrderPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvSpecName, @NonNull TextView tvTotalPrice, @NonNull LinearLayout singleOptionLayout, @NonNull ImageView singleCheckImage, @NonNull LinearLayout monthOptionLayout, @NonNull ImageView monthCheckImage, @NonNull LinearLayout yearOptionLayout, @NonNull ImageView yearCheckImage, @NonNull TextView originalPriceText, @NonNull TextView priceDescriptionText, @NonNull TextView priceText, @NonNull TextView btnWechatPay, @NonNull TextView btnAlipay) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvSpecName = tvSpecName;
        this.tvTotalPrice = tvTotalPrice;
        this.singleOptionLayout = singleOptionLayout;
        this.singleCheckImage = singleCheckImage;
        this.monthOptionLayout = monthOptionLayout;
        this.monthCheckImage = monthCheckImage;
        this.yearOptionLayout = yearOptionLayout;
        this.yearCheckImage = yearCheckImage;
        this.originalPriceText = originalPriceText;
        this.priceDescriptionText = priceDescriptionText;
        this.priceText = priceText;
        this.btnWechatPay = btnWechatPay;
        this.btnAlipay = btnAlipay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The root is created with no parent, so its layout_
     * attributes have no parent to turn them into layout params until it is added to a container.
     */
    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so that it can supply layout params while
        // the add is left to the next step. With attachToParent true, parent must be non-null, or
        // parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree of this layout. findViewById searches rootView and its
     * descendants, and the checks run in field order. For a tree missing both iv_back and
     * btn_alipay, the exception names iv_back. The final cast needs rootView itself to be a
     * LinearLayout, or a ClassCastException follows.
     */
    @NonNull
    public static ActivityOrderPayBinding bind(@NonNull View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            // getResourceName turns the int id into its full package:type/entry name for the
            // message. It is only reached on the failure path.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        TextView tvSpecName = rootView.findViewById(R.id.tv_spec_name);
        if (tvSpecName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_spec_name));
        }
        TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
        if (tvTotalPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_price));
        }
        LinearLayout singleOptionLayout = rootView.findViewById(R.id.single_option_layout);
        if (singleOptionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.single_option_layout));
        }
        ImageView singleCheckImage = rootView.findViewById(R.id.single_check_image);
        if (singleCheckImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.single_check_image));
        }
        LinearLayout monthOptionLayout = rootView.findViewById(R.id.month_option_layout);
        if (monthOptionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.month_option_layout));
        }
        ImageView monthCheckImage = rootView.findViewById(R.id.month_check_image);
        if (monthCheckImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.month_check_image));
        }
        LinearLayout yearOptionLayout = rootView.findViewById(R.id.year_option_layout);
        if (yearOptionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.year_option_layout));
        }
        ImageView yearCheckImage = rootView.findViewById(R.id.year_check_image);
        if (yearCheckImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.year_check_image));
        }
        TextView originalPriceText = rootView.findViewById(R.id.original_price_text);
        if (originalPriceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.original_price_text));
        }
        TextView priceDescriptionText = rootView.findViewById(R.id.price_description_text);
        if (priceDescriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_description_text));
        }
        TextView priceText = rootView.findViewById(R.id.price_text);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_text));
        }
        TextView btnWechatPay = rootView.findViewById(R.id.btn_wechat_pay);
        if (btnWechatPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_wechat_pay));
        }
        TextView btnAlipay = rootView.findViewById(R.id.btn_alipay);
        if (btnAlipay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_alipay));
        }
        // Reached only when all fourteen lookups found a view, so every constructor argument is
        // non-null.
        return new ActivityOrderPayBinding((LinearLayout) rootView, ivBack, tvSpecName, tvTotalPrice, singleOptionLayout, singleCheckImage, monthOptionLayout, monthCheckImage, yearOptionLayout, yearCheckImage, originalPriceText, priceDescriptionText, priceText, btnWechatPay, btnAlipay);
    }
}
