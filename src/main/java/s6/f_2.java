package s6;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The shrunk form of kotlinx.coroutines' {@code launch$default}: start 0 is DEFAULT, a null context is empty. */
public final class f_2 {
    private f_2() {}

    public static Job c(CoroutineScope scope, CoroutineContext context, int start,
                        Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object unused) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.values()[start], block);
    }
}
