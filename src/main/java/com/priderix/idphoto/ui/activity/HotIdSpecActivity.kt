/*
 * Shows hot specifications in a vertical list grouped by month. In onCreate, a coroutine started
 * with the view model runs the query. UiObserver, which is handed this activity and so can reach
 * hotIdSpecAdapter, observes hotSpecsLiveData. Clicks on list items go to HotIdSpecSelectListener.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.idphoto.coroutine.QueryMonthHotSpecsCoroutine
import app.idphoto.listener.ActivityClickListener
import app.idphoto.listener.HotIdSpecSelectListener
import app.idphoto.observer.UiObserver
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityHotIdSpecBinding
import com.priderix.idphoto.ui.adapter.HotIdSpecificationMonthAdapter
import com.priderix.idphoto.viewmodel.HotIdSpecViewModel
import kotlinx.coroutines.launch

/**
 * Hot specifications grouped by the month their registration opens.
 */
class HotIdSpecActivity : BaseActivity() {

    lateinit var binding: ActivityHotIdSpecBinding

    /**
     * Created with the activity so that handlers given this activity can reach it. onCreate sets
     * it on the list.
     */
    val hotIdSpecAdapter = HotIdSpecificationMonthAdapter()

    private val viewModel: HotIdSpecViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotIdSpecBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageView.setOnClickListener(ActivityClickListener(this))
        hotIdSpecAdapter.onItemClickListener = HotIdSpecSelectListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = hotIdSpecAdapter

        // The observer is registered before the query starts. LiveData also hands its latest value
        // to a new observer once the owner is at least started.
        viewModel.hotSpecsLiveData.observe(this, UiObserver(this))
        // lifecycleScope cancels the query when the activity is destroyed.
        lifecycleScope.launch { QueryMonthHotSpecsCoroutine(viewModel).run() }
    }

    companion object {
        const val DEFAULT_INT = 0
        const val CLASS_INIT = 0
    }
}
