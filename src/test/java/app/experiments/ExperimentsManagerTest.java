package app.experiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExperimentsManagerTest {

    private final List<ConditionalUserProperty> props = new ArrayList<>();

    // a connector holding its properties in a list, at most 2 of them
    private final AnalyticsConnector connector = (AnalyticsConnector) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {AnalyticsConnector.class}, (p, m, args) -> {
                switch (m.getName()) {
                    // With a limit of 2, adding a third experiment must push out the oldest.
                    case "getMaxUserProperties": return 2;
                    case "getConditionalUserProperties": return new ArrayList<>(props);
                    // Properties are kept in insertion order, so names() lists the oldest first.
                    case "setConditionalUserProperty": props.add((ConditionalUserProperty) args[0]); return null;
                    case "clearConditionalUserProperty": props.removeIf(c -> c.name.equals(args[0])); return null;
                    default: throw new UnsupportedOperationException(m.getName());
                }
            });

    private static Map<String, String> exp(String id) {
        return Map.of("experimentId", id, "variantId", "v" + id);
    }

    private String names() {
        return props.stream().map(c -> c.origin + ":" + c.name + "=" + c.value).collect(Collectors.joining(","));
    }

    @Test
    public void replacementAddsAndClearsProperties() throws Exception {
        // The connector comes through a supplier. frc becomes each property's origin.
        ExperimentsManager manager = new ExperimentsManager(null, () -> connector, "frc");
        manager.setReplacementExperiments(Arrays.asList(exp("a"), exp("b")));
        assertEquals("frc:a=va,frc:b=vb", names());
        // Replacing keeps b, clears a and adds c.
        manager.setReplacementExperiments(Arrays.asList(exp("b"), exp("c")));
        assertEquals("frc:b=vb,frc:c=vc", names());
        // over the limit of 2: the oldest goes first
        manager.setReplacementExperiments(Arrays.asList(exp("b"), exp("c"), exp("d")));
        assertEquals("frc:c=vc,frc:d=vd", names());
        try {
            // The second map lacks variantId, so the whole call fails and leaves c and d
            // untouched.
            manager.setReplacementExperiments(Arrays.asList(exp("e"), Map.of("experimentId", "f")));
            fail();
        } catch (ExperimentException expected) {
            assertEquals("frc:c=vc,frc:d=vd", names());
        }
        // An empty list clears every property.
        manager.setReplacementExperiments(new ArrayList<>());
        assertEquals("", names());
    }

    @Test(expected = ExperimentException.class)
    public void missingAnalyticsIsReported() throws Exception {
        // A supplier that returns null makes clearing throw ExperimentException.
        new ExperimentsManager(null, () -> null, "frc").clearAllExperiments();
    }
}
