/*
 * Handles two clicks of the search screen, choosing the action by the type given at construction.
 * Type 0 brings the user from results back to input: it raises the keyboard, hides the results and
 * the history's clear button, reloads the history keywords in a view-model coroutine and empties
 * the text field. Other types open the customize preview screen.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.KeyboardUtils;
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity;
import com.priderix.idphoto.ui.activity.SearchActivity;
import com.priderix.idphoto.viewmodel.SearchViewModel;

import app.idphoto.coroutine.LoadHistoryKeywordsCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Click listener for SearchActivity: type 0 resets the search input, any other type opens the customize preview.
 */
public final class SearchInputClickListener implements View.OnClickListener {

    public final int type;
    public final SearchActivity activity;

    public SearchInputClickListener(SearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                SearchActivity searchActivity = this.activity;
                // The keyboard comes up on the search field so typing can resume at once.
                KeyboardUtils.showSoftInput(searchActivity.binding.searchEdit);
                searchActivity.binding.searchResultLayout.setVisibility(View.GONE);
                // The history's clear button is hidden before the reload, which shows it again
                // when there is history (the reload may finish at once).
                searchActivity.binding.clearButton.setVisibility(View.GONE);
                SearchViewModel searchViewModel = searchActivity.getSearchViewModel();
                // The reload runs in the view model's scope, so it is tied to the view model
                // rather than to the activity's views. It starts at once with the default start
                // mode.
                BuildersKt.launch(ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadHistoryKeywordsCoroutine(searchViewModel).invoke(continuation));
                // Setting null empties the field.
                searchActivity.binding.searchEdit.setText((CharSequence) null);
                return;
            }
            default: {
                Activity searchActivity = this.activity;
                searchActivity.startActivity(new Intent(searchActivity, CustomizePreviewActivity.class));
                return;
            }
        }
    }
}
