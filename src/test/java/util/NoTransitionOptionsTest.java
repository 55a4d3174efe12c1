/*
 * Checks that a clone and a new NoTransitionOptions are distinct objects yet equal to the original
 * with the same hash code, while an unrelated object is not equal, so any two instances work
 * interchangeably as hash keys.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class NoTransitionOptionsTest {
    @Test
    public void copiesAreEqualAndShareOneHash() {
        NoTransitionOptions key = new NoTransitionOptions();
        NoTransitionOptions copy = key.clone();
        assertNotSame(key, copy);
        assertEquals(key, copy);
        assertEquals(key, new NoTransitionOptions());
        assertEquals(key.hashCode(), copy.hashCode());
        assertNotEquals(key, "options");
    }
}
