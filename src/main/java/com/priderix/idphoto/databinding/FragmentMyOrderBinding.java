package com.priderix.idphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderix.idphoto.ui.view.TitleLayout;

/**
 * Binding for the my order fragment. The title layout and the last two text views are arguments
 * only.
 */
public final class FragmentMyOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;

    public FragmentMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
