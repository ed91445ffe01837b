/*
 * One Runnable serves three screens: the constructor used sets kind, and run casts owner back to
 * that activity. Kind 0 scrolls the hot-spec list to the entry for the current month. Kinds 1 and
 * 2 hide a message view in the two photo-picker screens.
 */
package app.idphoto.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.idphoto.entity.api.IdPhotoMonthSpecification;
import com.priderix.idphoto.ui.activity.HotIdSpecActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity;

import java.util.Calendar;
import java.util.List;

/**
 * Runs after a screen's message or list has been shown: the photo pickers hide their error message
 * again; the hot-spec list scrolls to the current month.
 */
public final class HideErrorTask implements Runnable {
    /**
     * Kind is 0, 1 or 2, fixed by the constructor; run treats any value other than 0 and 1 as 2.
     */
    public final int kind;
    public final Object owner;

    public HideErrorTask(HotIdSpecActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }

    public HideErrorTask(SelectPhotoActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    public HideErrorTask(SelectPhotoMultiStepActivity activity) {
        this.kind = 2;
        this.owner = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                HotIdSpecActivity activity = (HotIdSpecActivity) owner;
                List<Object> months = activity.getHotIdSpecAdapter().getData();
                // Calendar.MONTH counts from 0, so adding 1 makes March 3.
                int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                for (int i = 0; i < months.size(); i++) {
                    if (((IdPhotoMonthSpecification) months.get(i)).getMonth() == month) {
                        RecyclerView recyclerView = activity.binding.recyclerView;
                        recyclerView.scrollToPosition(i);
                        return;
                    }
                }
                // With no entry for the current month, the list keeps its position.
                return;
            }
            case 1:
                ((SelectPhotoActivity) owner).binding.thirdTextView.setVisibility(View.GONE);
                return;
            default:
                ((SelectPhotoMultiStepActivity) owner).binding.messageText.setVisibility(View.GONE);
        }
    }
}
