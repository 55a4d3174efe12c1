package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class A2Test {
    @Test
    public void copiesAreEqualAndShareOneHash() {
        a_2 key = new a_2();
        a_2 copy = key.clone();
        assertNotSame(key, copy);
        assertEquals(key, copy);
        assertEquals(key, new a_2());
        assertEquals(key.hashCode(), copy.hashCode());
        assertNotEquals(key, "a_2");
    }
}
