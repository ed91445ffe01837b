package app.image.transform;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** The avatar of a user without membership: a plain circle crop. */
public class CircleCropTransform extends CircleCrop {
}
