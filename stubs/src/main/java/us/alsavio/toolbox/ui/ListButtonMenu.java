// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.ui;

/**
 * A menu whose buttons fill the slots in the order they are added.
 */
public class ListButtonMenu extends StaticButtonMenu {
    public ListButtonMenu(String title, int rows) {
        super(title, rows);
    }

    public void addButton(Button button) {
        setButton(buttons.size(), button);
    }
}
