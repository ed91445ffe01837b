package app.reflect

/** A classifier that carries annotations. */
interface AnnotatedClassifier<out T : Any> : Classifier, Annotated
