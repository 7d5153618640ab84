/*
 * Checked exception for experiment syncing that carries a message and, optionally, the exception
 * that caused it.
 */
package app.experiments;

public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }

    public ExperimentException(String message, Exception e) {
        super(message, e);
    }
}
