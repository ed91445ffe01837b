// Stand-in for ShadowLayout (com.lihang, served only by JitPack): a plain FrameLayout, no shadow
// drawn; the app only inflates it as a layout root.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
