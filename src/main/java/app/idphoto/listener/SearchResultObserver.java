/*
 * Feeds search screen LiveData into its lists. Action 0 puts the hot search list into its adapter,
 * and any other action reads a search state. Ordinal 1 shows a short error toast, ordinal 2 loads
 * the results, and other ordinals do nothing.
 */
package app.idphoto.listener;

import android.view.View;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivitySearchBinding;
import com.priderix.idphoto.ui.activity.SearchActivity;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultObserver implements Observer {
    /** Selects which observer handler runs. */
    public final int action;
    public final SearchActivity activity;

    public SearchResultObserver(SearchActivity searchActivity, int action) {
        this.action = action;
        this.activity = searchActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Starts true and is cleared for null or non-empty data, so only an empty list shows the
        // empty-state view.
        boolean emptyResult = true;
        if (this.action == 0) {
            SearchActivity this$0 = this.activity;
            List<String> list = (List) obj;
            int initFlag = SearchActivity.INIT_FLAG;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            BaseQuickAdapter hotAdapter = this$0.hotSearchAdapter;
            // The hot search adapter must be assigned before this observer receives a value, or an
            // exception naming it is thrown.
            if (hotAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHotSearchAdapter");
                throw null;
            }
            hotAdapter.setList(list);
        } else {
            SearchActivity this$0 = this.activity;
            StateData stateData = (StateData) obj;
            int initFlag = SearchActivity.INIT_FLAG;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            int ordinal = stateData.state.ordinal();
            if (ordinal == 1) {
                ToastUtils.showShort("搜索结果数据加载出错", new Object[0]);
            } else if (ordinal == 2) {
                List results = (List) stateData.data;
                // An empty list keeps emptyResult true and shows the empty view, while null data
                // leaves it as it was; this observer never hides the empty view.
                if (results == null || !results.isEmpty()) {
                    emptyResult = false;
                }
                if (emptyResult) {
                    ActivitySearchBinding binding = this$0.binding;
                    if (binding != null) {
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                BaseQuickAdapter resultAdapter = this$0.searchResultAdapter;
                if (resultAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSearchResultAdapter");
                    throw null;
                }
                // The result data is handed to the adapter unchanged in every success case,
                // including empty or null data.
                resultAdapter.setList((Collection) stateData.data);
            }
        }
    }
}
