/*
 * Routes callbacks from several Android, CameraX and utility listener interfaces to one wrapped
 * target object. Each secondary constructor fixes an integer type code from the target's class.
 * Each interface method either switches on that code or simply assumes one, then casts the target
 * and acts on it. So a dispatcher only works for the interface that matches its constructor: item
 * clicks for codes 6, 8 and 11 to 14, permission results for 5 and 9, navigation for 7, soft input
 * for 10, future resolution for 0 to 3, and rotation for 4.
 */
package app.dispatch

import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.RegenerateOrderErrorHandler
import app.idphoto.coroutine.RestartTaskCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.view.CameraController
import androidx.camera.view.RotationProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.AIPhotoCategoryActivity
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity
import com.priderix.idphoto.ui.activity.IDPhotoCategoryActivity
import com.priderix.idphoto.ui.activity.MainActivity
import com.priderix.idphoto.ui.activity.OrderDetailActivity
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.ui.activity.PreviewActivity
import com.priderix.idphoto.ui.activity.SelectPhotoActivity
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity
import com.priderix.idphoto.ui.activity.TakePhotoActivity
import com.priderix.idphoto.ui.dialog.ContactUsDialog
import com.priderix.idphoto.ui.fragment.HomePageFragment
import com.priderix.idphoto.ui.fragment.MineFragment
import com.priderix.idphoto.ui.fragment.MyOrderFragment
import com.priderix.idphoto.ui.view.HomePageHotIdSpecView
import com.priderix.idphoto.ui.view.HotIdSpecificationMonthView
import com.squareup.moshi.Moshi
import com.google.common.util.concurrent.ListenableFuture as ResultTask
import androidx.camera.camera2.interop.CaptureRequestOptions
import listener.OnItemClickListener
import app.photo.model.EditFeature
import com.priderix.idphoto.entity.photo.AlbumInfo
import app.photo.model.PhotoCategory
import app.idphoto.repo.UserBehaviorReporter

/**
 * The primary constructor is private, so every instance gets its code from a typed secondary
 * constructor. That keeps type and target consistent with the casts each callback makes; target is
 * the object the callback acts on.
 */
