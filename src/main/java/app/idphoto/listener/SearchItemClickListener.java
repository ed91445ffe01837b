/*
 * Handles taps in the search screen's two lists, chosen by action. Action 0 opens the preview
 * screen for the tapped search result. Any other action reruns a search for the tapped history
 * keyword, shows the result area, copies the keyword into the search box and hides the keyboard.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.priderix.idphoto.databinding.ActivitySearchBinding;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.PreviewActivity;
import com.priderix.idphoto.ui.activity.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItemClickListener implements OnItemClickListener {
    /** Selects which item click handler runs. */
    public final int action;
    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity searchActivity, int action) {
        this.action = action;
        this.activity = searchActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.action == 0) {
            SearchActivity this$0 = this.activity;
            int initFlag = SearchActivity.INIT_FLAG;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            BaseQuickAdapter resultAdapter = this$0.searchResultAdapter;
            if (resultAdapter != null) {
                // The position indexes the adapter's data directly, so it must be inside the
                // current list; the specification id goes to PreviewActivity as the
                // idSpecificationId extra.
                IdSpecification idSpecification = (IdSpecification) resultAdapter.getData().get(position);
                Intent intent = new Intent(this$0, PreviewActivity.class);
                intent.putExtra("idSpecificationId", idSpecification.id);
                this$0.startActivity(intent);
                return;
            }
            // Reached only when the result adapter was never assigned; the exception names it by
            // its property name.
            Intrinsics.throwUninitializedPropertyAccessException("mSearchResultAdapter");
            throw null;
        }
        SearchActivity this$0 = this.activity;
        int initFlag = SearchActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseQuickAdapter historyAdapter = this$0.searchHistoryAdapter;
        if (historyAdapter != null) {
            String keyword = (String) historyAdapter.getData().get(position);
            // The keyword is searched exactly as stored, without the space stripping the key
            // listener applies.
            this$0.getSearchViewModel().search(keyword);
            ActivitySearchBinding binding = this$0.binding;
            if (binding != null) {
                binding.searchResultLayout.setVisibility(View.VISIBLE);
                binding = this$0.binding;
                if (binding != null) {
                    // Mirrors the chosen keyword in the box; unlike the key listener, this path
                    // neither hides the empty-state view nor records the search.
                    binding.searchEdit.setText(keyword);
                    KeyboardUtils.hideSoftInput(this$0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSearchHistoryAdapter");
        throw null;
    }
}
