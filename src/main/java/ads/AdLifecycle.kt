/*
 * Declares the start and stop pair that ad objects implement.
 */
package ads

interface AdLifecycle {

    fun start()

    fun stop()
}
