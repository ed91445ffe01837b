/*
 * Starts a search when Enter is pressed in the search screen. It hides the empty view and keyboard
 * and strips spaces from the typed text. Non-empty text is passed to the view model search, the
 * result area is shown and the query is recorded.
 */
package app.idphoto.listener;

import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.priderix.idphoto.databinding.ActivitySearchBinding;
import com.priderix.idphoto.ui.activity.SearchActivity;

import app.idphoto.repo.UserBehaviorReporter;
import kotlin.jvm.internal.Intrinsics;


public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        SearchActivity this$0 = this.activity;
        int initFlag = SearchActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Enter key pressed down
        if (keyCode == 66 && event.getAction() == 0) {
            ActivitySearchBinding binding = this$0.binding;
            if (binding != null) {
                binding.layoutEmpty.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(this$0);
                binding = this$0.binding;
                if (binding != null) {
                    // Only the space character is removed, anywhere in the text, e.g. " id photo "
                    // becomes "idphoto"; all-space input ends up empty and skips the search.
                    String text = binding.searchEdit.getText().toString().replace(" ", "");
                    if (!Intrinsics.areEqual(text, "")) {
                        this$0.getSearchViewModel().search(text);
                        binding = this$0.binding;
                        if (binding != null) {
                            binding.searchResultLayout.setVisibility(View.VISIBLE);
                            UserBehaviorReporter.INSTANCE.recordSearch(text);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Always false, so the event is never consumed and the view's own key handling still runs.
        return false;
    }

    public SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }
}
