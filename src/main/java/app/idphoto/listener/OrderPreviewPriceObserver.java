/*
 * Drives the rest of the order preview screen, with the constructor's action selecting the value
 * type. Action 0 receives the preview file path and loads it in a lifecycle coroutine. Action 1
 * receives gift settings and shows or hides the HD and composer photo gift sections. Actions 2 and
 * 3 update the second and third option prices, 4 updates the second option's check state, and any
 * other action updates the third's. Each view access reads the activity's binding field again and
 * throws if it has not been set.
 */
package app.idphoto.listener;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.priderix.idphoto.R;
import com.priderix.idphoto.databinding.ActivityOrderPreviewBinding;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.entity.dao.OrderGift;
import com.priderix.idphoto.ui.activity.OrderPreviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPreviewPriceObserver implements Observer {
    /** Selects which observer handler runs. */
    public final int action;
    public final OrderPreviewActivity activity;

    public OrderPreviewPriceObserver(OrderPreviewActivity orderPreviewActivity, int action) {
        this.action = action;
        this.activity = orderPreviewActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int action = this.action;
        // Each branch casts obj to the type its LiveData carries; pairing an action with the wrong
        // source fails with ClassCastException.
        if (action == 0) {
            OrderPreviewActivity this$0 = this.activity;
            String filePath = (String) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // A null path loads nothing.
            if (filePath != null) {
                Intrinsics.stringPlus("initData: 证件照预览图路径：", filePath);
                // launchWhenResumed runs the loading coroutine only while the activity is at least
                // resumed and suspends it otherwise, so the load waits while the screen is in the
                // background; destroying the lifecycle cancels it.
                LifecycleOwnerKt.getLifecycleScope(this$0).launchWhenResumed((scope, continuation) -> new OrderPreviewLoadCoroutine(filePath, this$0).invoke(continuation));
            }
        } else if (action == 1) {
            OrderPreviewActivity this$0 = this.activity;
            OrderGift orderGift = (OrderGift) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // There is no null check here, so a null gift value throws. When both gifts are off,
            // the title and both gift sections are hidden; this observer has no path that makes
            // the title visible again.
            if (!orderGift.enableComposerPhoto && !orderGift.enableHdPhoto) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    // GONE is used so the hidden sections take no layout space.
                    binding.giftTitle.setVisibility(View.GONE);
                    binding = this$0.binding;
                    if (binding != null) {
                        binding.layoutHdPhotoGift.setVisibility(View.GONE);
                        binding = this$0.binding;
                        if (binding != null) {
                            binding.layoutComposerPhotoGift.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // The HD section is decided on its own, so with both flags false it is set to GONE a
            // second time, which changes nothing.
            if (orderGift.enableHdPhoto) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.layoutHdPhotoGift.setVisibility(View.VISIBLE);
                    binding = this$0.binding;
                    if (binding != null) {
                        // Width then height are passed as two int format arguments, e.g. a 600 by
                        // 800 gift passes 600 and 800 in that order.
                        binding.tvHdPhotoGift.setText(this$0.getString(2131755217, Integer.valueOf(orderGift.hdPhotoWidth), Integer.valueOf(orderGift.hdPhotoHeight)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.layoutHdPhotoGift.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Composer visibility is independent of the HD flag, apart from the layout change made
            // when the HD section is hidden.
            if (orderGift.enableComposerPhoto) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.layoutComposerPhotoGift.setVisibility(View.VISIBLE);
                    if (!orderGift.enableHdPhoto) {
                        // Re-anchor the composer photo carousel when the HD photo gift is hidden
                        ConstraintSet constraintSet = new ConstraintSet();
                        // binding is read again before each use, and each read throws if it was
                        // never assigned.
                        binding = this$0.binding;
                        if (binding != null) {
                            // Cloning copies all current constraints of layoutContent, so applying
                            // the set back changes only the carousel's links.
                            constraintSet.clone(binding.layoutContent);
                            // 6, 7, 3 and 4 are ConstraintSet START, END, TOP and BOTTOM. The
                            // carousel's start and end are tied to my_layout's start and end, and
                            // its top sits below the bottom of composer_photo_hint_vs.
                            constraintSet.connect(R.id.carousel_composer_photo_layout, 6, R.id.my_layout, 6);
                            constraintSet.connect(R.id.carousel_composer_photo_layout, 7, R.id.my_layout, 7);
                            constraintSet.connect(R.id.carousel_composer_photo_layout, 3, R.id.composer_photo_hint_vs, 4);
                            // The 10dp top margin is converted to pixels with the display density,
                            // e.g. 30px at density 3.0.
                            constraintSet.setMargin(R.id.carousel_composer_photo_layout, 3, ConvertUtils.dp2px(10.0f));
                            binding = this$0.binding;
                            if (binding != null) {
                                // Writes the new constraints back to layoutContent; this observer
                                // never restores the earlier anchoring if the HD gift is later
                                // enabled.
                                constraintSet.applyTo(binding.layoutContent);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    // With the composer gift off the section is hidden and no constraints are
                    // touched.
                    binding.layoutComposerPhotoGift.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else if (action == 2) {
            OrderPreviewActivity this$0 = this.activity;
            PhotoPrice photoPrice = (PhotoPrice) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Null prices are ignored, leaving the previous text; the value goes through the same
            // string resource as the other price labels.
            if (photoPrice != null) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.tvSecondOptionPrice.setText(this$0.getString(2131755421, Float.valueOf(photoPrice.price)));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else if (action == 3) {
            OrderPreviewActivity this$0 = this.activity;
            PhotoPrice photoPrice = (PhotoPrice) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Same handling as the second option, for the third price label.
            if (photoPrice != null) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.tvThirdOptionPrice.setText(this$0.getString(2131755421, Float.valueOf(photoPrice.price)));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else if (action == 4) {
            OrderPreviewActivity this$0 = this.activity;
            Boolean it = (Boolean) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // A null Boolean throws here before either view changes.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // True and false each set their own image and background pair on the second option;
            // the first and third options use the same resource ids.
            if (it.booleanValue()) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.ivSecondOptionCheck.setImageResource(2131165496);
                    binding = this$0.binding;
                    if (binding != null) {
                        binding.layoutSecondOption.setBackgroundResource(2131165587);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.ivSecondOptionCheck.setImageResource(2131165495);
                    binding = this$0.binding;
                    if (binding != null) {
                        binding.layoutSecondOption.setBackgroundResource(2131165588);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            // Every action other than 0 to 4 lands here and drives the third option, so the value
            // must be a Boolean.
            OrderPreviewActivity this$0 = this.activity;
            Boolean it = (Boolean) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it.booleanValue()) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.ivThirdOptionCheck.setImageResource(2131165496);
                    binding = this$0.binding;
                    if (binding != null) {
                        binding.layoutThirdOption.setBackgroundResource(2131165587);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.ivThirdOptionCheck.setImageResource(2131165495);
                    binding = this$0.binding;
                    if (binding != null) {
                        binding.layoutThirdOption.setBackgroundResource(2131165588);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
