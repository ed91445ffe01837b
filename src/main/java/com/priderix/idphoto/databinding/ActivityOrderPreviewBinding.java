/*
 * Gives the order-preview screen typed references to its views: a preview image, three print
 * options, two colour lists, a gift section, a selected-price summary and the create-order button.
 * inflate builds the layout from the inflater and passes the root to bind. bind looks up all
 * twenty-one required views in a fixed order and throws a NullPointerException naming the first
 * missing id. Only when every lookup succeeds does it call the private constructor, which stores
 * each view in a final field. The binding only holds references. Adapters, click listeners and
 * selection state all belong to the caller.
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
import com.priderix.idphoto.R;

/**
 * Binding for activity_order_preview: the preview, the three print options, backgrounds, gifts and the create-order button.
 */
public final class ActivityOrderPreviewBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot. bind casts the root it receives to ConstraintLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    /**
     * A second ConstraintLayout nested inside the root. It is a separate field from rootView and
     * is found by id like any child.
     */
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ImageView ivPreview;
    /**
     * Each print option is bound as a triple: container layout, check image and price text,
     * repeated for the second and third options. Showing a selection means updating the check
     * images of all three together, since nothing here links them.
     */
    @NonNull
    public final LinearLayout layoutFirstOption;
    @NonNull
    public final ImageView ivFirstOptionCheck;
    @NonNull
    public final TextView tvFirstOptionPrice;
    @NonNull
    public final LinearLayout layoutSecondOption;
    @NonNull
    public final ImageView ivSecondOptionCheck;
    @NonNull
    public final TextView tvSecondOptionPrice;
    @NonNull
    public final LinearLayout layoutThirdOption;
    @NonNull
    public final ImageView ivThirdOptionCheck;
    @NonNull
    public final TextView tvThirdOptionPrice;
    /**
     * Both lists arrive as bare RecyclerViews. The binding sets no adapter or layout manager, and
     * a RecyclerView without a layout manager shows no items, so the caller must supply both.
     */
    @NonNull
    public final RecyclerView rvBackgrounds;
    @NonNull
    public final RecyclerView rvFashionColors;
    /**
     * The gift section has a title, an HD-photo row with its own text view, and a composer-photo
     * row. Only the HD row has a text view in the binding, so any text in the composer row is
     * reachable only through its layout.
     */
    @NonNull
    public final TextView giftTitle;
    @NonNull
    public final LinearLayout layoutHdPhotoGift;
    @NonNull
    public final TextView tvHdPhotoGift;
    @NonNull
    public final LinearLayout layoutComposerPhotoGift;
    /**
     * These two texts show the name and price of whichever option is selected. The binding does
     * not keep them in sync with the option rows.
     */
    @NonNull
    public final TextView tvSelectedPriceName;
    @NonNull
    public final TextView tvSelectedPrice;
    /**
     * The create-order button is a TextView. It behaves as a button only through whatever listener
     * the caller sets.
     */
    @NonNull
    public final TextView btnCreateOrder;

    /**
     * Private, and called only from bind after all twenty-one views were found. Arguments follow
     * the field order one for one.
     */
    private ActivityOrderPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutContent, @NonNull ImageView ivPreview, @NonNull LinearLayout layoutFirstOption, @NonNull ImageView ivFirstOptionCheck, @NonNull TextView tvFirstOptionPrice, @NonNull LinearLayout layoutSecondOption, @NonNull ImageView ivSecondOptionCheck, @NonNull TextView tvSecondOptionPrice, @NonNull LinearLayout layoutThirdOption, @NonNull ImageView ivThirdOptionCheck, @NonNull TextView tvThirdOptionPrice, @NonNull RecyclerView rvBackgrounds, @NonNull RecyclerView rvFashionColors, @NonNull TextView giftTitle, @NonNull LinearLayout layoutHdPhotoGift, @NonNull TextView tvHdPhotoGift, @NonNull LinearLayout layoutComposerPhotoGift, @NonNull TextView tvSelectedPriceName, @NonNull TextView tvSelectedPrice, @NonNull TextView btnCreateOrder) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutContent = layoutContent;
        this.ivPreview = ivPreview;
        this.layoutFirstOption = layoutFirstOption;
        this.ivFirstOptionCheck = ivFirstOptionCheck;
        this.tvFirstOptionPrice = tvFirstOptionPrice;
        this.layoutSecondOption = layoutSecondOption;
        this.ivSecondOptionCheck = ivSecondOptionCheck;
        this.tvSecondOptionPrice = tvSecondOptionPrice;
        this.layoutThirdOption = layoutThirdOption;
        this.ivThirdOptionCheck = ivThirdOptionCheck;
        this.tvThirdOptionPrice = tvThirdOptionPrice;
        this.rvBackgrounds = rvBackgrounds;
        this.rvFashionColors = rvFashionColors;
        this.giftTitle = giftTitle;
        this.layoutHdPhotoGift = layoutHdPhotoGift;
        this.tvHdPhotoGift = tvHdPhotoGift;
        this.layoutComposerPhotoGift = layoutComposerPhotoGift;
        this.tvSelectedPriceName = tvSelectedPriceName;
        this.tvSelectedPrice = tvSelectedPrice;
        this.btnCreateOrder = btnCreateOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The root gets no parent-derived layout params until
     * it is added somewhere.
     */
    @NonNull
    public static ActivityOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent produce layout params while the
        // add happens explicitly below. When attachToParent is true, parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_order_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses findViewById, which also matches rootView itself, followed by an explicit
     * null check. The first failing id stops the method. For a tree missing both layout_content
     * and btn_create_order, the message names layout_content. Nothing after that point is looked
     * up.
     */
    @NonNull
    public static ActivityOrderPreviewBinding bind(@NonNull View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            // getResourceName turns the numeric id into its readable package:type/entry form for
            // the message. It is called only on this failure path.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        ConstraintLayout layoutContent = rootView.findViewById(R.id.layout_content);
        if (layoutContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_content));
        }
        ImageView ivPreview = rootView.findViewById(R.id.iv_preview);
        if (ivPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_preview));
        }
        LinearLayout layoutFirstOption = rootView.findViewById(R.id.layout_first_option);
        if (layoutFirstOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_first_option));
        }
        ImageView ivFirstOptionCheck = rootView.findViewById(R.id.iv_first_option_check);
        if (ivFirstOptionCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_first_option_check));
        }
        TextView tvFirstOptionPrice = rootView.findViewById(R.id.tv_first_option_price);
        if (tvFirstOptionPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_first_option_price));
        }
        LinearLayout layoutSecondOption = rootView.findViewById(R.id.layout_second_option);
        if (layoutSecondOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_second_option));
        }
        ImageView ivSecondOptionCheck = rootView.findViewById(R.id.iv_second_option_check);
        if (ivSecondOptionCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_second_option_check));
        }
        TextView tvSecondOptionPrice = rootView.findViewById(R.id.tv_second_option_price);
        if (tvSecondOptionPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_second_option_price));
        }
        LinearLayout layoutThirdOption = rootView.findViewById(R.id.layout_third_option);
        if (layoutThirdOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_third_option));
        }
        ImageView ivThirdOptionCheck = rootView.findViewById(R.id.iv_third_option_check);
        if (ivThirdOptionCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_third_option_check));
        }
        TextView tvThirdOptionPrice = rootView.findViewById(R.id.tv_third_option_price);
        if (tvThirdOptionPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_third_option_price));
        }
        // The two RecyclerViews are looked up like any other view. A view with a matching id but a
        // different class would fail at the assignment cast, not at the null check.
        RecyclerView rvBackgrounds = rootView.findViewById(R.id.rv_backgrounds);
        if (rvBackgrounds == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_backgrounds));
        }
        RecyclerView rvFashionColors = rootView.findViewById(R.id.rv_fashion_colors);
        if (rvFashionColors == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_fashion_colors));
        }
        TextView giftTitle = rootView.findViewById(R.id.gift_title);
        if (giftTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gift_title));
        }
        LinearLayout layoutHdPhotoGift = rootView.findViewById(R.id.layout_hd_photo_gift);
        if (layoutHdPhotoGift == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_hd_photo_gift));
        }
        TextView tvHdPhotoGift = rootView.findViewById(R.id.tv_hd_photo_gift);
        if (tvHdPhotoGift == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hd_photo_gift));
        }
        LinearLayout layoutComposerPhotoGift = rootView.findViewById(R.id.layout_composer_photo_gift);
        if (layoutComposerPhotoGift == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_composer_photo_gift));
        }
        TextView tvSelectedPriceName = rootView.findViewById(R.id.tv_selected_price_name);
        if (tvSelectedPriceName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_selected_price_name));
        }
        TextView tvSelectedPrice = rootView.findViewById(R.id.tv_selected_price);
        if (tvSelectedPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_selected_price));
        }
        TextView btnCreateOrder = rootView.findViewById(R.id.btn_create_order);
        if (btnCreateOrder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_create_order));
        }
        // Reached only when all twenty-one lookups found a view. The ConstraintLayout cast on
        // rootView is the last thing that can fail.
        return new ActivityOrderPreviewBinding((ConstraintLayout) rootView, ivBack, layoutContent, ivPreview, layoutFirstOption, ivFirstOptionCheck, tvFirstOptionPrice, layoutSecondOption, ivSecondOptionCheck, tvSecondOptionPrice, layoutThirdOption, ivThirdOptionCheck, tvThirdOptionPrice, rvBackgrounds, rvFashionColors, giftTitle, layoutHdPhotoGift, tvHdPhotoGift, layoutComposerPhotoGift, tvSelectedPriceName, tvSelectedPrice, btnCreateOrder);
    }
}
