package androidx.core.content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import androidx.core.util.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentNamePredicateTest {

    @Test
    @SuppressWarnings("unchecked")
    public void componentPredicateAndCombinations() {
        ComponentName a = new ComponentName("p", "p.A");
        ComponentName b = new ComponentName("p", "p.B");
        Predicate isA = new ComponentNamePredicate(a);
        Predicate isB = new ComponentNamePredicate(b);
        // Matching is by value, so a new ComponentName with the same package and class matches.
        assertTrue(isA.test(new ComponentName("p", "p.A")));
        assertFalse(isA.test(b));
        // The package counts as well: the same class name in package q does not match.
        assertFalse(isA.test(new ComponentName("q", "p.A")));
        assertTrue(isA.negate().test(b));
        assertFalse(isA.negate().test(a));
        assertTrue(isA.or(isB).test(b));
        // No name can be both a and b, so the and of the two fails.
        assertFalse(isA.and(isB).test(a));
        assertTrue(isA.and(isA.or(isB)).test(a));
    }
}
