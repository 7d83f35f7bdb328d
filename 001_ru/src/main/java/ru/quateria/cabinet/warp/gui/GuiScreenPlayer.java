/*
 * Draws one clickable player entry in a list and sends its name back to the parent member-editing
 * screen when clicked. Each frame, drawScreen moves a hover fade value toward 1 or 0, paints a
 * two-tone box with a fading overlay, and then draws the name if one is set. A click inside the
 * box calls addMember when id is 0 or removeMember when id is 1. setScrollY moves the entry and
 * its advanced buttons by a scroll offset. Colors and text layout come from a static table that is
 * filled once when the class loads.
 */
package ru.quateria.cabinet.warp.gui;

import java.util.Iterator;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;

public class GuiScreenPlayer extends GuiSmallScreen {

    /**
     * Shared by every instance and filled by the static block before any entry is drawn; entries 1
     * and 2 are box colors, 3 is the font size, 4 to 6 are scaled text offsets and scale, and 7 is
     * the text color.
     */
    private static int[] drawConstants = new int[8];

    static {
        initConstants();
    }

    private ResourceLocation texture;
    private String name;
    public int id;
    /**
     * Overlay opacity, always clamped to the range 0 to 1.
     */
    private float animAlfa;

    public GuiScreenPlayer(float x, float y, float width, float height) { super(x, y, width, height); }

    @Override
    public void initGui() {
        super.initGui();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);

        if (GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY)) {
            // Each hovered frame adds a tenth of the animation speed, so at a speed of 1 the
            // overlay takes ten frames to become fully opaque.
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa > 1) {
                animAlfa = 1;
            }
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa < 0) {
                animAlfa = 0;
            }
        }

        // The outer box in color 1 shows as a one-pixel border around the inset box in color 2,
        // and the overlay blends that inner area toward the border color as animAlfa rises.
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), drawConstants[1], 1);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, drawConstants[2], 1);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, drawConstants[1], animAlfa);

        // With no name set, only the box is drawn.
        if (name != null) {
            FontContainer usedFont = FontAPI.getFontContainer(ResourceVariables.sansBold, drawConstants[3]);
            GuiDrawUtils.drawStringNoScaleGui(usedFont, name,
                    xPosition + ScaleGui.get(drawConstants[4]), yPosition + ScaleGui.get(drawConstants[5]), ScaleGui.get(drawConstants[6]), drawConstants[7]);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);

        // The right and bottom edges are exclusive, so a click exactly at xPosition + width misses
        // the entry.
        if (mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height) {
            if (parentScreen != null) {
                // The cast throws if the parent is any other screen type.
                GuiEditMember parent = (GuiEditMember) parentScreen;
                // Any id other than 0 or 1 makes the click do nothing.
                if (id == 0) {
                    parent.addMember(name);
                }else if (id == 1) {
                    parent.removeMember(name);
                }
            }
        }
    }

    public void setScrollY(float y) {
        // Each position is computed from its stored base, so repeated calls replace the offset
        // rather than add to it; only GuiButtonAdvanced buttons are moved.
        Iterator iterator = buttonList.iterator();
        while (iterator.hasNext()) {
            GuiButtonNew b = (GuiButtonNew) iterator.next();
            if (b instanceof GuiButtonAdvanced) {
                b.yPosition = ((GuiButtonAdvanced) b).yBase + y;
            }
        }
        yPosition = getYBase() + y;
    }

    public void setTexture(ResourceLocation tex) { texture = tex; }
    public ResourceLocation getTexture() { return texture; }
    public String getName() { return name; }
    public void setName(String value) {
        name = value;
    }
    /**
     * The index chosen here decides whether a click adds or removes the member.
     */
    public void setId(int index) { id = index; }

    // Colors, font size and text offsets used when drawing the entry
    private static void initConstants() {
        drawConstants[0] = 1;
        drawConstants[1] = 0x192B62;
        drawConstants[2] = 0x101E48;
        drawConstants[3] = 28;
        drawConstants[4] = 14;
        drawConstants[5] = 15;
        drawConstants[6] = 2;
        drawConstants[7] = 0xFFFFFF;
    }
}
