// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.metadata;

import java.util.List;

public interface Metadatable {
    void setMetadata(String metadataKey, MetadataValue newMetadataValue);

    List<MetadataValue> getMetadata(String metadataKey);

    boolean hasMetadata(String metadataKey);
}
