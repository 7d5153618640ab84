package app.config;

import app.adb.ShellSession;

/**
 * count defaults to 1.
 */
public class ConfigEntry {
    public String name;
    public int count = 1;
    public ShellSession.CommandDoneListener type;
}
