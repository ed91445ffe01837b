/*
 * Keeps the order detail screen in step with two LiveData streams, with the branch chosen by the
 * action code given in the constructor. Code 0 receives an Order. It forwards the order to the
 * payment view model and stores its IdSpecification on the activity. It then starts the preview
 * loader in the activity's lifecycle scope and sets the visibility and text of the gift,
 * specification, time, number, download and amount views from the order's fields. Any other code
 * receives a Boolean; when it is true, the branch deletes the order in the application scope and
 * leaves the screen. Each binding read throws UninitializedPropertyAccessException if the
 * activity's binding is not yet set.
 */
package app.idphoto.listener;

import android.view.View;
import android.content.Intent;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.priderix.idphoto.base.BaseApplication;
import com.priderix.idphoto.databinding.ActivityOrderDetailBinding;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.entity.dao.OrderGift;
import com.priderix.idphoto.ui.activity.MainActivity;
import com.priderix.idphoto.ui.activity.OrderDetailActivity;
import com.priderix.idphoto.ui.activity.OrderPreviewActivity;
import com.priderix.idphoto.ui.adapter.BackgroundColorAdapter;
import com.priderix.idphoto.ui.view.OrderSpecificationVerticalView;
import app.photo.model.BackgroundStyle;
import app.photo.model.PhotoCategory;
import app.idphoto.coroutine.DeleteOrderTask;
import delegate.OrderSpecificationDelegates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One class backs both observers, and the payload type in onChanged depends on action, so
 * registering an instance with the wrong code fails at the first cast with a ClassCastException.
 */
public final class OrderDetailDataObserver implements Observer {
    public final int action;
    public final OrderDetailActivity activity;

