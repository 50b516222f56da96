// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Object value();

    String asString();

    Plugin getOwningPlugin();

    void invalidate();
}
