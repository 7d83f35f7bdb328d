// A stand-in for NotEnoughItems (NEI): codechicken.nei.guihook.GuiContainerManager, which hands a container
// screen's keys to the registered input handlers.
package codechicken.nei.guihook;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class GuiContainerManager {
    public static final List<IContainerInputHandler> inputHandlers = new ArrayList<>();

    public static void addInputHandler(IContainerInputHandler handler) {
        inputHandlers.add(handler);
    }

    public static ItemStack getStackMouseOver(GuiContainer gui) {
        Slot slot = gui.getSlotUnderMouse();
        return slot == null ? null : slot.func_75211_c();
    }

    /** A key a container screen got: true when a handler took it. */
    public static boolean keyTyped(GuiContainer gui, char keyChar, int keyCode) {
        for (IContainerInputHandler handler : inputHandlers) {
            handler.onKeyTyped(gui, keyChar, keyCode);
        }
        for (IContainerInputHandler handler : inputHandlers) {
            if (handler.keyTyped(gui, keyChar, keyCode)) {
                return true;
            }
        }
        return false;
    }

    /** A key nothing else took. */
    public static void lastKeyTyped(GuiContainer gui, char keyChar, int keyCode) {
        for (IContainerInputHandler handler : inputHandlers) {
            if (handler.lastKeyTyped(gui, keyChar, keyCode)) {
                return;
            }
        }
    }
}