    public OrderDetailDataObserver(OrderDetailActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0:
                OrderDetailActivity activity = this.activity;
                Order data = (Order) obj;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The order reaches the payment view model's LiveData before any view is touched;
                // setValue must run on the main thread, which is where LiveData delivers observer
                // callbacks.
                activity.getPaymentViewModel().getOrderLiveData().setValue(data);
                IdSpecification idSpecification = data.idSpecification;
                // Stored on the activity, so the field always holds the specification of the most
                // recently emitted order.
                activity.idSpecification = idSpecification;
                // For custom sizes the composer layout starts hidden, but a gift with composer
                // photos enabled makes it visible again further down, because that block runs
                // later.
                if (idSpecification.type == PhotoCategory.CUSTOM) {
                    ActivityOrderDetailBinding activityOrderDetailBinding = activity.binding;
                    if (activityOrderDetailBinding != null) {
                        activityOrderDetailBinding.layoutComposerPhoto.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (idSpecification.type == PhotoCategory.CARTOON_AVATAR) {
                    ActivityOrderDetailBinding activityOrderDetailBinding2 = activity.binding;
                    if (activityOrderDetailBinding2 != null) {
                        activityOrderDetailBinding2.tvOrderType.setText(activity.getString(2131755252));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                PhotoCategory photoCategory = idSpecification.type;
                // Print options are shown only for NORMAL and CUSTOM and hidden for every other
                // category, so each emission resets them either way.
                if (photoCategory == PhotoCategory.NORMAL || photoCategory == PhotoCategory.CUSTOM) {
                    ActivityOrderDetailBinding activityOrderDetailBinding3 = activity.binding;
                    if (activityOrderDetailBinding3 != null) {
                        activityOrderDetailBinding3.layoutPrintOptions.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityOrderDetailBinding activityOrderDetailBinding4 = activity.binding;
                    if (activityOrderDetailBinding4 != null) {
                        activityOrderDetailBinding4.layoutPrintOptions.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // OrderPreviewLoader is tied to the activity's lifecycle scope, which androidx
                // cancels when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OrderPreviewLoader(data, activity, idSpecification).load(continuation));
                OrderGift orderGift = data.gift;
                // With no gift this whole block is skipped: neither specification view nor the HD
                // group is touched, and they keep whatever visibility the layout or an earlier
                // emission gave them.
                if (orderGift != null) {
                    if (orderGift.enableComposerPhoto) {
                        ActivityOrderDetailBinding activityOrderDetailBinding5 = activity.binding;
                        if (activityOrderDetailBinding5 != null) {
                            // When a gift exists, the composer view and the vertical view are
                            // mutually exclusive: exactly one of the two is made visible.
                            activityOrderDetailBinding5.composerSpecificationView.setVisibility(View.VISIBLE);
                            ActivityOrderDetailBinding activityOrderDetailBinding6 = activity.binding;
                            if (activityOrderDetailBinding6 != null) {
                                activityOrderDetailBinding6.specificationVerticalView.setVisibility(View.GONE);
                                ActivityOrderDetailBinding activityOrderDetailBinding7 = activity.binding;
                                if (activityOrderDetailBinding7 != null) {
                                    activityOrderDetailBinding7.layoutComposerPhoto.setVisibility(View.VISIBLE);
                                    ActivityOrderDetailBinding activityOrderDetailBinding8 = activity.binding;
                                    if (activityOrderDetailBinding8 != null) {
                                        // The composer view gets the specification, the colour
                                        // list and a photo count equal to the number of background
                                        // colours.
                                        activityOrderDetailBinding8.composerSpecificationView.showSpecification(data.idSpecification, data.bgColors, data.bgColors.size());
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
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ActivityOrderDetailBinding activityOrderDetailBinding9 = activity.binding;
                        if (activityOrderDetailBinding9 != null) {
                            activityOrderDetailBinding9.composerSpecificationView.setVisibility(View.GONE);
                            ActivityOrderDetailBinding activityOrderDetailBinding10 = activity.binding;
                            if (activityOrderDetailBinding10 != null) {
                                activityOrderDetailBinding10.specificationVerticalView.setVisibility(View.VISIBLE);
                                ActivityOrderDetailBinding activityOrderDetailBinding11 = activity.binding;
                                if (activityOrderDetailBinding11 != null) {
                                    activityOrderDetailBinding11.layoutComposerPhoto.setVisibility(View.GONE);
                                    ActivityOrderDetailBinding activityOrderDetailBinding12 = activity.binding;
                                    if (activityOrderDetailBinding12 != null) {
                                        // The vertical specification view is filled directly
                                        // through its own binding from here, field by field.
                                        OrderSpecificationVerticalView specificationView = activityOrderDetailBinding12.specificationVerticalView;
                                        IdSpecification specification = data.idSpecification;
                                        List<BackgroundStyle> bgColors = data.bgColors;
                                        // One photo per background colour: an order with three
                                        // colours shows a count of three.
                                        int photoCount = data.bgColors.size();
                                        specificationView.binding.tvName.setText(specification.name);
                                        specificationView.binding.tvPhotoCount.setText(specificationView.getContext().getString(2131755254, Integer.valueOf(photoCount)));
                                        // The background text depends only on whether TRANSPARENT
                                        // appears anywhere in the list, not on which other colours
                                        // are present.
                                        if (bgColors.contains(BackgroundStyle.TRANSPARENT)) {
                                            specificationView.binding.tvBackground.setText(specificationView.getContext().getString(2131755419));
                                        } else {
                                            specificationView.binding.tvBackground.setText(specificationView.getContext().getString(2131755262));
                                        }
                                        specificationView.binding.tvPixelSize.setText(specificationView.getContext().getString(2131755187, Integer.valueOf(specification.widthPx), Integer.valueOf(specification.heightPx)));
                                        specificationView.binding.tvPrintSize.setText(specificationView.getContext().getString(2131755186, Integer.valueOf(specification.widthMm), Integer.valueOf(specification.heightMm)));
                                        specificationView.binding.tvDpi.setText(specificationView.getContext().getString(2131755182, Integer.valueOf(specification.dpi)));
                                        // More than six colors wrap into a grid, otherwise a single row
                                        if (bgColors.size() > 6) {
                                            // With seven colours the grid lays out a row of six
                                            // and a row of one; with six or fewer they share one
                                            // horizontal row.
                                            specificationView.binding.rvBackgroundColors.setLayoutManager(new GridLayoutManager(specificationView.getContext(), 6, 1, false));
                                        } else {
                                            specificationView.binding.rvBackgroundColors.setLayoutManager(new LinearLayoutManager(specificationView.getContext(), 0, false));
                                        }
                                        RecyclerView colorList = specificationView.binding.rvBackgroundColors;
                                        // getValue on the Lazy returns the same instance each
                                        // time, so the adapter attached to the list is the one
                                        // that then receives setList.
                                        kotlin.Lazy adapterLazy = (kotlin.Lazy) OrderSpecificationDelegates.getColorAdapter();
                                        colorList.setAdapter((BackgroundColorAdapter) adapterLazy.getValue());
                                        ((BackgroundColorAdapter) adapterLazy.getValue()).setList(bgColors);
                                        // Each branch sets only some rows, and rows it does not
                                        // mention keep their earlier state; for example,
                                        // CHANGE_BACKGROUND and HUMAN_MATTING leave the background
                                        // label and colour list untouched.
                                        switch (specification.type) {
                                            case CHANGE_BACKGROUND:
                                            case HUMAN_MATTING:
                                            case CARTOON_AVATAR:
                                                specificationView.binding.layoutPrintSize.setVisibility(View.GONE);
                                                specificationView.binding.tvPixelSizeLabel.setVisibility(View.GONE);
                                                specificationView.binding.tvPixelSize.setVisibility(View.GONE);
                                                if (specification.type == PhotoCategory.CARTOON_AVATAR) {
                                                    specificationView.binding.tvBackgroundLabel.setVisibility(View.GONE);
                                                    specificationView.binding.rvBackgroundColors.setVisibility(View.GONE);
                                                }
                                                // A HUMAN_MATTING order with no colours swaps the
                                                // colour list for the no-background text;
                                                // tvNoBackground is only ever made visible here,
                                                // never hidden.
                                                if (specification.type == PhotoCategory.HUMAN_MATTING && bgColors.isEmpty()) {
                                                    specificationView.binding.tvNoBackground.setVisibility(View.VISIBLE);
                                                    specificationView.binding.rvBackgroundColors.setVisibility(View.GONE);
                                                }
                                                break;
                                            // File-size and cut orders keep the pixel size but
                                            // hide the print size and both background rows.
                                            case CHANGE_FILE_SIZE:
                                            case CUT_PHOTO:
                                                specificationView.binding.layoutPrintSize.setVisibility(View.GONE);
                                                specificationView.binding.tvPixelSizeLabel.setVisibility(View.VISIBLE);
                                                specificationView.binding.tvPixelSize.setVisibility(View.VISIBLE);
                                                specificationView.binding.tvBackgroundLabel.setVisibility(View.GONE);
                                                specificationView.binding.rvBackgroundColors.setVisibility(View.GONE);
                                                break;
                                            // Every category not listed above, NORMAL and CUSTOM
                                            // included, shows all five rows.
                                            default:
                                                specificationView.binding.layoutPrintSize.setVisibility(View.VISIBLE);
                                                specificationView.binding.tvPixelSizeLabel.setVisibility(View.VISIBLE);
                                                specificationView.binding.tvPixelSize.setVisibility(View.VISIBLE);
                                                specificationView.binding.tvBackgroundLabel.setVisibility(View.VISIBLE);
                                                specificationView.binding.rvBackgroundColors.setVisibility(View.VISIBLE);
                                                break;
                                        }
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
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ActivityOrderDetailBinding activityOrderDetailBinding13 = activity.binding;
                    if (activityOrderDetailBinding13 != null) {
                        Group group = activityOrderDetailBinding13.groupHdPhoto;
                        if (orderGift.enableHdPhoto) {
                            // The HD size text uses the same format resource as the
                            // specification's pixel size, filled with the gift's HD width and
                            // height.
                            activityOrderDetailBinding13.tvHdSpecification.setText(activity.getString(2131755187, new Object[]{Integer.valueOf(orderGift.hdPhotoWidth), Integer.valueOf(orderGift.hdPhotoHeight)}));
                            group.setVisibility(View.VISIBLE);
                        } else {
                            group.setVisibility(View.GONE);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // submitTime goes through Date(long), so it is read as epoch milliseconds. The
                // pattern prints 24-hour time in the device's default time zone, and
                // Locale.ENGLISH keeps the digits ASCII whatever the device language.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                ActivityOrderDetailBinding activityOrderDetailBinding14 = activity.binding;
                if (activityOrderDetailBinding14 != null) {
                    activityOrderDetailBinding14.tvCreateTime.setText(TimeUtils.date2String(new Date(data.submitTime), simpleDateFormat));
                    ActivityOrderDetailBinding activityOrderDetailBinding15 = activity.binding;
                    if (activityOrderDetailBinding15 != null) {
                        activityOrderDetailBinding15.tvOrderNumber.setText(String.valueOf(data.orderId));
                        // Only finished orders change the payment and download views here; an
                        // unfinished order leaves them as the layout set them.
                        if (data.isFinished) {
                            ActivityOrderDetailBinding activityOrderDetailBinding16 = activity.binding;
                            if (activityOrderDetailBinding16 != null) {
                                activityOrderDetailBinding16.layoutUnpaid.setVisibility(View.GONE);
                                ActivityOrderDetailBinding activityOrderDetailBinding17 = activity.binding;
                                if (activityOrderDetailBinding17 != null) {
                                    activityOrderDetailBinding17.btnPay.setVisibility(View.GONE);
                                    ActivityOrderDetailBinding activityOrderDetailBinding18 = activity.binding;
                                    if (activityOrderDetailBinding18 != null) {
                                        activityOrderDetailBinding18.tvPayHint.setVisibility(View.GONE);
                                        PhotoCategory photoCategory2 = idSpecification.type;
                                        // The HD download button takes the place of the plain one
                                        // only when the category is neither CHANGE_BACKGROUND nor
                                        // HUMAN_MATTING and the gift has HD enabled; in every
                                        // other finished case the plain button is shown.
                                        if (photoCategory2 != PhotoCategory.CHANGE_BACKGROUND && photoCategory2 != PhotoCategory.HUMAN_MATTING && data.gift != null && data.gift.enableHdPhoto) {
                                            ActivityOrderDetailBinding activityOrderDetailBinding19 = activity.binding;
                                            if (activityOrderDetailBinding19 != null) {
                                                activityOrderDetailBinding19.btnDownloadHd.setVisibility(View.VISIBLE);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            ActivityOrderDetailBinding activityOrderDetailBinding20 = activity.binding;
                                            if (activityOrderDetailBinding20 != null) {
                                                activityOrderDetailBinding20.btnDownload.setVisibility(View.VISIBLE);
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
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Boolean produced = data.isProducedCartoonAvatar;
                        // Only an explicit false changes the download button's text; null and true
                        // leave it as it is. This check runs for unfinished orders too.
                        if (produced != null && !produced.booleanValue()) {
                            ActivityOrderDetailBinding activityOrderDetailBinding21 = activity.binding;
                            if (activityOrderDetailBinding21 != null) {
                                activityOrderDetailBinding21.btnDownload.setText(activity.getString(2131755172));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        ActivityOrderDetailBinding activityOrderDetailBinding22 = activity.binding;
                        if (activityOrderDetailBinding22 != null) {
                            // The amount is formatted from the float totalPrice through a format
                            // resource and is set for every order, finished or not.
                            activityOrderDetailBinding22.tvPayAmount.setText(activity.getString(2131755192, new Object[]{Float.valueOf(data.totalPrice)}));
                            return;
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
            // Any action other than 0 takes a Boolean; a false value does nothing.
            default:
                OrderDetailActivity activity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i2 = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A null Boolean makes this check throw before the branch is reached.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    // Deletion runs in the application's scope, so the screen closing doesn't cancel it.
                    BuildersKt.launch(BaseApplication.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteOrderTask(activity2.orderId).invoke(continuation));
                    // Deletion is launched first and not awaited. If an OrderPreviewActivity is
                    // still in the back stack, MainActivity is started with the isFromOrderDetail
                    // flag instead of finishing; otherwise this screen simply finishes.
                    if (ActivityUtils.isActivityExistsInStack(OrderPreviewActivity.class)) {
                        Intent intent = new Intent(activity2, MainActivity.class);
                        intent.putExtra("isFromOrderDetail", true);
                        activity2.startActivity(intent);
                    } else {
                        activity2.finish();
                    }
                }
                return;
        }
    }
}
