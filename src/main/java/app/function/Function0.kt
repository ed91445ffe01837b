/*
 * Function type taking no arguments and returning a value of R.
 */
package app.function

interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
