/*
 * Keyword search over specifications, with three lists: hot keywords in a horizontal row, the
 * search history, and the results. Keys typed in searchEdit go to SearchKeyListener. The back,
 * clear, clear-text and customize views go to two listener classes told apart by an index. Three
 * LiveData of SearchViewModel feed observers given this activity, which can reach the adapters
 * through their public fields. Hot keywords and history both load at creation.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.idphoto.coroutine.LoadHistoryKeywordsCoroutine
import app.idphoto.coroutine.LoadHotKeywordsCoroutine
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.SearchBackClickListener
import app.idphoto.listener.SearchInputClickListener
import app.idphoto.listener.SearchItemClickListener
import app.idphoto.listener.SearchKeyListener
import app.idphoto.listener.SearchResultObserver
import app.idphoto.listener.SwitchingObserver
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivitySearchBinding
import com.priderix.idphoto.ui.adapter.HotSearchAdapter
import com.priderix.idphoto.ui.adapter.SearchHistoryAdapter
import com.priderix.idphoto.ui.adapter.SearchResultAdapter
import com.priderix.idphoto.viewmodel.SearchViewModel
import kotlinx.coroutines.launch

/**
 * Search the specifications by keyword: hot keywords, the search history and the results.
 */
class SearchActivity : BaseActivity() {

    lateinit var binding: ActivitySearchBinding

    @JvmField
    val hotSearchAdapter = HotSearchAdapter()

    @JvmField
    val searchHistoryAdapter = SearchHistoryAdapter()

    @JvmField
    val searchResultAdapter = SearchResultAdapter()

    val searchViewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backImage.setOnClickListener(SearchBackClickListener(this, 0))
        binding.clearButton.setOnClickListener(SearchBackClickListener(this, 1))
        binding.clearTextImage.setOnClickListener(SearchInputClickListener(this, 0))
        binding.customizeText.setOnClickListener(SearchInputClickListener(this, 1))
        binding.searchEdit.setOnKeyListener(SearchKeyListener(this))

        binding.hotSearchList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.hotSearchList.adapter = hotSearchAdapter
        // Hot keywords get their own handler. History and results share SearchItemClickListener
        // and are told apart by indexes 1 and 0.
        hotSearchAdapter.setOnItemClickListener(ActivityCallback(this))
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = searchHistoryAdapter
        searchHistoryAdapter.setOnItemClickListener(SearchItemClickListener(this, 1))
        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter = searchResultAdapter
        searchResultAdapter.setOnItemClickListener(SearchItemClickListener(this, 0))

        // All three observers are registered before either load starts.
        searchViewModel.recentLiveData.observe(this, SearchResultObserver(this, 0))
        searchViewModel.keywordsLiveData.observe(this, SwitchingObserver(this))
        searchViewModel.resultLiveData.observe(this, SearchResultObserver(this, 1))
        // Invoked directly in onCreate. The history load below launches in viewModelScope instead,
        // so it lives until the view model is cleared.
        LoadHotKeywordsCoroutine(searchViewModel)()
        searchViewModel.viewModelScope.launch { LoadHistoryKeywordsCoroutine(searchViewModel)() }
    }

    companion object {
        const val INIT_FLAG = 0
        const val REQUEST_CODE = 0
    }
}
