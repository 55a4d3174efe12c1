package com.bumptech.glide;

public final class c_2 {
    /** Returns x, or throws IllegalArgumentException naming role when x is negative. */
    public static long M(String role, long x) {
        if (x < 0)
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        return x;
    }
}
