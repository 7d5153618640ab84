/*
 * Wraps a fixed ComponentName as a Predicate that matches objects equal to it. The and, negate and
 * or overrides just call the interface defaults.
 */
package androidx.core.content;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate
{
    public final ComponentName componentName;

    public ComponentNamePredicate(ComponentName name) {
        componentName = name;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object o) {
        // An argument that is not a ComponentName makes the cast throw ClassCastException.
        return componentName.equals((ComponentName) o);
    }
}
