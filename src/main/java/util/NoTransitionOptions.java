/*
 * A Cloneable options value with no fields of its own. clone is a shallow Object.clone copy, and
 * equality and hashing defer to Glide's NoTransition factory. As a result every instance equals
 * every other, and all share one hash code, so any instance can stand in for another as a key in
 * hashed collections.
 */
package util;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NoTransitionOptions
        implements Cloneable {

    @Override
    public final NoTransitionOptions clone() {
        try {
            // This cannot throw, since the class implements Cloneable.
            return (NoTransitionOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares the shared no-transition factory with itself, so any two instances are equal.
     */
    public final boolean isEquivalentTo(Object obj) {
        if (obj instanceof NoTransitionOptions) {
            NoTransitionOptions other = (NoTransitionOptions) obj;
            TransitionFactory<Object> key = NoTransition.getFactory();
            other.getClass();
            return Intrinsics.areEqual(key, key);
        }
        return false;
    }

    /**
     * All instances share one hash, which matches equals.
     */
    public final int transitionHashCode() {
        return NoTransition.getFactory().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test here also keeps null and other types away from isEquivalentTo, which
        // then answers true.
        return (obj instanceof NoTransitionOptions) && isEquivalentTo(obj);
    }

    @Override
    public final int hashCode() {
        return transitionHashCode();
    }
}
