/*
 * Handles two clicks of the search screen, choosing the action by the type given at construction.
 * Type 0 leaves the screen, and any other type opens a dialog for clearing the search history.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.view.View;

import com.priderix.idphoto.ui.activity.SearchActivity;
import com.priderix.idphoto.ui.dialog.CleanHistoryDialog;

/**
 * Click listener for SearchActivity: type 0 closes the screen, any other type asks to clean the history.
 */
public final class SearchBackClickListener implements View.OnClickListener {

    public final int type;
    public final SearchActivity activity;

    public SearchBackClickListener(SearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Activity searchActivity = this.activity;
                // finishAfterTransition plays any exit transition the activity has before it
                // finishes.
                searchActivity.finishAfterTransition();
                return;
            }
            default: {
                SearchActivity searchActivity = this.activity;
                CleanHistoryDialog cleanHistoryDialog = new CleanHistoryDialog();
                // The callback is set before show, so it is in place once the dialog is visible.
                cleanHistoryDialog.cleanCallback = new SearchCleanHistoryListener(searchActivity);
                cleanHistoryDialog.show(searchActivity.getSupportFragmentManager(), "CleanHistoryDialog");
                return;
            }
        }
    }
}
