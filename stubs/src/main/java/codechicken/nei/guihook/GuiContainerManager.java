// A stand-in for NotEnoughItems (NEI): codechicken.nei.guihook.GuiContainerManager. Only the members the cabinet mod calls.
package codechicken.nei.guihook;

public class GuiContainerManager {
}
