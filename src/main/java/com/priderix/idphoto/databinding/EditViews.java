package com.priderix.idphoto.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of the editor's bindings: a required child by id. */
final class EditViews {
    private EditViews() {}

    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
