package us.alsavio.blacksmith;

import org.bukkit.metadata.MetadataValueAdapter;
import org.bukkit.plugin.Plugin;

/**
 * A metadata value holding a fixed string, owned by a plugin. Nova tags its arrows with it.
 */
public class StringMeta extends MetadataValueAdapter {
    private final String value;

    public StringMeta(String value, Plugin owningPlugin) {
        super(owningPlugin);
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    @Override
    public void invalidate() {
    }
}
