package app.reflect

/**
 * Represents a type which may have annotations on it.
 */
interface AnnotatedType : Annotated
