/*
 * Loads one specification by the id in the intent and shows it. Its background colours go in a
 * horizontal list, and the lesson text becomes a tappable link. The load runs in lifecycleScope
 * with PreviewExceptionHandler, built with the view model, taking its failures. SwitchingObserver,
 * given this activity, observes specLiveData. Back and camera buttons go to PreviewClickListener,
 * the album button to ActivityClickListener.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.idphoto.coroutine.LoadSpecificationTask
import app.idphoto.coroutine.PreviewExceptionHandler
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.PreviewClickListener
import app.idphoto.listener.PreviewLessonSpan
import app.idphoto.listener.SwitchingObserver
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityPreviewBinding
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.adapter.BackgroundColorAdapter
import com.priderix.idphoto.viewmodel.PreviewViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Details of the specification passed as "idSpecificationId", then the way on: camera, album or
 * the photo lesson.
 */
class PreviewActivity : BaseActivity() {

    lateinit var binding: ActivityPreviewBinding

    /** Null until the specification has loaded; camera and album pass it on. */
    @JvmField
    var specification: IdSpecification? = null

    @JvmField
    val defaultColorAdapter: Lazy<BackgroundColorAdapter> = lazy { BackgroundColorAdapter(fixedSize = true, withMargin = true) }

    private val viewModel: PreviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backImage.setOnClickListener(PreviewClickListener(this, 0))
        binding.takePhotoButton.setOnClickListener(PreviewClickListener(this, 1))
        binding.albumButton.setOnClickListener(ActivityClickListener(this))
        binding.colorList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.colorList.adapter = defaultColorAdapter.value

        val lesson = SpannableString(getString(R.string.preview_lesson_link))
        // The span covers the whole string, so any tap on the lesson text reaches
        // PreviewLessonSpan. The LinkMovementMethod set below is what passes the tap on.
        lesson.setSpan(PreviewLessonSpan(this), 0, lesson.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.lessonText.text = lesson
        binding.lessonText.movementMethod = LinkMovementMethod.getInstance()

        viewModel.specLiveData.observe(this, SwitchingObserver(this))
        // -1 when the extra is missing, and the load still runs with that id.
        val specificationId = intent.getLongExtra("idSpecificationId", -1L)
        // lifecycleScope cancels the load if the screen is destroyed before it finishes.
        lifecycleScope.launch(PreviewExceptionHandler(CoroutineExceptionHandler, viewModel)) {
            LoadSpecificationTask(this, specificationId, viewModel).load()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
        const val CLASS_INIT = 0
        const val classInit = 0
        const val initMarker = 0
    }
}
