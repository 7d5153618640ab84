/*
 * Mirrors a list of experiment descriptions, given as string maps, into conditional user
 * properties held by an analytics connector under one origin. setReplacementExperiments parses the
 * maps into Experiment objects, then syncExperiments clears stored properties whose names are not
 * among the new experiment ids and sets the new experiments whose ids are not yet stored. When the
 * connector's limit would be reached, the oldest stored properties are evicted first. An empty
 * list clears every property loaded for the origin. The connector's limit is fetched on first use
 * and cached in maxUserProperties.
 */
package app.experiments;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;

import com.google.firebase.inject.Provider;

public class ExperimentsManager {
    /**
     * Passed to the connector when loading stored properties, looking up the limit and building
     * properties from experiments.
     */
    private final String origin;
    private final Provider<AnalyticsConnector> analyticsProvider;
    /**
     * Null until the first getMaxExperiments call, then reused for the manager's lifetime; there
     * is no locking, so concurrent first calls may each query the connector.
     */
    @Nullable
    private Integer maxUserProperties;

    public ExperimentsManager(Context appContext, Provider<AnalyticsConnector> analyticsProvider, String origin) {
        this.analyticsProvider = analyticsProvider;
        this.origin = origin;
        this.maxUserProperties = null;
    }

    /**
     * Clears by name alone, passing null for the connector's other two arguments.
     */
    private void clearExperiment(String experimentName) {
        AnalyticsConnector analyticsConnector = this.analyticsProvider.get();
        analyticsConnector.clearConditionalUserProperty(experimentName, null, null);
    }

    private void setExperiment(ConditionalUserProperty condition) {
        AnalyticsConnector analyticsConnector = this.analyticsProvider.get();
        analyticsConnector.setConditionalUserProperty(condition);
    }

    // Drops the oldest experiments first so the total never reaches past the connector's limit.
    private void setExperimentsWithLimit(List<Experiment> newExperiments) {
        // The head of the deque counts as oldest. Before each add, heads are cleared until the
        // size is below the limit, so the size never exceeds it afterwards. Example: limit 3,
        // stored [a,b,c], new [x,y] clears a and sets x to give [b,c,x], then clears b and sets y
        // to give [c,x,y].
        Deque<ConditionalUserProperty> deque = new ArrayDeque<>(loadExistingExperiments());
        int nLimit = getMaxExperiments();
        for (Experiment exp : newExperiments) {
            while (deque.size() >= nLimit) {
                clearExperiment(deque.pollFirst().name);
            }
            ConditionalUserProperty condition = exp.toConditionalUserProperty(this.origin);
            setExperiment(condition);
            // Adding at the tail means newly set experiments are evicted only after every property
            // that was loaded.
            deque.offer(condition);
        }
    }

    /**
     * Maps are converted in order; an exception from Experiment.fromMap ends parsing before
     * anything is synced, so a partly bad list changes nothing.
     */
    private static List<Experiment> parseExperiments(List<Map<String, String>> experimentMetadata) throws ExperimentException {
        List<Experiment> experiments = new ArrayList<>();
        for (Map<String, String> map : experimentMetadata) {
            experiments.add(Experiment.fromMap(map));
        }
        return experiments;
    }

    @WorkerThread
    private List<ConditionalUserProperty> loadExistingExperiments() {
        AnalyticsConnector analyticsConnector = this.analyticsProvider.get();
        return analyticsConnector.getConditionalUserProperties(this.origin, "");
    }

    /**
     * Returns the stored properties whose names are absent from the given set, meaning the ones to
     * clear; for example, stored {a,b} with names {b,c} returns [a].
     */
    private ArrayList<ConditionalUserProperty> filterExistingExperiments(List<ConditionalUserProperty> experimentsInApp, Set<String> experimentNames) {
        ArrayList<ConditionalUserProperty> experimentsToClear = new ArrayList<>();
        for (ConditionalUserProperty experimentInApp : experimentsInApp) {
            String experimentNameInApp = experimentInApp.name;
            if (!experimentNames.contains(experimentNameInApp)) {
                experimentsToClear.add(experimentInApp);
            }
        }
        return experimentsToClear;
    }

    /**
     * Only the id is compared, so an experiment that is already stored is not set again even if
     * its other fields changed; duplicate ids within the new list are all kept.
     */
    private ArrayList<Experiment> filterNewExperiments(List<Experiment> newExperiments, Set<String> existingExperimentNames) {
        ArrayList<Experiment> experimentsToSet = new ArrayList<>();
        for (Experiment experiment : newExperiments) {
            if (!existingExperimentNames.contains(experiment.getExperimentId())) {
                experimentsToSet.add(experiment);
            }
        }
        return experimentsToSet;
    }

    @WorkerThread
    private int getMaxExperiments() {
        if (this.maxUserProperties == null) {
            AnalyticsConnector analyticsConnector = this.analyticsProvider.get();
            this.maxUserProperties = analyticsConnector.getMaxUserProperties(this.origin);
        }
        return this.maxUserProperties;
    }

    private void clearExperiments(Collection<ConditionalUserProperty> properties) {
        for (ConditionalUserProperty property : properties) {
            clearExperiment(property.name);
        }
    }

    /**
     * Clearing happens before setting, and setExperimentsWithLimit reloads the stored list
     * afterward, so freed slots reduce evictions. Example: stored {a,b} with new ids {b,c} clears
     * a, leaves b untouched, and sets c.
     */
    private void syncExperiments(List<Experiment> newExperiments) throws ExperimentException {
        // An empty list goes straight to clearAllExperiments, which repeats the SDK check.
        if (newExperiments.isEmpty()) {
            clearAllExperiments();
            return;
        }
        Set<String> experimentNamesInRC = new HashSet<>();
        for (Experiment experiment : newExperiments) {
            experimentNamesInRC.add(experiment.getExperimentId());
        }
        List<ConditionalUserProperty> experimentsInApp = loadExistingExperiments();
        Set<String> firebaseExperimentNameSet = new HashSet<>();
        for (ConditionalUserProperty experiment : experimentsInApp) {
            firebaseExperimentNameSet.add(experiment.name);
        }
        clearExperiments(filterExistingExperiments(experimentsInApp, experimentNamesInRC));
        setExperimentsWithLimit(filterNewExperiments(newExperiments, firebaseExperimentNameSet));
    }

    /**
     * The connector is fetched again for each later call, so this check covers only the moment it
     * runs.
     */
    private void checkSdkAvailable() throws ExperimentException {
        if (this.analyticsProvider.get() == null) {
            throw new ExperimentException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    @WorkerThread
    public void clearAllExperiments() throws ExperimentException {
        checkSdkAvailable();
        clearExperiments(loadExistingExperiments());
    }

    @WorkerThread
    public void setReplacementExperiments(List<Map<String, String>> replacementExperiments) throws ExperimentException {
        checkSdkAvailable();
        if (replacementExperiments != null) {
            syncExperiments(parseExperiments(replacementExperiments));
            return;
        }
        throw new IllegalArgumentException("The replacementExperiments list is null.");
    }
}
