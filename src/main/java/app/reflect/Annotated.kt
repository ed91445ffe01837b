package app.reflect

import java.lang.annotation.Annotation

/** An element that carries annotations. */
interface Annotated {
	/** The annotations on this element. */
	val annotations: List<Annotation>
}
