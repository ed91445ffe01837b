/*
 * Function type whose invoke maps a single P1 argument to an R.
 */
package app.function

interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
