/*
 * Shows one AI portrait order, found by the id passed in the intent, as a four-column image grid
 * with back, delete, save, pay, order-id and save-all controls. Each control gets a listener built
 * from this activity and an index, and three observers update the screen from the view model. The
 * lookup starts at the end of onCreate, after every observer is attached, and album writes go
 * through performAction, which asks for permission first.
 */
package com.priderix.idphoto.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.dispatch.MultiActionHandler
import app.idphoto.listener.AIPhotoOrderClickListener
import app.idphoto.listener.AIPhotoOrderClickListener2
import app.idphoto.listener.AIPhotoOrderObserver
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.PermissionExplainListener
import app.idphoto.observer.UiObserver
import com.blankj.utilcode.util.PermissionUtils
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityAiPhotoOrderBinding
import com.priderix.idphoto.ui.adapter.AIPhotoTemplateAdapter
import com.priderix.idphoto.viewmodel.OrderDetailViewModel

/**
 * An AI portrait order: its result images, save one or all to the album, pay, copy the order id,
 * delete. Extra "orderId".
 */
class AIPhotoOrderActivity : BaseActivity() {

    lateinit var binding: ActivityAiPhotoOrderBinding

    @JvmField
    var loadingDialog: DialogFragment? = null

    @JvmField
    var orderId: Long = 0

    val viewModel: OrderDetailViewModel by viewModels()

    val adapter = AIPhotoTemplateAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiPhotoOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An intent without the extra yields 0, which is then used as the order id in the lookup
        // below.
        orderId = intent.getLongExtra("orderId", 0)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ActivityCallback(this))
        // Each listener class takes this activity and an index, so one class serves three
        // controls; with this class, 0, 1 and 2 go to back, delete and save.
        binding.backImage.setOnClickListener(AIPhotoOrderClickListener(this, 0))
        binding.deleteText.setOnClickListener(AIPhotoOrderClickListener(this, 1))
        binding.saveText.setOnClickListener(AIPhotoOrderClickListener(this, 2))
        binding.payText.setOnClickListener(AIPhotoOrderClickListener2(this, 0))
        binding.tvOrderId.setOnClickListener(AIPhotoOrderClickListener2(this, 1))
        binding.saveAllText.setOnClickListener(AIPhotoOrderClickListener2(this, 2))

        viewModel.orderLiveData.observe(this, AIPhotoOrderObserver(this, 0))
        viewModel.saveState.observe(this, AIPhotoOrderObserver(this, 1))
        viewModel.boolLiveData.observe(this, UiObserver(this))
        // Called last in onCreate, once all three observers are registered to receive what it
        // posts.
        viewModel.findOrderByOrderId(orderId, true)
    }

    /** Runs [action] once the album may be written to. */
    fun performAction(action: () -> Unit) {
        // From API 33 the album is read through READ_MEDIA_IMAGES; older systems are asked for the
        // "STORAGE" group name that PermissionUtils takes.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else "STORAGE"
        // The explain listener is set before request, and the callback object is built from action
        // together with this activity.
        PermissionUtils.permission(permission)
            .explain(PermissionExplainListener.aiPhotoOrderExplain)
            .callback(MultiActionHandler(action, this))
            .request()
    }

    companion object {
        const val DEFAULT_INT = 0
        const val INDEX = 0
        const val INIT_MARKER = 0
        const val REQUEST_CODE = 0
        const val initMarker = 0
    }
}
