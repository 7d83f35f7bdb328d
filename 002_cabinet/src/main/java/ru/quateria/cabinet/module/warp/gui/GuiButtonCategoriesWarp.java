/*
 * Category button for the warp module that draws its label centered horizontally, with a color
 * picked from the button's state.
 */
package ru.quateria.cabinet.module.warp.gui;

import ru.quateria.Utils.CustomFont.CustomFontRenderer;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.gui.GuiButtonCategories;

public class GuiButtonCategoriesWarp extends GuiButtonCategories {

	public GuiButtonCategoriesWarp(int id, float x, float y, float width, float height, String name) {
		super(id, x, y, width, height, name);
	}

	@Override
	protected void drawText() {
		// A colorText of -1 turns off label drawing entirely.
		if (this.colorText != -1) {
			int text = colorText;
			// Disabled wins over all else, then hover while inactive, then active, otherwise the
			// base color.
			if (enabled == false) {
				text = colorTextDisable;
			} else if (this.isHovered() == true && active == false) {
				text = colorTextHover;
			} else if (this.active == true) {
				text = colorTextActive;
			}

			if (font != null) {
				CustomFontRenderer.getStringHeight(font, displayString, -1.0F);

				// The label's left edge is the button center minus half the text width, and its
				// vertical offset is a scaled 105.
				GuiDrawUtils.drawStringNoScale(font, displayString, this.xPosition + this.width / 2.0F - font.width(displayString) / 2.0F, this.yPosition + ScaleGui.get(105), textScale, text);
			}
		}
	}

}
