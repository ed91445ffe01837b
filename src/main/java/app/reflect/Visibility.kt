package app.reflect

/**
 * Represents an element visibility.
 */
enum class Visibility {
	/**
	 * Ordinals follow declaration order, so inserting a constant shifts later ones.
	 */
	PUBLIC,

	PROTECTED,

	INTERNAL,

	PRIVATE
}
