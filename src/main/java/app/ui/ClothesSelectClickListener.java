/*
 * Switches the change-clothes screen between two clothing tabs, chosen by the type given at
 * construction. Type 0 selects the first tab and loads the men's list as selection type 1. Any
 * other type selects the second tab and loads the kids' list as type 3. Each path highlights its
 * own tab in full-opacity #FF333333, dims the other two labels to #4D333333, launches the load in
 * the view model's scope and then updates the adapter's selected position.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.priderix.idphoto.ui.fragment.EditChangeClothesFragment;
import com.priderix.idphoto.viewmodel.PhotoEditViewModel;

import app.idphoto.coroutine.LoadKidClothListJobKt;
import app.idphoto.coroutine.LoadManClothListCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


/**
 * 选择服饰点击监听器
 */
public final class ClothesSelectClickListener implements View.OnClickListener {
    public final int type;
    public final EditChangeClothesFragment fragment;
    
    public ClothesSelectClickListener(EditChangeClothesFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
    
    public final void onClick(View view) {
        EditChangeClothesFragment changeClothesFragment;
        PhotoEditViewModel viewModel;
        switch (type) {
            case 0:
                changeClothesFragment = fragment;
                changeClothesFragment.binding.tabFirst.setTextColor(Color.parseColor("#FF333333"));
                changeClothesFragment.binding.resetText.setTextColor(Color.parseColor("#4D333333"));
                changeClothesFragment.binding.tabSecond.setTextColor(Color.parseColor("#4D333333"));
                viewModel = changeClothesFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadManClothListCoroutine(fragment.getViewModel()).run(continuation));
                changeClothesFragment.selectedType = 1;
                // selectedPosition is restored only when initialSelection matches the new
                // selectedType, here 1. For any other value the adapter gets -1, the same value
                // the reset action stores when it clears the cloth.
                if (changeClothesFragment.initialSelection == 1) {
                    changeClothesFragment.getAdapter().setSelectedPosition(changeClothesFragment.selectedPosition);
                } else {
                    changeClothesFragment.getAdapter().setSelectedPosition(-1);
                }
                return;
            default:
                changeClothesFragment = fragment;
                changeClothesFragment.binding.tabSecond.setTextColor(Color.parseColor("#FF333333"));
                changeClothesFragment.binding.tabFirst.setTextColor(Color.parseColor("#4D333333"));
                changeClothesFragment.binding.resetText.setTextColor(Color.parseColor("#4D333333"));
                viewModel = changeClothesFragment.getViewModel();
                // Unlike the men's branch, the kids' list is loaded through the
                // loadKidClothListJob function, which takes the view model and the continuation
                // directly.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadKidClothListJobKt.loadKidClothListJob(fragment.getViewModel(), continuation));
                changeClothesFragment.selectedType = 3;
                // For example, with initialSelection 1 this branch passes -1. Switching back with
                // type 0 then restores the stored position, because this listener never changes
                // selectedPosition.
                if (changeClothesFragment.initialSelection == 3) {
                    changeClothesFragment.getAdapter().setSelectedPosition(changeClothesFragment.selectedPosition);
                } else {
                    changeClothesFragment.getAdapter().setSelectedPosition(-1);
                }
                return;
        }
    }
}
