/*
 * Builds a zzls delegate for the "optional-module-face" module once, in the constructor, and then
 * forwards every detect call to it. detect packs the frame, the sender and a create flag into a
 * zzc task and passes it to delegate.zzc together with the event. The delegate field is the only
 * state the two methods share.
 */
package app.facedetection;

import android.content.Context;

import mlkitsupport.ContextHolder;

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzja;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzjb;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzlm;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzln;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzls;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzmh;
import com.google.android.gms.vision.face.mlkit.zzc;

public final class FaceDetector2 {
    public final zzls delegate;

    public FaceDetector2(Context context) {
        zzlm dynamiteLoader = zzlm.zzd("optional-module-face").zzd();
        // The same zzlm instance is handed both to zzln and, through zzb(), directly to zzls.
        delegate = new zzls(context, new ContextHolder(context), new zzln(context, dynamiteLoader), dynamiteLoader.zzb());
    }

    public final void detect(zzmh frame, zzjb event, zzja sender) {
        // 1 for the module's create event, 0 for any other event
        int createFlag = event == zzjb.OPTIONAL_MODULE_FACE_DETECTION_CREATE ? 1 : 0;
        zzc task = new zzc(frame, sender, createFlag);
        delegate.zzc(task, event);
    }
}
