/*
 * Captures a generic Java type as a comparable value. Both constructors canonicalize the type with
 * Gson's internal type helpers and compute the raw class and the hash once. equals and toString
 * use those same helpers, so two instances built for equal types compare equal.
 */
package x3;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class a<T> {
    public final int c;
    public final Type b;
    public final Class<? super T> a_4;

    /**
     * Intended for anonymous subclasses such as new a<List<String>>() {}; a raw subclass has a
     * plain Class as its superclass and throws.
     */
    public a() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        Type canonical = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        this.b = canonical;
        this.a_4 = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(canonical);
        this.c = canonical.hashCode();
    }

    /**
     * For example, a(List.class, String.class) stands for List<String> with no owner type.
     */
    public static a<?> a(Type type, Type... types) {
        return new a<>(new com.google.gson.internal.$Gson$Types.ParameterizedTypeImpl(null, type, types));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof a) && com.google.gson.internal.$Gson$Types.equals(this.b, ((a) obj).b);
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(this.b);
    }

    public a(Type type) {
        Objects.requireNonNull(type);
        Type canonical = com.google.gson.internal.$Gson$Types.canonicalize(type);
        this.b = canonical;
        this.a_4 = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(canonical);
        this.c = canonical.hashCode();
    }
}
