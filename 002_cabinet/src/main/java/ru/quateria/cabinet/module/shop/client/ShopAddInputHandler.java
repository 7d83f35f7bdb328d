/*
 * Hooks into the NEI container input chain so that a key press over an inventory slot can open the
 * shop editor. Every mouse and key callback except lastKeyTyped is empty or returns false, which
 * leaves the event unconsumed for other handlers. lastKeyTyped checks the grave key and the flag
 * named in its comment, reads the stack under the cursor, and opens GuiShopEditor on the result of
 * func_77946_l for that stack.
 */
package ru.quateria.cabinet.module.shop.client;

import codechicken.nei.guihook.GuiContainerManager;
import codechicken.nei.guihook.IContainerInputHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import ru.quateria.cabinet.module.shop.client.gui.GuiShopEditor;

public class ShopAddInputHandler implements IContainerInputHandler {
    
    @Override
    public void onMouseClicked (GuiContainer gui ,
            
            final int x ,
            
            final int y ,
            
            final int button) {
        
    }
    
    @Override
    public boolean mouseScrolled (GuiContainer gui ,
            
            final int x ,
            
            final int y ,
            
            final int whellDirection) {
        return false;
    }
    
    @Override
    public boolean keyTyped (GuiContainer gui ,
            
            final char key ,
            
            final int keyID) {
        return false;
    }
    
    @Override
    public void onKeyTyped (GuiContainer gui ,
            
            final char key ,
            
            final int keyID) {
        
    }
    
    @Override
    public boolean lastKeyTyped (GuiContainer gui , final char xhar , final int keyID) {
        // Opens the shop editor for the hovered stack while the grave key is held in creative mode
        if (isNonZero(Keyboard.isKeyDown(Keyboard.KEY_GRAVE) ? 1 : 0)
                && isNonZero(Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d ? 1 : 0)) {
            
            final ItemStack stack = GuiContainerManager.getStackMouseOver(gui);
            // When no stack is under the cursor nothing opens, and the method falls through to
            // return false.
            if (isNotNull(stack)) {
                
                Minecraft.func_71410_x().func_147108_a(new GuiShopEditor(stack.func_77946_l()));
                // Returning true reports the key as consumed to the input chain.
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void onMouseUp (GuiContainer gui ,
            
            final int x ,
            
            final int y ,
            
            final int button) {
        
    }
    
    @Override
    public boolean mouseClicked (GuiContainer gui ,
            
            final int x ,
            
            final int y ,
            
            final int button) {
        return false;
    }
    
    @Override
    public void onMouseDragged (GuiContainer gui ,
            
            final int x ,
            
            final int y ,
            
            final int button ,
            
            final long time) {
        
    }
    
    @Override
    public void onMouseScrolled (GuiContainer gui ,
            
            final int x ,
            
            final int y ,
            
            final int whellDirection) {
        
    }
    
    private static boolean isNotNull(final Object o) {
        return !(o==null);
    }
    
    private static boolean isNonZero(final int n) {
        return n!=0;
    }
    
}
