package k;

import kotlin.jvm.internal.Intrinsics;

/** The shrunk name of Kotlin's {@link Intrinsics} used by the Java listeners; each call hands on to it. */
public final class c_2 {
    private c_2() {}

    public static boolean b(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void e(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void f(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static String l(String a, Object b) { return Intrinsics.stringPlus(a, b); }

    public static void n(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
