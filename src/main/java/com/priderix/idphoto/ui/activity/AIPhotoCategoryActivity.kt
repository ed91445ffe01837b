/*
 * Sets up a screen with a horizontal list of AI portrait categories and a two-column grid of
 * styles, then starts loading. The click handlers, the category observer and the load are each
 * given this activity or the view model and act through them. The load runs in the view model's
 * scope, so it isn't cancelled when the activity is recreated.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.MultiActionHandler
import app.idphoto.coroutine.AIPhotoCategoryErrorHandler
import app.idphoto.coroutine.AIPhotoCategoryLoadJob
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.ActivityClickListener
import app.idphoto.observer.UiObserver
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityAiPhotoCategoryBinding
import com.priderix.idphoto.ui.adapter.AIPhotoCategoryAdapter
import com.priderix.idphoto.ui.adapter.AIPhotoStyleAdapter
import com.priderix.idphoto.ui.dialog.LoadingDialog
import com.priderix.idphoto.ui.view.CenterLayoutManager
import com.priderix.idphoto.viewmodel.AIPhotoCategoryViewModel
import kotlinx.coroutines.launch

/**
 * AI portrait categories as tabs on top, the chosen category's styles below.
 */
class AIPhotoCategoryActivity : BaseActivity() {

    lateinit var binding: ActivityAiPhotoCategoryBinding

    @JvmField
    var loadingDialog: LoadingDialog? = null

    val categoryAdapter = AIPhotoCategoryAdapter()

    val portraitAdapter = AIPhotoStyleAdapter()

    private val viewModel: AIPhotoCategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiPhotoCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageView.setOnClickListener(ActivityClickListener(this))

        val layoutManager = CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.firstRecyclerView.layoutManager = layoutManager
        binding.firstRecyclerView.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener(MultiActionHandler(this, layoutManager))
        binding.secondRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.secondRecyclerView.adapter = portraitAdapter
        portraitAdapter.setOnItemClickListener(ActivityCallback(this))

        // Bound to this activity's lifecycle, so updates arrive only while it is at least started
        // and stop when it is destroyed.
        viewModel.categories.observe(this, UiObserver(this))
        // Each onCreate launches a load, including after a rotation, because the view model and
        // its scope outlive the old activity; AIPhotoCategoryErrorHandler is given to launch as
        // part of the coroutine's context.
        viewModel.viewModelScope.launch(AIPhotoCategoryErrorHandler(viewModel)) {
            AIPhotoCategoryLoadJob(viewModel).invokeSuspend()
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        const val initMarker = 0
        const val CLASS_INIT = 0
    }
}
