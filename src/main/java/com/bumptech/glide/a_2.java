package com.bumptech.glide;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

import kotlin.jvm.internal.Intrinsics;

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
     * Compares the shared no-transition factory with itself, so any two a_2 instances are equal.
     */
    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            TransitionFactory<Object> key = NoTransition.getFactory();
            other.getClass();
            return Intrinsics.areEqual(key, key);
        }
        return false;
    }

    /**
     * All instances share one hash, which matches equals.
     */
    public final int c() {
        return NoTransition.getFactory().hashCode();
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
