/*
 * One clickable entry in a scrolled player list inside the member editor, showing a player name. A
 * click inside its bounds calls addMember or removeMember on the parent with that name, chosen by
 * id. Drawing fades a highlight in and out on hover. The list scrolls the entry by calling
 * setScrollY, which places it and its buttons relative to their base positions.
 */
package ru.quateria.cabinet.module.warp.gui;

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

public class GuiScreenPlayer extends GuiSmallScreen
{
    private ResourceLocation texture;
    private String name;
    /**
     * A value of 0 makes a click add the name and 1 makes it remove the name; other values do
     * nothing on click.
     */
    public int id;
    /**
     * Opacity of the hover highlight, kept between 0 and 1.
     */
    private float animAlfa;

    public GuiScreenPlayer(float x, float y, float w, float h)
    {
        super(x, y, w, h);
    }

    @Override
    public void initGui()
    {
        super.initGui();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Half-open bounds test. The parent must be a GuiEditMember for the cast to succeed, and
        // clicks are ignored when there is no parent.
        if (mouseX >= xPosition && mouseY >= yPosition)
        {
            if (mouseX < xPosition + width && mouseY < yPosition + height && parentScreen != null)
            {
                GuiEditMember guiEditMember = (GuiEditMember) parentScreen;
                if (id == 0)
                {
                    guiEditMember.addMember(name);
                } else if (id == 1)
                {
                    guiEditMember.removeMember(name);
                }

            }
        }
    }

    /**
     * Positions are rebuilt from base coordinates plus scrollY instead of being shifted, so
     * repeated calls with the same value don't drift. Only GuiButtonAdvanced children carry a base
     * to use.
     */
    public void setScrollY(float scrollY)
    {
        for (GuiButtonNew b : this.buttonList)
        {
            if (b instanceof GuiButtonAdvanced)
                b.yPosition = ((GuiButtonAdvanced) b).yBase + scrollY;
        }
        yPosition = getYBase() + scrollY;
    }

    @Override
    public void drawScreen(int x, int y, float partialTicks)
    {
        super.drawScreen(x, y, partialTicks);
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, x, y))
        {
            // Moves 0.1 of the animation speed per frame toward 1 while hovered and toward 0
            // otherwise; with a speed of 1 the fade takes ten frames.
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa > 1)
            {
                animAlfa = 1;
            }
        } else
        {
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa < 0)
            {
                animAlfa = 0;
            }
        }

        //rect
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 0x192b62, 1);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x101e48, 1);
        // The lighter fill is laid over the dark base at animAlfa opacity, which produces the
        // hover highlight.
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x192b62, animAlfa);

        //name
        if (name != null)
        {
            FontContainer font = FontAPI.getFontContainer(ResourceVariables.sansBold, 28);
            GuiDrawUtils.drawStringNoScaleGui(font, name, xPosition + ScaleGui.get(14), yPosition + ScaleGui.get(15), ScaleGui.get(2), 0xffffff);
        }
    }

    public ResourceLocation getTexture()
    {
        return texture;
    }

    public void setTexture(ResourceLocation texture)
    {
        this.texture = texture;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setId(int id)
    {
        this.id = id;
    }
}
