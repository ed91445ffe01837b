/*
 * Keeps the enabled flag of the view model's BeautifyLevel in step with the switch.
 */
package app.ui;

import android.widget.CompoundButton;

import com.priderix.beautifier.entity.BeautifyLevel;
import com.priderix.idphoto.ui.fragment.EditBeautifyFragment;
import com.priderix.idphoto.viewmodel.PhotoEditViewModel;

/**
 *  美颜开关监听器
 */

public final class BeautifyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditBeautifyFragment fragment;
    
    public BeautifyCheckListener(EditBeautifyFragment editBeautifyFragment) {
        this.fragment = editBeautifyFragment;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditBeautifyFragment editBeautifyFragment = fragment;
        PhotoEditViewModel viewModel = editBeautifyFragment.getViewModel();
        BeautifyLevel value = (BeautifyLevel) viewModel.getBeautifyLevel().getValue();
        // A null level or an unchanged flag is ignored. Otherwise the same object is mutated and
        // passed back to setValue so observers of getBeautifyLevel are notified, since changing
        // the field alone would not trigger them.
        if (value != null && value.enabled != isChecked) {
            value.enabled = isChecked;
            viewModel.getBeautifyLevel().setValue(value);
        }
    }
}
