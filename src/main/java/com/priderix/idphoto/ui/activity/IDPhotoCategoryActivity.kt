/*
 * Shows two linked lists: categories in firstRecyclerView, and the chosen category's
 * specifications in secondRecyclerView. The categories load in the view model's scope. UiObserver,
 * given this activity, observes them and can reach both adapters through their public fields. A
 * category click goes to MultiActionHandler, which also gets the category list's
 * CenterLayoutManager. A specification click goes to CallbackDispatcher.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.CallbackDispatcher
import app.dispatch.MultiActionHandler
import app.idphoto.coroutine.CategoryErrorHandler
import app.idphoto.coroutine.loadIdCategoriesJob
import app.idphoto.listener.ClickHandler
import app.idphoto.observer.UiObserver
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityIdPhotoCategoryBinding
import com.priderix.idphoto.ui.adapter.IDPhotoCategoryAdapter
import com.priderix.idphoto.ui.adapter.IDPhotoInfoAdapter
import com.priderix.idphoto.ui.view.CenterLayoutManager
import com.priderix.idphoto.viewmodel.CategoryViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * All ID-photo categories on the left, the chosen category's specifications on the right.
 */
class IDPhotoCategoryActivity : BaseActivity() {

    lateinit var binding: ActivityIdPhotoCategoryBinding

    @JvmField
    val mIdPhotoCategoryAdapter = IDPhotoCategoryAdapter()

    @JvmField
    val mIdPhotoInfoAdapter = IDPhotoInfoAdapter()

    private val viewModel: CategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdPhotoCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageView.setOnClickListener(ClickHandler(this))

        // Kept in a local so the same instance serves as the list's layout manager and is handed
        // to the category click handler below.
        val categoryLayoutManager = CenterLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.firstRecyclerView.layoutManager = categoryLayoutManager
        binding.firstRecyclerView.adapter = mIdPhotoCategoryAdapter
        mIdPhotoCategoryAdapter.setOnItemClickListener(MultiActionHandler(categoryLayoutManager, this))
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.secondRecyclerView.adapter = mIdPhotoInfoAdapter
        mIdPhotoInfoAdapter.setOnItemClickListener(CallbackDispatcher(this))

        viewModel.categories.observe(this, UiObserver(this))
        // Failures of the load go to CategoryErrorHandler, which is built with the view model.
        // Launching in viewModelScope keeps the load running across activity recreation; it is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(CategoryErrorHandler(CoroutineExceptionHandler, viewModel)) {
            loadIdCategoriesJob(viewModel)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        const val initMarker = 0
    }
}
