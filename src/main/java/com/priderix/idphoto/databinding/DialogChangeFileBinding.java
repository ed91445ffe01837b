/*
 * Binds dialog_change_file, a LinearLayout root holding an ImageView, a SeekBar and seven
 * TextViews, into final fields. The inflate overloads build the tree and pass it to bind. bind
 * looks up each id with View.findViewById and throws as soon as one is absent, so a returned
 * instance has every reference set. The private constructor leaves bind as the only way to obtain
 * one.
 */
package com.priderix.idphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.priderix.idphoto.R;

/**
 * Binding for dialog_change_file: the file size seek bar, the three dpi options and the buttons.
 */
public final class DialogChangeFileBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    /**
     * Typed as SeekBar, so a view with the seek_bar id but of another class fails with
     * ClassCastException in bind rather than with the missing-view message.
     */
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView sizeText;
    /**
     * option350Dpi, option72Dpi and option300Dpi are separate TextView fields. bind looks them up
     * in the order 350, 72, 300, so if both option_72_dpi and option_300_dpi are absent, the
     * exception names option_72_dpi.
     */
    @NonNull
    public final TextView option350Dpi;
    @NonNull
    public final TextView option72Dpi;
    @NonNull
    public final TextView option300Dpi;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView changeButton;

    /**
     * Private, so all nine child references have passed bind's null checks before an instance
     * exists.
     */
    private DialogChangeFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull SeekBar seekBar, @NonNull TextView sizeText, @NonNull TextView option350Dpi, @NonNull TextView option72Dpi, @NonNull TextView option300Dpi, @NonNull TextView descriptionText, @NonNull TextView cancelText, @NonNull TextView changeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.seekBar = seekBar;
        this.sizeText = sizeText;
        this.option350Dpi = option350Dpi;
        this.option72Dpi = option72Dpi;
        this.option300Dpi = option300Dpi;
        this.descriptionText = descriptionText;
        this.cancelText = cancelText;
        this.changeButton = changeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeFileBinding bind(@NonNull View rootView) {
        ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        }
        SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.seek_bar));
        }
        TextView sizeText = rootView.findViewById(R.id.size_text);
        if (sizeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.size_text));
        }
        TextView option350Dpi = rootView.findViewById(R.id.option_350_dpi);
        if (option350Dpi == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option_350_dpi));
        }
        TextView option72Dpi = rootView.findViewById(R.id.option_72_dpi);
        if (option72Dpi == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option_72_dpi));
        }
        TextView option300Dpi = rootView.findViewById(R.id.option_300_dpi);
        if (option300Dpi == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option_300_dpi));
        }
        TextView descriptionText = rootView.findViewById(R.id.description_text);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_text));
        }
        TextView cancelText = rootView.findViewById(R.id.cancel_text);
        if (cancelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_text));
        }
        // changeButton reads change_button here, while the clean-history dialog's field of the
        // same name reads tv_change, so the two bindings do not share ids.
        TextView changeButton = rootView.findViewById(R.id.change_button);
        if (changeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.change_button));
        }
        // Reached only after all nine lookups; a root that is not a LinearLayout fails this cast
        // with ClassCastException.
        return new DialogChangeFileBinding((LinearLayout) rootView, closeButton, seekBar, sizeText, option350Dpi, option72Dpi, option300Dpi, descriptionText, cancelText, changeButton);
    }
}
