package com.github.draralor.function.shell;

/**
 * One shell tab, as ShellTabLayout and ShellAdapter show it.
 */
public class TabEntity {
    /**
     * Set once, when ShellActivity makes the tab, from shell_tab_title and the tab's id.
     */
    public String title;
}
