/*
 * Runs the capture screen. onCreate reads the JSON specification, wires the buttons and observers,
 * pushes the specification into TakePhotoViewModel and loads the recent image through
 * LoadRecentImageCoroutine. The camera is not started here directly: startCamera runs each time
 * viewModel.camera.running becomes true. Each run unbinds everything and binds a fresh Preview and
 * ImageCapture to the selected camera. imageCapture and preview are null until a bind succeeds and
 * again after one fails, so code using them has to expect null. ParsePhotoViewModel is a separate
 * view model whose parseResult is observed alongside TakePhotoViewModel's LiveData.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.idphoto.coroutine.LoadRecentImageCoroutine
import app.idphoto.listener.TakePhotoCaptureClickListener
import app.idphoto.listener.TakePhotoClickListener
import app.idphoto.listener.TakePhotoObserver
import app.idphoto.listener.TakePhotoUriObserver
import app.json.MoshiHelper
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityTakePhotoBinding
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog
import com.priderix.idphoto.viewmodel.ParsePhotoViewModel
import com.priderix.idphoto.viewmodel.TakePhotoViewModel
import kotlinx.coroutines.launch

/**
 * Takes the photo with CameraX for the specification in the extra `idSpecification` (JSON), then
 * has it parsed and goes on to the editor.
 */
class TakePhotoActivity : BaseActivity() {

    lateinit var binding: ActivityTakePhotoBinding

    val viewModel: TakePhotoViewModel by viewModels()

    val photoViewModel: ParsePhotoViewModel by viewModels()

    @JvmField
    var idSpecification: IdSpecification? = null

    @JvmField
    var loadingDialog: ImageClipLoadingDialog? = null

    @JvmField
    var imageCapture: ImageCapture? = null

    @JvmField
    var preview: Preview? = null

    /**
     * Starts on the back camera; startCamera binds whichever selector is here when it runs.
     */
    @JvmField
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra leaves idSpecification null. Moshi's fromJson also returns null for a
        // JSON null and throws on malformed JSON.
        idSpecification = intent.getStringExtra("idSpecification")?.let {
            IdSpecificationJsonAdapter(MoshiHelper.moshi).fromJson(it)
        }

        binding.tvClose.setOnClickListener(TakePhotoCaptureClickListener(this, 0))
        binding.tvCapture.setOnClickListener(TakePhotoCaptureClickListener(this, 1))
        binding.tvSwitch.setOnClickListener(TakePhotoCaptureClickListener(this, 2))
        binding.tvLesson.setOnClickListener(TakePhotoClickListener(this, 0))
        binding.tvAlbum.setOnClickListener(TakePhotoClickListener(this, 1))

        viewModel.specification.observe(this, TakePhotoObserver(this, 0))
        photoViewModel.parseResult.observe(this, TakePhotoObserver(this, 1))
        viewModel.cropLiveData.observe(this, TakePhotoUriObserver(this, 0))
        viewModel.statusLiveData.observe(this, TakePhotoUriObserver(this, 1))
        // The preview runs again when the camera is started anew, e.g. after a parse is given up.
        viewModel.camera.running.observe(this) { if (it) startCamera() }

        // Only a parsed specification is pushed, so without one the specification observer gets no
        // value from here.
        idSpecification?.let { viewModel.specification.value = it }
        lifecycleScope.launch { LoadRecentImageCoroutine(viewModel).run() }
    }

    /** Binds the preview and the capture use cases to the selected camera. */
    fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        // The provider arrives asynchronously; the listener runs on the main executor because
        // CameraX binds use cases on the main thread.
        providerFuture.addListener({
            val provider = providerFuture.get()
            val newPreview = Preview.Builder().build()
            newPreview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val newCapture = ImageCapture.Builder().build()
            // Unbinding first means a later call, e.g. after switching camera, replaces the old
            // use cases instead of adding to them.
            provider.unbindAll()
            try {
                // Binding to this activity's lifecycle lets CameraX stop and restart the camera
                // along with the activity.
                provider.bindToLifecycle(this, cameraSelector, newPreview, newCapture)
                preview = newPreview
                imageCapture = newCapture
            } catch (e: Exception) {
                // No such camera on this device: nothing is bound and no picture can be taken.
                preview = null
                imageCapture = null
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /** Hides the parse failure hint. */
    fun hideFailHint() {
        binding.tvFailHint.visibility = View.GONE
    }

    companion object {
        const val initMarker = 0
        const val classInit = 0
    }
}
