// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit;

public enum ChatColor {
    MAGIC('k');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] { COLOR_CHAR, code });
    }
}
