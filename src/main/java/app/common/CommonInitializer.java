/*
 * Construction makes a single static call with the string "common" and keeps no state.
 */
package app.common;

import options.CommonOptions;

import com.google.android.gms.internal.mlkit_common.zzlx;

public final class CommonInitializer {
    public CommonInitializer(CommonOptions options) {
        zzlx.zzb("common");
    }
}
