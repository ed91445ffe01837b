/*
 * Binds the views of the activity_order_detail layout to typed final fields, so callers reach each
 * widget directly. The inflate overloads build the tree and pass its root to bind. bind looks up
 * twenty-three children with View.findViewById, one after another, and throws a
 * NullPointerException as soon as one is missing. The constructor runs only after every lookup has
 * returned a view, so an instance never holds a null field. The root is private and reached
 * through getRoot; all other fields are public and final.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.priderix.idphoto.R;
import com.priderix.idphoto.ui.view.OrderSpecificationHorizontalView;
import com.priderix.idphoto.ui.view.OrderSpecificationVerticalView;

/**
 * Binding for activity_order_detail: the photo, its specification, print sheet, HD gift, order data and actions.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. It is private, so outside code gets it only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    /**
     * Two separate ImageViews exist: this one under R.id.photo_view and ivPhoto under
     * R.id.iv_photo. They are looked up independently and must not be confused when changing
     * either.
     */
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final TextView tvOrderType;
    /**
     * Typed as the app's own OrderSpecificationVerticalView, so the element under
     * R.id.specification_vertical_view must be that class or a subclass; anything else fails when
     * bind assigns it.
     */
    @NonNull
    public final OrderSpecificationVerticalView specificationVerticalView;
    @NonNull
    public final LinearLayout layoutPrintOptions;
    /**
     * Typed as OrderSpecificationHorizontalView, with the same class requirement on the view under
     * R.id.composer_specification_view.
     */
    @NonNull
    public final OrderSpecificationHorizontalView composerSpecificationView;
    @NonNull
    public final LinearLayout layoutComposerPhoto;
    @NonNull
    public final ImageView ivPhoto;
    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of all the views it
     * references, so they can be shown or hidden together rather than one by one.
     */
    @NonNull
    public final Group groupHdPhoto;
    @NonNull
    public final TextView tvHdSpecification;
    @NonNull
    public final TextView btnDownloadHd;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvCopyOrderId;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvChangeFileSize;
    @NonNull
    public final TextView tvCartoon;
    @NonNull
    public final TextView tvCancelOrder;
    @NonNull
    public final LinearLayout layoutUnpaid;
    @NonNull
    public final TextView tvPayHint;
    @NonNull
    public final TextView tvFreePay;
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final TextView btnDownload;

    /**
     * Private and unchecked: bind is the only caller, and its lookups are what guarantee that no
     * argument is null. Arguments must follow the field order used in bind's final call.
     */
    private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView photoView, @NonNull TextView tvOrderType, @NonNull OrderSpecificationVerticalView specificationVerticalView, @NonNull LinearLayout layoutPrintOptions, @NonNull OrderSpecificationHorizontalView composerSpecificationView, @NonNull LinearLayout layoutComposerPhoto, @NonNull ImageView ivPhoto, @NonNull Group groupHdPhoto, @NonNull TextView tvHdSpecification, @NonNull TextView btnDownloadHd, @NonNull TextView tvCreateTime, @NonNull TextView tvOrderNumber, @NonNull TextView tvCopyOrderId, @NonNull TextView tvPayAmount, @NonNull TextView tvChangeFileSize, @NonNull TextView tvCartoon, @NonNull TextView tvCancelOrder, @NonNull LinearLayout layoutUnpaid, @NonNull TextView tvPayHint, @NonNull TextView tvFreePay, @NonNull TextView btnPay, @NonNull TextView btnDownload) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.photoView = photoView;
        this.tvOrderType = tvOrderType;
        this.specificationVerticalView = specificationVerticalView;
        this.layoutPrintOptions = layoutPrintOptions;
        this.composerSpecificationView = composerSpecificationView;
        this.layoutComposerPhoto = layoutComposerPhoto;
        this.ivPhoto = ivPhoto;
        this.groupHdPhoto = groupHdPhoto;
        this.tvHdSpecification = tvHdSpecification;
        this.btnDownloadHd = btnDownloadHd;
        this.tvCreateTime = tvCreateTime;
        this.tvOrderNumber = tvOrderNumber;
        this.tvCopyOrderId = tvCopyOrderId;
        this.tvPayAmount = tvPayAmount;
        this.tvChangeFileSize = tvChangeFileSize;
        this.tvCartoon = tvCartoon;
        this.tvCancelOrder = tvCancelOrder;
        this.layoutUnpaid = layoutUnpaid;
        this.tvPayHint = tvPayHint;
        this.tvFreePay = tvFreePay;
        this.btnPay = btnPay;
        this.btnDownload = btnDownload;
    }

    /**
     * Returns the root typed as LinearLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the inflater has no ViewGroup to build the root's layout parameters for, and
     * nothing is attached.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is passed only for layout parameters. Attaching through the inflater would make it
     * return parent rather than the new root, which bind needs. With attachToParent true, parent
     * must be non-null, since addView is called on it.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike ViewBindings.findChildViewById, View.findViewById also matches rootView itself, not
     * only views below it. Each lookup throws at once with its own id, so the first missing view
     * in this order is reported and the rest are never checked. Example: if tv_pay_amount is
     * absent, the fourteen earlier lookups succeed, the exception names tv_pay_amount, and
     * tv_change_file_size onward are skipped.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // findViewById is generic, so the result is cast to the declared type at this assignment.
        // A view of another class under the same id throws ClassCastException rather than being
        // treated as missing.
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            // getResourceName yields the package:type/entry name of the id for the message. It
            // throws Resources.NotFoundException instead if the id is not a known resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        ImageView photoView = rootView.findViewById(R.id.photo_view);
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.photo_view));
        }
        TextView tvOrderType = rootView.findViewById(R.id.tv_order_type);
        if (tvOrderType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_type));
        }
        OrderSpecificationVerticalView specificationVerticalView = rootView.findViewById(R.id.specification_vertical_view);
        if (specificationVerticalView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.specification_vertical_view));
        }
        LinearLayout layoutPrintOptions = rootView.findViewById(R.id.layout_print_options);
        if (layoutPrintOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_print_options));
        }
        OrderSpecificationHorizontalView composerSpecificationView = rootView.findViewById(R.id.composer_specification_view);
        if (composerSpecificationView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.composer_specification_view));
        }
        LinearLayout layoutComposerPhoto = rootView.findViewById(R.id.layout_composer_photo);
        if (layoutComposerPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_composer_photo));
        }
        ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
        if (ivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_photo));
        }
        Group groupHdPhoto = rootView.findViewById(R.id.group_hd_photo);
        if (groupHdPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.group_hd_photo));
        }
        TextView tvHdSpecification = rootView.findViewById(R.id.tv_hd_specification);
        if (tvHdSpecification == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hd_specification));
        }
        // Like btnPay and btnDownload, this field is typed TextView, so the layout element may be
        // a TextView or any subclass of it, Button included.
        TextView btnDownloadHd = rootView.findViewById(R.id.btn_download_hd);
        if (btnDownloadHd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_download_hd));
        }
        TextView tvCreateTime = rootView.findViewById(R.id.tv_create_time);
        if (tvCreateTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_create_time));
        }
        TextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
        if (tvOrderNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_number));
        }
        TextView tvCopyOrderId = rootView.findViewById(R.id.tv_copy_order_id);
        if (tvCopyOrderId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_copy_order_id));
        }
        TextView tvPayAmount = rootView.findViewById(R.id.tv_pay_amount);
        if (tvPayAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_pay_amount));
        }
        TextView tvChangeFileSize = rootView.findViewById(R.id.tv_change_file_size);
        if (tvChangeFileSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_change_file_size));
        }
        TextView tvCartoon = rootView.findViewById(R.id.tv_cartoon);
        if (tvCartoon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cartoon));
        }
        TextView tvCancelOrder = rootView.findViewById(R.id.tv_cancel_order);
        if (tvCancelOrder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel_order));
        }
        LinearLayout layoutUnpaid = rootView.findViewById(R.id.layout_unpaid);
        if (layoutUnpaid == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_unpaid));
        }
        TextView tvPayHint = rootView.findViewById(R.id.tv_pay_hint);
        if (tvPayHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_pay_hint));
        }
        TextView tvFreePay = rootView.findViewById(R.id.tv_free_pay);
        if (tvFreePay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_free_pay));
        }
        TextView btnPay = rootView.findViewById(R.id.btn_pay);
        if (btnPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_pay));
        }
        TextView btnDownload = rootView.findViewById(R.id.btn_download);
        if (btnDownload == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_download));
        }
        // Reached only after all twenty-three lookups returned a view. The cast requires the
        // layout's top element to be a LinearLayout and throws ClassCastException otherwise.
        return new ActivityOrderDetailBinding((LinearLayout) rootView, ivBack, photoView, tvOrderType, specificationVerticalView, layoutPrintOptions, composerSpecificationView, layoutComposerPhoto, ivPhoto, groupHdPhoto, tvHdSpecification, btnDownloadHd, tvCreateTime, tvOrderNumber, tvCopyOrderId, tvPayAmount, tvChangeFileSize, tvCartoon, tvCancelOrder, layoutUnpaid, tvPayHint, tvFreePay, btnPay, btnDownload);
    }
}
