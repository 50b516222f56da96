// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.resourcepack;

/**
 * An item model for the resource pack.
 */
public class Model {
    private final String json;

    private Model(String json) {
        this.json = json;
    }

    /**
     * A flat item model showing one texture, such as "items/runestone".
     */
    public static Model CreateSimpleModel(String texture) {
        return new Model("{\"parent\": \"item/generated\", \"textures\": {\"layer0\": \"" + texture + "\"}}");
    }

    public String toJson() {
        return json;
    }
}
