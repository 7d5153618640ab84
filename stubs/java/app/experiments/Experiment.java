// Stand-in for Firebase A/B testing's AbtExperimentInfo (firebase-abt, not served by any
// registry): one experiment of ExperimentsManager's list, read from a map with the keys
// "experimentId" and "variantId", and written to analytics as a conditional user property whose
// name is the experiment id and whose value is the variant id.
package app.experiments;

import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;

import java.util.Map;

public final class Experiment {

    private final String experimentId;
    private final String variantId;

    private Experiment(String experimentId, String variantId) {
        this.experimentId = experimentId;
        this.variantId = variantId;
    }

    public static Experiment fromMap(Map<String, String> map) throws ExperimentException {
        String id = map.get("experimentId");
        String variant = map.get("variantId");
        // Only these two keys are checked; Firebase's AbtExperimentInfo also requires start-time
        // and timeout keys.
        if (id == null || id.isEmpty() || variant == null) {
            throw new ExperimentException("Experiment map needs experimentId and variantId: " + map);
        }
        return new Experiment(id, variant);
    }

    public String getExperimentId() {
        return experimentId;
    }

    public ConditionalUserProperty toConditionalUserProperty(String origin) {
        ConditionalUserProperty property = new ConditionalUserProperty();
        property.origin = origin;
        property.name = experimentId;
        property.value = variantId;
        return property;
    }
}
