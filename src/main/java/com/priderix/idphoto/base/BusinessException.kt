/*
 * Unchecked exception that carries a message and an optional underlying cause.
 */
package com.priderix.idphoto.base

class BusinessException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