class CallbackDispatcher private constructor(
    val type: Int,
    val target: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>,
    RotationProvider.Listener,
    PermissionUtils.SingleCallback,
    OnItemClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    KeyboardUtils.OnSoftInputChangedListener {
    /**
     * Each code below pairs with one target class, and the callbacks match on these exact numbers.
     */
    constructor(target: Camera2CameraControl) : this(0, target)

    constructor(target: CameraRepository) : this(1, target)

    constructor(target: DeferrableSurface) : this(2, target)

    constructor(target: CameraController) : this(4, target)

    /**
     * The codes do not follow declaration order: the future is 3 and the controller is 4.
     * attachCompleter sends every code other than 0, 1 and 2 to the future cast.
     */
    constructor(target: ResultTask<Any?>) : this(3, target)

    constructor(target: CustomizePreviewActivity) : this(5, target)

    constructor(target: IDPhotoCategoryActivity) : this(6, target)

    constructor(target: MainActivity) : this(7, target)

    constructor(target: SelectPhotoActivity) : this(8, target)

    constructor(target: TakePhotoActivity) : this(9, target)

    constructor(target: ContactUsDialog) : this(10, target)

    constructor(target: HomePageFragment) : this(11, target)

    constructor(target: MyOrderFragment) : this(12, target)

    constructor(target: HomePageHotIdSpecView) : this(13, target)

    constructor(target: HotIdSpecificationMonthView) : this(14, target)

    /**
     * Handles child-view clicks in list adapters. The position indexes the target's own adapter
     * data, except for codes 13 and 14, which read the adapter passed in.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (this.type) {
            6 -> {
                val activity = this.target as IDPhotoCategoryActivity
                // The position must be a valid index into this adapter's data, which must hold
                // IdSpecification items.
                val specification = activity.mIdPhotoInfoAdapter.data[position] as IdSpecification
                // A CUSTOM specification opens the customize page with no extras; any other
                // specification opens the preview page, which receives only the specification id.
                if (specification.type == PhotoCategory.CUSTOM) {
                    activity.startActivity(Intent(activity, CustomizePreviewActivity::class.java))
                } else {
                    val intent = Intent(activity, PreviewActivity::class.java)
                    intent.putExtra("idSpecificationId", specification.id)
                    activity.startActivity(intent)
                }
            }

            8 -> {
                val activity = this.target as SelectPhotoActivity
                val albumInfo = activity.mAlbumInfoAdapter.data[position] as AlbumInfo
                // Swaps the album list for the photo grid: it hides the first list and the album
                // header, shows the second list, titles it with the album name, and asks the view
                // model to load that album's photos.
                activity.binding.firstRecyclerView.visibility = View.GONE
                activity.binding.secondRecyclerView.visibility = View.VISIBLE
                activity.binding.albumHeader.visibility = View.GONE
                activity.binding.tvAlbumName.text = albumInfo.name
                activity.viewModel.loadPhotos(albumInfo)
            }

            11 -> {
                val fragment = this.target as HomePageFragment
                // Four of the features open the multi-step picker, and the idPhotoType extra tells
                // the picker which PhotoCategory to run. Every feature except AI personal photo
                // first reports a usage event name, and features not listed are ignored.
                when (fragment.optionAdapter.data[position]) {
                    EditFeature.CHANGE_BG -> {
                        UserBehaviorReporter.report("change_background")
                        val intent = Intent(fragment.context, SelectPhotoMultiStepActivity::class.java)
                        intent.putExtra("idPhotoType", PhotoCategory.CHANGE_BACKGROUND)
                        fragment.startActivity(intent)
                    }

                    EditFeature.CUSTOM_SIZE -> {
                        UserBehaviorReporter.report("custom_size")
                        fragment.startActivity(Intent(fragment.context, CustomizePreviewActivity::class.java))
                    }

                    EditFeature.HUMAN_MATTING -> {
                        UserBehaviorReporter.report("pick_person_image")
                        val intent = Intent(fragment.context, SelectPhotoMultiStepActivity::class.java)
                        intent.putExtra("idPhotoType", PhotoCategory.HUMAN_MATTING)
                        fragment.startActivity(intent)
                    }

                    EditFeature.CHANGE_FILE_SIZE -> {
                        UserBehaviorReporter.report("change_filesize")
                        val intent = Intent(fragment.context, SelectPhotoMultiStepActivity::class.java)
                        intent.putExtra("idPhotoType", PhotoCategory.CHANGE_FILE_SIZE)
                        fragment.startActivity(intent)
                    }

                    EditFeature.CUT_PHOTO -> {
                        UserBehaviorReporter.report("crop_image")
                        val intent = Intent(fragment.context, SelectPhotoMultiStepActivity::class.java)
                        intent.putExtra("idPhotoType", PhotoCategory.CUT_PHOTO)
                        fragment.startActivity(intent)
                    }

                    EditFeature.AI_PERSONAL_PHOTO ->
                        fragment.startActivity(Intent(fragment.context, AIPhotoCategoryActivity::class.java))

                    else -> {}
                }
            }

            12 -> {
                val fragment = this.target as MyOrderFragment
                val order = fragment.orderAdapter.data[position] as Order
                // Every non-AI order opens its detail page and asks it to re-check the order
                // state. AI orders open their results once done; a failed task (2 or 4) is restarted.
                if (order.idSpecification.type == PhotoCategory.AI_PHOTO) {
                    val portraitInfo = order.orderPortraitInfo
                    // This is null when either the portrait info or its task result is null. Null
                    // matches none of 9, 2 or 4, so the click does nothing. For example, status 1
                    // is ignored, status 9 opens the results, and status 4 with portrait info
                    // present restarts the task.
                    val taskStatus = portraitInfo?.taskResult?.taskStatus
                    // AI photo orders only open once their portrait task reports status 9
                    if (taskStatus == 9) {
                        val intent = Intent(fragment.context, AIPhotoOrderActivity::class.java)
                        intent.putExtra("orderId", order.orderId)
                        fragment.startActivity(intent)
                    } else if (portraitInfo != null && (taskStatus == 2 || taskStatus == 4)) {
                        val model = fragment.orderViewModel
                        // The restart runs in the view model's scope, so it is cancelled when that
                        // view model is cleared. Exceptions from the restart go to the handler in
                        // the coroutine context.
                        model.viewModelScope.launch(RegenerateOrderErrorHandler(CoroutineExceptionHandler, model)) {
                            RestartTaskCoroutine(portraitInfo.taskId, order, model).invoke()
                        }
                    }
                } else {
                    val intent = Intent(fragment.context, OrderDetailActivity::class.java)
                    intent.putExtra("orderId", order.orderId)
                    intent.putExtra("checkOrderState", true)
                    fragment.startActivity(intent)
                }
            }

            // Forwards the clicked specification to the view's optional listener. If no listener
            // is set, the click is dropped.
            13 -> (this.target as HomePageHotIdSpecView).listener?.onSpecificationClick(adapter.data[position] as IdSpecification)
            else -> (this.target as HotIdSpecificationMonthView).listener?.onSpecificationClick(adapter.data[position] as IdSpecification)
        }
    }

    /**
     * Only isAllGranted is checked, so a partial grant is handled the same as a denial.
     */
    override fun callback(
        isAllGranted: Boolean,
        granted: MutableList<String>,
        deniedForever: MutableList<String>,
        denied: MutableList<String>,
    ) {
        when (this.type) {
            5 -> {
                val activity = this.target as CustomizePreviewActivity
                if (isAllGranted) {
                    val intent = Intent(activity, TakePhotoActivity::class.java)
                    // The custom specification is serialized to JSON under "idSpecification", so
                    // the receiving activity must parse the same JSON shape for IdSpecification.
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(IdSpecification::class.java)
                    intent.putExtra("idSpecification", jsonAdapter.toJson(IdSpecification.custom))
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, "\u6ca1\u6709\u62cd\u7167\u6743\u9650", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                // Codes other than 5 are treated as a TakePhotoActivity target.
                val activity = this.target as TakePhotoActivity
                if (isAllGranted) {
                    // The JSON string is passed on unchanged. If the extra is missing, the new
                    // intent carries null.
                    val stringExtra = activity.intent.getStringExtra("idSpecification")
                    val intent = Intent(activity, SelectPhotoActivity::class.java)
                    intent.putExtra("idSpecification", stringExtra)
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, "\u6ca1\u6709\u8bfb\u53d6\u76f8\u518c\u6743\u9650", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * This always returns true, so the tapped item is shown as selected, including for ids that no
     * branch handles.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = this.target as MainActivity
        // Reselecting the current tab does nothing once its page is shown
        if (item.isChecked && activity.binding.fragmentContainer.childCount > 0) {
            return true
        }
        // Each known item replaces whatever is in the same container with a fresh fragment
        // instance; unknown ids change nothing.
        when (item.itemId) {
            2131231044 -> {
                // The flag set by the order tab stays on the window, so the other tabs must clear
                // it when they are shown again.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                FragmentUtils.replace(activity.supportFragmentManager, HomePageFragment(), 2131231008)
            }

            2131231239 -> {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                FragmentUtils.replace(activity.supportFragmentManager, MineFragment(), 2131231008)
            }

            2131231272 -> {
                // The order page blocks screenshots
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                FragmentUtils.replace(activity.supportFragmentManager, MyOrderFragment(), 2131231008)
            }
        }
        return true
    }

    /**
     * Height is the current keyboard height. Setting it as the bottom margin lifts the content
     * above the keyboard. When the keyboard closes, height 0 resets the margin to 0. The top
     * margin is kept, but the side margins are forced to 0.
     */
    override fun onSoftInputChanged(height: Int) {
        val dialog = this.target as ContactUsDialog
        val params = dialog.binding.layoutContent.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, params.topMargin, 0, height)
        // Reassigning the params is what makes the view apply the changed margins and lay out
        // again.
        dialog.binding.layoutContent.layoutParams = params
    }

    /**
     * The adapter calls this with the completer of the future it is building. Each branch feeds a
     * source future's value, failure or cancellation into that completer, so the adapter's future
     * settles the same way. The source differs by code.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (this.type) {
            // The library's own completers are private; their public futures are handed on.
            0 -> Futures.propagate((this.target as Camera2CameraControl).addCaptureRequestOptions(CaptureRequestOptions.Builder().build()) as ResultTask<Any?>, completer)
            // Tracks the repository's deinit, so the adapter's future settles when deinit
            // finishes.
            1 -> Futures.propagate((this.target as CameraRepository).deinit() as ResultTask<Any?>, completer)
            // Tracks the surface's termination, so the adapter's future settles when the surface
            // is terminated.
            2 -> Futures.propagate((this.target as DeferrableSurface).terminationFuture as ResultTask<Any?>, completer)
            else -> Futures.propagate(this.target as ResultTask<Any?>, completer)
        }

    /**
     * The cast is the only effect: it throws if the target is not a CameraController, and
     * otherwise the rotation value is dropped.
     */
    override fun onRotationChanged(rotation: Int) {
        // rotation is one of the Surface.ROTATION_* values from RotationProvider.
        // CameraController keeps its own rotation listener private; the public controller takes
        // no target rotation, so nothing is handed on.
        this.target as CameraController
    }
}
