/*
 * Turns any subclass's getRandom into nextRandomInt via Random.nextInt.
 */
package app.random

import java.util.Random

abstract class RandomProvider : RandomBase() {

    abstract fun getRandom(): Random
    override fun nextRandomInt(): Int {
        return getRandom().nextInt()
    }
}
