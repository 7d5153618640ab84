/*
 * Holds a single public string value and has no behavior.
 */
package app.config;

public class BaseConfig {
    public String value;
}
