/*
 * Wraps the item_order layout. inflate builds the view tree from the layout resource, and bind
 * looks up fourteen child views by id under the given root. The private constructor stores those
 * views as final fields beside the LinearLayout root. Every lookup is mandatory, so bind either
 * returns a fully populated binding or throws on the first id it cannot find. Callers reach the
 * views through the public fields and the row itself through getRoot.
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
 * Binding for item_order, the My orders row that OrderAdapter fills by view id.
 */
public final class ItemOrderBinding implements ViewBinding {
    /**
     * Root of the row; bind casts the view it receives to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvOrderTitle;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvOrderIsFinished;
    @NonNull
    public final ImageView ivOrderIdPhotoCover;
    @NonNull
    public final TextView tvOrderAlbumName;
    @NonNull
    public final TextView tvOrderIdPhotoSpecification;
    @NonNull
    public final TextView tvOrderIdPhotoSizeMm;
    @NonNull
    public final TextView tvOrderIdPhotoPrice;
    @NonNull
    public final TextView tvAiPhotoStatus;
    @NonNull
    public final TextView tvAiPhotoTaskErrorMessage;
    @NonNull
    public final TextView tvAiPhotoTaskStatus;
    @NonNull
    public final View viewOrderIsNotFinished;
    /**
     * Held as a TextView, so whatever the layout puts under btn_order_continue_to_pay must be a
     * TextView or a subclass; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView btnOrderContinueToPay;
    @NonNull
    public final TextView tvOrderPaidAction;

    /**
     * Only bind calls this, and it stores each view as given without further checks, so the
     * non-null guarantees come from bind's lookups.
     */
    private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderTitle, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderIsFinished, @NonNull ImageView ivOrderIdPhotoCover, @NonNull TextView tvOrderAlbumName, @NonNull TextView tvOrderIdPhotoSpecification, @NonNull TextView tvOrderIdPhotoSizeMm, @NonNull TextView tvOrderIdPhotoPrice, @NonNull TextView tvAiPhotoStatus, @NonNull TextView tvAiPhotoTaskErrorMessage, @NonNull TextView tvAiPhotoTaskStatus, @NonNull View viewOrderIsNotFinished, @NonNull TextView btnOrderContinueToPay, @NonNull TextView tvOrderPaidAction) {
        this.rootView = rootView;
        this.tvOrderTitle = tvOrderTitle;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderIsFinished = tvOrderIsFinished;
        this.ivOrderIdPhotoCover = ivOrderIdPhotoCover;
        this.tvOrderAlbumName = tvOrderAlbumName;
        this.tvOrderIdPhotoSpecification = tvOrderIdPhotoSpecification;
        this.tvOrderIdPhotoSizeMm = tvOrderIdPhotoSizeMm;
        this.tvOrderIdPhotoPrice = tvOrderIdPhotoPrice;
        this.tvAiPhotoStatus = tvAiPhotoStatus;
        this.tvAiPhotoTaskErrorMessage = tvAiPhotoTaskErrorMessage;
        this.tvAiPhotoTaskStatus = tvAiPhotoTaskStatus;
        this.viewOrderIsNotFinished = viewOrderIsNotFinished;
        this.btnOrderContinueToPay = btnOrderContinueToPay;
        this.tvOrderPaidAction = tvOrderPaidAction;
    }

    /**
     * Returns the LinearLayout root, narrowing ViewBinding's View return type so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: the row gets no layout params from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false so the returned view is the layout root itself;
        // passing parent still lets the inflater compute layout params from it, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null this call throws NullPointerException, so
            // that combination is not allowed.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, starting with tv_order_title, and throws
     * NullPointerException at the first one that is absent, naming it by the full resource name
     * from getResourceName. For example, if tv_order_title and tv_order_number are found but
     * tv_order_isFinished is not, the third check throws and later ids are never queried.
     * findViewById also matches rootView itself, so an id on the root would satisfy a check.
     */
    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        TextView tvOrderTitle = rootView.findViewById(R.id.tv_order_title);
        if (tvOrderTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_title));
        }
        TextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
        if (tvOrderNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_number));
        }
        TextView tvOrderIsFinished = rootView.findViewById(R.id.tv_order_isFinished);
        if (tvOrderIsFinished == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_isFinished));
        }
        ImageView ivOrderIdPhotoCover = rootView.findViewById(R.id.iv_order_id_photo_cover);
        if (ivOrderIdPhotoCover == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_order_id_photo_cover));
        }
        TextView tvOrderAlbumName = rootView.findViewById(R.id.tv_order_album_name);
        if (tvOrderAlbumName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_album_name));
        }
        TextView tvOrderIdPhotoSpecification = rootView.findViewById(R.id.tv_order_id_photo_specification);
        if (tvOrderIdPhotoSpecification == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_id_photo_specification));
        }
        TextView tvOrderIdPhotoSizeMm = rootView.findViewById(R.id.tv_order_id_photo_size_mm);
        if (tvOrderIdPhotoSizeMm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_id_photo_size_mm));
        }
        TextView tvOrderIdPhotoPrice = rootView.findViewById(R.id.tv_order_id_photo_price);
        if (tvOrderIdPhotoPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_id_photo_price));
        }
        TextView tvAiPhotoStatus = rootView.findViewById(R.id.tv_ai_photo_status);
        if (tvAiPhotoStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_ai_photo_status));
        }
        TextView tvAiPhotoTaskErrorMessage = rootView.findViewById(R.id.tv_ai_photo_task_error_message);
        if (tvAiPhotoTaskErrorMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_ai_photo_task_error_message));
        }
        TextView tvAiPhotoTaskStatus = rootView.findViewById(R.id.tv_ai_photo_task_status);
        if (tvAiPhotoTaskStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_ai_photo_task_status));
        }
        // Looked up as a plain View, so any widget type under view_order_is_not_finished satisfies
        // it.
        View viewOrderIsNotFinished = rootView.findViewById(R.id.view_order_is_not_finished);
        if (viewOrderIsNotFinished == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_order_is_not_finished));
        }
        TextView btnOrderContinueToPay = rootView.findViewById(R.id.btn_order_continue_to_pay);
        if (btnOrderContinueToPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_order_continue_to_pay));
        }
        TextView tvOrderPaidAction = rootView.findViewById(R.id.tv_order_paid_action);
        if (tvOrderPaidAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_order_paid_action));
        }
        // Casts rootView to LinearLayout; a root of any other type throws ClassCastException here
        // even after all fourteen lookups succeed.
        return new ItemOrderBinding((LinearLayout) rootView, tvOrderTitle, tvOrderNumber, tvOrderIsFinished, ivOrderIdPhotoCover, tvOrderAlbumName, tvOrderIdPhotoSpecification, tvOrderIdPhotoSizeMm, tvOrderIdPhotoPrice, tvAiPhotoStatus, tvAiPhotoTaskErrorMessage, tvAiPhotoTaskStatus, viewOrderIsNotFinished, btnOrderContinueToPay, tvOrderPaidAction);
    }
}
