/*
 * Pairs a Request held as service with a Response held as settings.
 */
package app.holder

import app.net.Request
import app.net.Response

class ServicePair(
    val service: Request,
    val settings: Response,
)
