/*
 * Binds the fifteen child views of the AI photo order layout, from the back image through the
 * processing and finished groups to the four action texts. Both inflate overloads end in bind,
 * which finds each view in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. The instance is built only after every lookup succeeds, which is what backs the
 * @NonNull fields.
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
import androidx.viewbinding.ViewBindings;
import com.priderix.idphoto.R;

public final class ActivityAiPhotoOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final ImageView previewImageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvPortraitName;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final LinearLayout layoutProcessing;
    @NonNull
    public final TextView tvProcessingTip;
    @NonNull
    public final LinearLayout layoutFinished;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final TextView saveAllText;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private ActivityAiPhotoOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull ImageView ivPhoto, @NonNull ImageView previewImageView, @NonNull RecyclerView recyclerView, @NonNull TextView tvPortraitName, @NonNull TextView tvOrderTime, @NonNull TextView tvOrderId, @NonNull TextView tvPrice, @NonNull LinearLayout layoutProcessing, @NonNull TextView tvProcessingTip, @NonNull LinearLayout layoutFinished, @NonNull TextView deleteText, @NonNull TextView saveText, @NonNull TextView payText, @NonNull TextView saveAllText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.ivPhoto = ivPhoto;
        this.previewImageView = previewImageView;
        this.recyclerView = recyclerView;
        this.tvPortraitName = tvPortraitName;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderId = tvOrderId;
        this.tvPrice = tvPrice;
        this.layoutProcessing = layoutProcessing;
        this.tvProcessingTip = tvProcessingTip;
        this.layoutFinished = layoutFinished;
        this.deleteText = deleteText;
        this.saveText = saveText;
        this.payText = payText;
        this.saveAllText = saveAllText;
    }

    @NonNull
    public static ActivityAiPhotoOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have no parent to build layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPhotoOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attachToRoot true would return the parent, not this layout's root, so
        // attaching is done by addView below. Passing attachToParent true with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.activity_ai_photo_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPhotoOrderBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup breaks out of the block, id still holds that
        // view's ID for the message.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }
            id = R.id.iv_preview;
            ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
            if (previewImageView == null) {
                break missingId;
            }
            // Field names do not always follow the IDs: rv_photos becomes recyclerView, iv_preview
            // becomes previewImageView and tv_delete becomes deleteText. Look up a field's ID here
            // rather than guessing it from the name.
            id = R.id.rv_photos;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Each header text is its own required view. Dropping one from the layout breaks every
            // bind, not just the code that sets that text.
            id = R.id.tv_portrait_name;
            TextView tvPortraitName = ViewBindings.findChildViewById(rootView, id);
            if (tvPortraitName == null) {
                break missingId;
            }
            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }
            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.layout_processing;
            // The variable's type forces a cast on the generic result. If layout_processing is not
            // a LinearLayout, this throws ClassCastException instead of the missing-view error.
            LinearLayout layoutProcessing = ViewBindings.findChildViewById(rootView, id);
            if (layoutProcessing == null) {
                break missingId;
            }
            // findChildViewById searches the whole tree below rootView, so it does not matter
            // whether the tip sits inside layoutProcessing.
            id = R.id.tv_processing_tip;
            TextView tvProcessingTip = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessingTip == null) {
                break missingId;
            }
            id = R.id.layout_finished;
            LinearLayout layoutFinished = ViewBindings.findChildViewById(rootView, id);
            if (layoutFinished == null) {
                break missingId;
            }
            // The four action texts are looked up last. If several views are missing, only the
            // earliest in this order is reported, for example tv_price before tv_pay.
            id = R.id.tv_delete;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }
            id = R.id.tv_pay;
            TextView payText = ViewBindings.findChildViewById(rootView, id);
            if (payText == null) {
                break missingId;
            }
            id = R.id.tv_save_all;
            TextView saveAllText = ViewBindings.findChildViewById(rootView, id);
            if (saveAllText == null) {
                break missingId;
            }
            // Reached only after all fifteen lookups succeed. The cast requires the layout root to
            // be a ConstraintLayout.
            return new ActivityAiPhotoOrderBinding((ConstraintLayout) rootView, backImage, ivPhoto, previewImageView, recyclerView, tvPortraitName, tvOrderTime, tvOrderId, tvPrice, layoutProcessing, tvProcessingTip, layoutFinished, deleteText, saveText, payText, saveAllText);
        }
        // getResourceName returns the package:id/name form, so a missing pay text yields a message
        // ending in id/tv_pay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout that bind received.
        return this.rootView;
    }
}
