/*
 * Runs one of two actions on the change-clothes screen, chosen by the type given at construction.
 * Type 0 highlights the reset label, starts loading the women's clothing list and records
 * selection type 2. Any other type clears the chosen clothing. ClothesSelectClickListener also
 * writes the fragment's selectedType and the adapter's selected position.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.priderix.idphoto.ui.fragment.EditChangeClothesFragment;
import com.priderix.idphoto.viewmodel.PhotoEditViewModel;

import app.idphoto.coroutine.LoadWomanClothListCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


/**
 * 选择女装或重置服饰的点击监听器
 */
public final class ClothesResetClickListener implements View.OnClickListener {
    public final int type;
    public final EditChangeClothesFragment fragment;
    
    public ClothesResetClickListener(EditChangeClothesFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
    
    public final void onClick(View view) {
        EditChangeClothesFragment changeClothesFragment;
        switch (type) {
            case 0:
                changeClothesFragment = fragment;
                // #FF333333 is fully opaque, while #4D333333 has alpha 0x4D = 77 of 255, about 30
                // percent, so the chosen label stands out against the two dimmed tabs.
                changeClothesFragment.binding.resetText.setTextColor(Color.parseColor("#FF333333"));
                changeClothesFragment.binding.tabFirst.setTextColor(Color.parseColor("#4D333333"));
                changeClothesFragment.binding.tabSecond.setTextColor(Color.parseColor("#4D333333"));
                PhotoEditViewModel viewModel = changeClothesFragment.getViewModel();
                // The load runs in the view model's scope, so it is cancelled when that view model
                // is cleared, not when the view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadWomanClothListCoroutine(fragment.getViewModel()).run(continuation));
                changeClothesFragment.selectedType = 2;
                // The adapter keeps showing selectedPosition only if initialSelection is 2;
                // otherwise it receives -1.
                if (changeClothesFragment.initialSelection == 2) {
                    changeClothesFragment.getAdapter().setSelectedPosition(changeClothesFragment.selectedPosition);
                } else {
                    changeClothesFragment.getAdapter().setSelectedPosition(-1);
                }
                return;
            default:
                changeClothesFragment = fragment;
                changeClothesFragment.selectedPosition = -1;
                changeClothesFragment.getAdapter().setSelectedPosition(changeClothesFragment.selectedPosition);
                changeClothesFragment.getViewModel().getCloth().setValue(null);
                return;
        }
    }
}
