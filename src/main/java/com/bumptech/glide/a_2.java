package com.bumptech.glide;

import app.clock.ClockWidgetSettings;

import keys.ResourceKey;

import trace.GlideTrace;

public final class a_2
        implements Cloneable {

    @Override
    public final a_2 clone() {
        try {
            // This cannot throw, since the class implements Cloneable.
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares the shared static cache key with itself, so any two a_2 instances are equal.
     */
    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            ResourceKey key = ClockWidgetSettings.cache;
            other.getClass();
            return GlideTrace.areEqual(key, key);
        }
        return false;
    }

    /**
     * All instances share one hash, which matches equals.
     */
    public final int c() {
        return ClockWidgetSettings.cache.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof a_2) && b(obj);
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
