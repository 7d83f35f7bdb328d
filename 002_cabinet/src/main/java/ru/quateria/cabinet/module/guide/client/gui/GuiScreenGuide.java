/*
 * Draws one guide card: a bordered panel, an optional preview image, the guide name centred
 * between two divider lines, and an "Открыть" button that opens the guide URL in a browser. The
 * parent creates the card, calls setGuideObject and initGui, then calls setScrollY and drawScreen
 * each frame. setScrollY places the card and its buttons from their base positions, so each offset
 * replaces the last rather than adding to it.
 */
package ru.quateria.cabinet.module.guide.client.gui;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.DynamicTexture;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.module.guide.GuideObject;
import ru.quateria.cabinet.module.guide.utils.ImageDownloader;
import ru.quateria.cabinet.utils.HttpUtils;

public class GuiScreenGuide extends GuiSmallScreen
{
    private GuideObject guideObject;

    GuiButtonAnim button;

    public GuiScreenGuide(float x, float y, float w, float h)
    {
        super(x, y, w, h);
    }

    @Override
    public void initGui()
    {
        super.initGui();
        button = null;
        // Placed from the current position at init time; afterwards setScrollY moves it vertically
        // from its yBase.
        button = new GuiButtonAnim(0, xPosition + ScaleGui.get(30), yPosition + ScaleGui.get(262), ScaleGui.get(172), ScaleGui.get(39), "Открыть");
        button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23));
        button.setColorBackground(1649506);
        button.setAnimColor(2506894);
        button.setColorText(15777792);
        // guideObject is read at press time, so it must be set before the card is clicked.
        button.setOnPress(guiButtonAdvanced -> {
            HttpUtils.openBrowse(guideObject.getUrl());
        });
        this.buttonList.add(button);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTick)
    {
        GuiUtils.drawRectS(xPosition, yPosition, width, height, 1649506, 1);

        GuiUtils.drawRectS(xPosition + 1, yPosition + 1, width - 2, height - 2, 726063, 1);

        // Without a guide object, only the frame and the button are drawn.
        if(guideObject != null) {
            if(!guideObject.getImageURL().isEmpty()) {
                // Looked up again every frame. A null result simply skips the image for that
                // frame.
                DynamicTexture dynamicTexture = ImageDownloader.getImage(guideObject.getImageURL());

                if(dynamicTexture != null) {
                    drawImageNew(dynamicTexture, xPosition + ScaleGui.get(12), yPosition + ScaleGui.get(9), ScaleGui.get(216), ScaleGui.get(180), 1);
                }
            }
            GuiUtils.drawImageNew(ResourceVariables.vector, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(195), ScaleGui.get(209), 1, 1);
            // Centred on the card's midpoint and wrapped at 177 scaled units between the two
            // divider lines.
            GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 19), guideObject.getName(), xPosition + width / 2f, yPosition + ScaleGui.get(198), 1f, ScaleGui.get(177), 1f, 0xffffff, EnumStringRenderType.CENTERED);
            GuiUtils.drawImageNew(ResourceVariables.vector, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(246), ScaleGui.get(209), 1, 1);

        }


        super.drawButtons(mouseX, mouseY, partialTick);
    }

    /**
     * endX and endY act as width and height. Positions are divided by scale before the matrix is
     * scaled, so the top-left corner stays at posX, posY while the size is multiplied. For
     * example, scale 2, posX 10 and endX 50 cover screen x 10 to 110. The push and pop keep the
     * scale from leaking into later drawing.
     */
    public static void drawImageNew(DynamicTexture dynamicTexture, double posX, double posY, double endX, double endY, double scale) {
        GL11.glPushMatrix();
        GL11.glBindTexture(3553, dynamicTexture.func_110552_b());
        GL11.glEnable(3042);
        GL11.glDisable(3008);
        GL11.glEnable(2832);
        GL11.glHint(3153, 4353);
        GL11.glScaled(scale, scale, scale);

        GuiUtils.renderColor(16777215, 1);

        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Texture coordinates span the whole texture, with v = 1 at the bottom edge, so the image
        // appears upright.
        tessellator.func_78374_a(posX / scale, posY / scale + endY, 0.0D, 0.0D, 1.0D);
        tessellator.func_78374_a(posX / scale + endX, posY / scale + endY, 0.0D, 1.0D, 1.0D);
        tessellator.func_78374_a(posX / scale + endX, posY / scale, 0.0D, 1.0D, 0.0D);
        tessellator.func_78374_a(posX / scale, posY / scale, 0.0D, 0.0D, 0.0D);
        tessellator.func_78381_a();
        GL11.glDisable(3042);
        GL11.glDisable(2832);
        GL11.glEnable(3008);
        GL11.glPopMatrix();

    }

    /**
     * Sets positions absolutely from the base values. With a base Y of 26 and a scroll value of
     * -100 passed by the parent, the card's top moves to -74.
     */
    public void setScrollY(float scrollY) {
        for(GuiButtonNew buttonNew : buttonList) {
            if(buttonNew instanceof GuiButtonAdvanced) {
                buttonNew.yPosition = ((GuiButtonAdvanced) buttonNew).yBase + scrollY;
            }
        }
        this.yPosition = getYBase() + scrollY;
    }

    public GuideObject getGuideObject() {
        return guideObject;
    }

    public void setGuideObject(GuideObject guideObject) {
        this.guideObject = guideObject;
    }
}
