package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's {@link Intrinsics} under the name the Java listeners import; each call hands on to it. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {}

    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static String stringPlus(String a, Object b) { return Intrinsics.stringPlus(a, b); }

    public static void throwUninitializedProperty(String propertyName) { Intrinsics.throwUninitializedProperty(propertyName); }

    public static void throwUninitializedPropertyAccessException(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
