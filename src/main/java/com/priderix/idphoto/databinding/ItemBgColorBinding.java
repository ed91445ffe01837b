/*
 * Implements ViewBinding with only getRoot, which returns null rather than a layout root.
 */
package com.priderix.idphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBgColorBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
