/*
 * Keeps released objects in a fixed-size array used as a stack, so acquire returns the most
 * recently released instance first. release writes at index size, and acquire reads from size - 1
 * and clears that slot, so the pool holds no reference to objects it has handed out.
 */
package util.pool

import androidx.core.util.Pools.Pool

/** Simple to use managed pool implementation.  */
class ObjectPool(maxPoolSize: Int, mode: Int) : Pool<Any> {
    /** The pooled instances.  */
    @JvmField
    val items: Array<Any?>

    /** The number of instances currently in the pool.  */
    @JvmField
    var size = 0

    /** 0 accepts any instance; any other value rejects an instance that is already pooled.  */
    @JvmField
    val mode = mode

    init {
        // A size of 0 or less throws IllegalArgumentException at construction.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    override fun release(instance: Any): Boolean {
        if (mode == 0) {
            val items = items
            // A full pool rejects the instance and returns false; for example, with maxPoolSize 2
            // and two items pooled, a third release returns false.
            return if (size < items.size) {
                items[size++] = instance
                true
            } else {
                false
            }
        } else {
            for (i in 0 until size) {
                // The check compares by identity, so an equal but distinct object can still be
                // pooled.
                check(items[i] !== instance) { "Already in the pool!" }
            }
            val items = items
            return if (size < items.size) {
                items[size++] = instance
                true
            } else {
                false
            }
        }
    }

    override fun acquire(): Any? {
        // Both branches pop the same way; an empty pool returns null.
        return if (mode == 0) {
            val items = items
            if (size > 0) {
                val result = items[--size]
                items[size] = null
                result
            } else {
                null
            }
        } else {
            val items = items
            if (size > 0) {
                val result = items[--size]
                items[size] = null
                result
            } else {
                null
            }
        }
    }
}
