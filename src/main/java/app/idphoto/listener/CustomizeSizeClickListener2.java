/*
 * Handles three kinds of clicks on the custom-size screen, chosen by the action code fixed in the
 * constructor: 0 hides the soft keyboard, 1 toggles the size unit between pixels and millimetres,
 * and any other code turns the typed fields into an IdSpecification and moves on to editing. The
 * activity's unit field is shared between the toggle and the submit branch, which reads it to
 * decide which pair of sizes was typed. Every read of the activity's binding throws
 * UninitializedPropertyAccessException if the binding has not been set, so these clicks must only
 * arrive after the activity has created it.
 */
package app.idphoto.listener;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;

import app.photo.model.PhotoCategory;
import app.idphoto.repo.FashionColorCatalog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.databinding.ActivityCustomizeSizeBinding;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity;
import com.priderix.idphoto.ui.dialog.NoticeDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several views, and the int action alone picks the branch, so each view must be
 * given the code that matches its role.
 */
public final class CustomizeSizeClickListener2 implements View.OnClickListener {
    public final int action;
    public final CustomizeSizeActivity activity;

    public CustomizeSizeClickListener2(CustomizeSizeActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CustomizeSizeActivity activity = this.activity;
                int i = CustomizeSizeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                KeyboardUtils.hideSoftInput(activity);
                return;
            case 1:
                CustomizeSizeActivity activity2 = this.activity;
                int i2 = CustomizeSizeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Only the exact string "px" switches to "mm"; any other value, null included,
                // switches to "px", so after a toggle the unit is always one of the two.
                if (Intrinsics.areEqual(activity2.unit, "px")) {
                    activity2.unit = "mm";
                    ActivityCustomizeSizeBinding binding = activity2.binding;
                    if (binding != null) {
                        // Both unit labels are recoloured on every toggle, so the chosen unit
                        // always carries the first colour and the other unit the second.
                        binding.tvUnitMm.setTextColor(Color.parseColor("#2E2F31"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActivityCustomizeSizeBinding binding2 = activity2.binding;
                    if (binding2 != null) {
                        binding2.tvUnitPx.setTextColor(Color.parseColor("#999999"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActivityCustomizeSizeBinding binding3 = activity2.binding;
                    if (binding3 != null) {
                        // Both size fields are cleared on each toggle, because a number typed in
                        // one unit would otherwise be read in the other; the file size and
                        // resolution fields are left as they are.
                        binding3.etSizeWidth.setText("");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActivityCustomizeSizeBinding binding4 = activity2.binding;
                    if (binding4 != null) {
                        binding4.etSizeHeight.setText("");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    activity2.unit = "px";
                    ActivityCustomizeSizeBinding binding5 = activity2.binding;
                    if (binding5 != null) {
                        binding5.tvUnitPx.setTextColor(Color.parseColor("#2E2F31"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActivityCustomizeSizeBinding binding6 = activity2.binding;
                    if (binding6 != null) {
                        binding6.tvUnitMm.setTextColor(Color.parseColor("#999999"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActivityCustomizeSizeBinding binding7 = activity2.binding;
                    if (binding7 != null) {
                        binding7.etSizeWidth.setText("");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActivityCustomizeSizeBinding binding8 = activity2.binding;
                    if (binding8 != null) {
                        binding8.etSizeHeight.setText("");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                CustomizeSizeActivity activity3 = this.activity;
                int i3 = CustomizeSizeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // When validateInputs fails, nothing is parsed and only the short toast at the end
                // is shown.
                if (activity3.validateInputs()) {
                    ActivityCustomizeSizeBinding binding9 = activity3.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String input;
                    Integer parsed;
                    // Each field falls back to a default when its text is null or toIntOrNull
                    // rejects it (not a number, or outside int range): width and height fall back
                    // to 0, minimum file size to 5, maximum file size to 300, and resolution to
                    // 300.
                    Editable text = binding9.etSizeWidth.getText();
                    int intValue = (text == null || (input = text.toString()) == null || (parsed = kotlin.text.StringsKt.toIntOrNull(input)) == null) ? 0 : parsed.intValue();
                    ActivityCustomizeSizeBinding binding10 = activity3.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text2 = binding10.etSizeHeight.getText();
                    int intValue2 = (text2 == null || (input = text2.toString()) == null || (parsed = kotlin.text.StringsKt.toIntOrNull(input)) == null) ? 0 : parsed.intValue();
                    ActivityCustomizeSizeBinding binding11 = activity3.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text3 = binding11.etMinFileSize.getText();
                    int intValue3 = (text3 == null || (input = text3.toString()) == null || (parsed = kotlin.text.StringsKt.toIntOrNull(input)) == null) ? 5 : parsed.intValue();
                    ActivityCustomizeSizeBinding binding12 = activity3.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text4 = binding12.etMaxFileSize.getText();
                    int intValue4 = (text4 == null || (input = text4.toString()) == null || (parsed = kotlin.text.StringsKt.toIntOrNull(input)) == null) ? 300 : parsed.intValue();
                    ActivityCustomizeSizeBinding binding13 = activity3.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text5 = binding13.etResolution.getText();
                    int i4 = (text5 == null || (input = text5.toString()) == null || (parsed = kotlin.text.StringsKt.toIntOrNull(input)) == null) ? 300 : parsed.intValue();
                    // In px mode the typed numbers become the pixel size, and millimetres are
                    // derived as px / dpi × 25.4, truncated: 295 px at 300 dpi gives 24.97, stored
                    // as 24. In mm mode the reverse applies, px = mm × dpi / 25.4, so 25 mm at 300
                    // dpi gives 295.27, stored as 295; the product mm × dpi is taken in int
                    // arithmetic before the division.
                    IdSpecification specification = Intrinsics.areEqual(activity3.unit, "px") ? new IdSpecification(100L, 100L, "自定义尺寸", PhotoCategory.CUSTOM, "自定义尺寸", (int) ((intValue / ((double) i4)) * 25.4d), (int) ((intValue2 / ((double) i4)) * 25.4d), intValue, intValue2, i4, intValue4, intValue3, FashionColorCatalog.getBasicColors(), 1, null, null) : new IdSpecification(100L, 100L, "自定义尺寸", PhotoCategory.CUSTOM, "自定义尺寸", intValue, intValue2, (int) ((intValue * i4) / 25.4d), (int) ((intValue2 * i4) / 25.4d), i4, intValue4, intValue3, FashionColorCatalog.getBasicColors(), 1, null, null);
                    // The continuation is built once and is either run at once or handed to the
                    // dialog, so both paths carry on with the same specification object.
                    CustomizeSizeToEditAction action = new CustomizeSizeToEditAction(activity3, specification);
                    // The cast applies to widthPx, so this is float division. A 295 × 413 spec
                    // gives about 0.714 and passes, while 600 × 200 gives 3.0 and goes to the
                    // dialog. A zero height yields Infinity or NaN, which fails the range check
                    // and also leads to the dialog.
                    float f = (float) specification.widthPx / specification.heightPx;
                    if (0.5f <= f && f <= 2.0f) {
                        action.invoke();
                        return;
                    }
                    // Outside the 0.5 to 2.0 range the user is not stopped outright: the notice
                    // dialog gets the same action, plus CustomizeSizeCancelAction.INSTANCE for the
                    // other choice, so it can still proceed with this specification.
                    String string = activity3.getString(2131755573);
                    String string2 = activity3.getString(2131755305);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.message_custom_invalid_ratio)");
                    String string3 = activity3.getString(2131755304);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.message_custom_continue)");
                    new NoticeDialog(string, string2, string3, activity3.getString(2131755306), false, action, CustomizeSizeCancelAction.INSTANCE).show(activity3.getSupportFragmentManager(), "NoticeDialog");
                    return;
                }
                ToastUtils.showShort("请按要求填入信息", new Object[0]);
                return;
        }
    }
}
