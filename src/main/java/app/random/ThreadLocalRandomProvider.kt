/*
 * Supplies whatever Random its RandomStorage returns from get on each call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {
    val implStorage = RandomStorage()

    override fun getRandom(): Random {
        return implStorage.get()
    }
}
