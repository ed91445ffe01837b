/*
 * Empty generic marker interface that declares no methods.
 */
package app.types;

public interface TypedCallback<T> {}
