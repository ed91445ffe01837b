/*
 * Joins i1_2 and g0_2 into one abstract type, the type HandlerCompat uses for mainThreadHandler.
 */
package app.compat

import s6.g0_2
import s6.i1_2

abstract class AbstractSupportBase : i1_2(), g0_2
