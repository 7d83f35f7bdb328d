/*
 * Draws an item tooltip on a GUI screen at any scale. renderToolTip builds the coloured text lines
 * for a stack and picks a font, then drawHoveringTextNew measures the lines, places a box beside
 * the cursor and keeps it on screen. drawGradientRect fills each background and border strip. All
 * three are default methods, so an implementing screen gets them for free, and the push/pop pairs
 * restore the GL state changed while drawing.
 */
package ru.quateria.cabinet.gui;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public interface ITooltipGui
{
    public void setToolTip(ItemStack item, int mouseX, int mouseY);

    default void renderToolTip(GuiScreen guiScreen, ItemStack stack, int x, int y, float scale)
    {
        try {
            // The lines come from the stack itself using fields of the screen's client; any
            // exception here or while drawing is swallowed by the catch, so a failing stack simply
            // shows no tooltip.
            List<String> list = stack.func_82840_a(guiScreen.field_146297_k.field_71439_g, guiScreen.field_146297_k.field_71474_y.field_82882_x);

            // The list is edited in place: the first line gets the prefix from
            // stack.func_77953_t().field_77937_e and every later line is made GRAY.
            for (int i = 0; i < list.size(); ++i)
                if (i == 0) list.set(i, stack.func_77953_t().field_77937_e + list.get(i));
                else list.set(i, EnumChatFormatting.GRAY + list.get(i));

            // Falls back to the screen's own font field when the item supplies no font.
            FontRenderer font = stack.func_77973_b().getFontRenderer(stack);
            drawHoveringTextNew(guiScreen, list, x, y, (font == null ? guiScreen.field_146297_k.field_71466_p : font), scale);
        } catch (java.lang.Exception ignored){}
    }

    default void drawHoveringTextNew(GuiScreen guiScreen, List<String> textLines, int mouseX, int mouseY, FontRenderer font, float scale)
    {
        // An empty list draws nothing and leaves GL state untouched.
        if (!textLines.isEmpty()) {
            // The attribute push here and the pop at the end restore the settings switched below,
            // and the scale applies to everything drawn before the matrix pop.
            GL11.glPushMatrix();
            GL11.glPushAttrib(1048575);
            GL11.glScalef(scale, scale, 1.0F);
            GL11.glDisable(2896);
            GL11.glDisable(2929);
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 771);
            int maxLineWidth = 0;

            for (String line : textLines) {
                int lineWidth = font.func_78256_a(line);

                if (lineWidth > maxLineWidth) maxLineWidth = lineWidth;
            }

            // Mouse coordinates are divided by scale because the GL scale multiplies them back;
            // with scale 0.5 and mouseX 100 the box starts at 212 scaled units, which is 106 on
            // screen.
            int tooltipX = (int) (mouseX / scale) + 12;
            int tooltipY = (int) (mouseY / scale) - 12;
            // One line needs 8 units, plus 2 for the gap after the first line and 10 per further
            // line, so three lines give 8 + 2 + 20 = 30.
            int tooltipHeight = 8;

            if (textLines.size() > 1) {
                tooltipHeight += 2 + (textLines.size() - 1) * 10;
            }

            // keep the tooltip inside the screen bounds
            if (tooltipX + maxLineWidth > guiScreen.field_146294_l / scale) {
                // Flips the box to the cursor's left: it moves from mouseX/scale + 12 to
                // mouseX/scale - 16 - maxLineWidth, so its right edge sits 16 units left of the
                // cursor.
                tooltipX -= 28 + maxLineWidth;
            }

            if (tooltipY + tooltipHeight + 6 > guiScreen.field_146295_m / scale) {
                // Moves the box up so its bottom plus a 6 unit margin fits; there is no matching
                // clamp at the top.
                tooltipY = (int) (guiScreen.field_146295_m / scale) - tooltipHeight - 6;
            }

            int backgroundColor = -267386864;
            // Five strips make the background: thin top and bottom bands, the main body, and thin
            // left and right bands, which leaves the outermost corner pixels empty.
            this.drawGradientRect(guiScreen, tooltipX - 3, tooltipY - 4, tooltipX + maxLineWidth + 3, tooltipY - 3, backgroundColor, backgroundColor);
            this.drawGradientRect(guiScreen, tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 4, backgroundColor, backgroundColor);
            this.drawGradientRect(guiScreen, tooltipX - 3, tooltipY - 3, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.drawGradientRect(guiScreen, tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.drawGradientRect(guiScreen, tooltipX + maxLineWidth + 3, tooltipY - 3, tooltipX + maxLineWidth + 4, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            int borderColorStart = 1347420415;
            // The mask and shift halve each colour channel of the start colour while keeping its
            // alpha byte, so the end colour is a darker shade with the same opacity.
            int borderColorEnd = (borderColorStart & 16711422) >> 1 | borderColorStart & -16777216;
            // Border lines sit one unit inside the background; the side lines fade from the start
            // colour to the end colour, the top line uses the start colour and the bottom line
            // uses the end colour.
            this.drawGradientRect(guiScreen, tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, tooltipY + tooltipHeight + 3 - 1, borderColorStart, borderColorEnd);
            this.drawGradientRect(guiScreen, tooltipX + maxLineWidth + 2, tooltipY - 3 + 1, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3 - 1, borderColorStart, borderColorEnd);
            this.drawGradientRect(guiScreen, tooltipX - 3, tooltipY - 3, tooltipX + maxLineWidth + 3, tooltipY - 3 + 1, borderColorStart, borderColorStart);
            this.drawGradientRect(guiScreen, tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3, borderColorEnd, borderColorEnd);

            for (int lineIndex = 0; lineIndex < textLines.size(); ++lineIndex) {
                String line = textLines.get(lineIndex);
                font.func_78261_a(line, tooltipX, tooltipY, -1);

                // The extra 2 after the first line matches the 2 added to tooltipHeight, so the
                // last line ends exactly at the box bottom.
                if (lineIndex == 0) tooltipY += 2;
                tooltipY += 10;
            }

            GL11.glPopAttrib();
            GL11.glPopMatrix();
        }
    }

    default void drawGradientRect(GuiScreen guiScreen, int left, int top, int right, int bottom, int topColor, int bottomColor) {
        // Each colour is unpacked from its ARGB bytes into floats from 0 to 1.
        float topAlpha = (float) (topColor >> 24 & 255) / 255.0F;
        float topRed = (float) (topColor >> 16 & 255) / 255.0F;
        float topGreen = (float) (topColor >> 8 & 255) / 255.0F;
        float topBlue = (float) (topColor & 255) / 255.0F;
        float bottomAlpha = (float) (bottomColor >> 24 & 255) / 255.0F;
        float bottomRed = (float) (bottomColor >> 16 & 255) / 255.0F;
        float bottomGreen = (float) (bottomColor >> 8 & 255) / 255.0F;
        float bottomBlue = (float) (bottomColor & 255) / 255.0F;
        GL11.glDisable(3553);
        GL11.glEnable(3042);
        GL11.glDisable(3008);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glShadeModel(7425);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78369_a(topRed, topGreen, topBlue, topAlpha);
        // Both top vertices take the top colour and both bottom vertices take the bottom colour,
        // so the fill shades vertically between the two.
        tessellator.func_78377_a(right, top, 0);
        tessellator.func_78377_a(left, top, 0);
        tessellator.func_78369_a(bottomRed, bottomGreen, bottomBlue, bottomAlpha);
        tessellator.func_78377_a(left, bottom, 0);
        tessellator.func_78377_a(right, bottom, 0);
        tessellator.func_78381_a();
        GL11.glShadeModel(7424);
        GL11.glDisable(3042);
        GL11.glEnable(3008);
        GL11.glEnable(3553);
    }
}
