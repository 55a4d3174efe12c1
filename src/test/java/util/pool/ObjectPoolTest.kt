/*
 * Checks ObjectPool only through its public calls: the last released instance is acquired first,
 * release returns false once the count given as the first argument is reached, the second argument
 * decides whether releasing the same instance twice throws, and a first argument of zero is
 * refused.
 */
package util.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectPoolTest {

    @Test
    fun acquireGivesBackTheLastReleasedAndAFullPoolRefuses() {
        val pool = ObjectPool(2, 0)
        val a = Any()
        val b = Any()
        assertNull(pool.acquire())
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        // Two instances are already held and the first argument is 2, so this third release is
        // refused and the pool keeps a and b.
        assertFalse(pool.release(Any()))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
        assertEquals(0, pool.size)
    }

    @Test
    fun checkingPoolRefusesAnInstanceAlreadyPooled() {
        val pool = ObjectPool(2, 1)
        val a = Any()
        pool.release(a)
        assertThrows(IllegalStateException::class.java) { pool.release(a) }
        // The plain pool takes the same instance twice.
        val plain = ObjectPool(2, 0)
        plain.release(a)
        assertTrue(plain.release(a))
    }

    @Test
    fun sizeMustBePositive() {
        assertThrows(IllegalArgumentException::class.java) { ObjectPool(0, 0) }
    }
}
