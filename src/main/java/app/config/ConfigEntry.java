/*
 * Bundles a command string with a mode and a ShellSession completion listener.
 */
package app.config;

import app.adb.ShellSession;

/**
 * mode defaults to 1.
 */
public class ConfigEntry {
    public String command;
    public int mode = 1;
    public ShellSession.CommandDoneListener doneListener;
}
