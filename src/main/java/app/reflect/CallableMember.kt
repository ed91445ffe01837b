package app.reflect

/**
 * Represents a callable member.
 *
 * @param R the return type of the member.
 */
interface CallableMember<out R> : Annotated {
	/**
	 * Calls this member with the specified arguments.
	 */
	fun call(vararg args: Any?): R

	/**
	 * Calls this member with an arguments map.
	 */
	fun callBy(args: Map<Any?, Any?>): R

	/** Returns the list of parameters of this callable member. */
	val parameters: List<Any>

	/** Returns the return type of this callable member. */
	val returnType: AnnotatedType

	/** Returns the list of type parameters of this callable member. */
	val typeParameters: List<Any>

	/** Returns the visibility of this callable member. */
	val visibility: Visibility?

	/** Whether this member is abstract. */
	val isAbstract: Boolean

	/** Whether this member is final. */
	val isFinal: Boolean

	/** Whether this member is open. */
	val isOpen: Boolean
}
