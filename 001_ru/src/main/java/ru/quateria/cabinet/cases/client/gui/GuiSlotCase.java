/*
 * Draws one case reward in a screen slot and keeps a fade value for it. When a CaseItem is set,
 * drawScreen paints its rarity texture across the slot, the item icon scaled from the slot corner,
 * and the stack count near the right edge. updateAnimation moves animAlfa one step toward 1 or 0
 * per call.
 */
package ru.quateria.cabinet.cases.client.gui;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.cases.CaseItem;

public class GuiSlotCase extends GuiSmallScreen {
	private CaseItem stack;
	private float animAlfa = 0;
	/**
	 * Filled once by the static initializer before any instance draws. Indices 0 to 3 give the
	 * font size, the two text offsets and the last text argument.
	 */
	private static int[] lookupConstants;

	static {
		initLookupTable();
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	public GuiSlotCase(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	// NaN compares as greater
	private static int compareFloats(float a, float b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	// NaN compares as less
	private static int compareFloatsNanLow(float a, float b) {
		return a > b ? 1 : a == b ? 0 : -1;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	public CaseItem getStack() {
		return this.stack;
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// With no stack set, the slot draws nothing at all, not even the rarity background.
		if (isNotNull(this.stack)) {
			GuiUtils.drawImageNew(this.stack.getRarity().getTextureRarity(), this.xPosition, this.yPosition, this.width, this.height, 1D);
			GuiUtils.isInBox(this.xPosition, this.yPosition, this.width, this.height, mouseX, mouseY);
			GuiUtils.drawItemStackIntoGUINew(this.stack.getItem(), this.xPosition + ScaleGui.get(19.5F), this.yPosition + ScaleGui.get(19.5F),
					ScaleGui.get(4.0F));
			// The count comes from the item's field_77994_a. The x offset is measured back from
			// the slot's right edge, not from its left.
			GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, lookupConstants[0]), String.valueOf(this.stack
					.getItem().field_77994_a), this.xPosition + this.width - ScaleGui.get(lookupConstants[1]), this.yPosition + ScaleGui.get(lookupConstants[2]), 1F, lookupConstants[3]);
		}

	}

	/**
	 * Passing null empties the slot, and drawScreen then skips it.
	 */
	public void setStack(CaseItem item) {
		this.stack = item;
	}

	private static void initLookupTable() {
		lookupConstants = new int[4];

		lookupConstants[0] = 0x5c ^ 0x43 ^ (0xa1 ^ 0xaa);
		lookupConstants[1] = 0x6d ^ 0x45 ^ (0x29 ^ 0x18);
		lookupConstants[2] = 130 + 189 - 221 + 117 ^ 34 + 53 - 19 + 77;
		// Keeps the low 24 bits of an all-ones int.
		lookupConstants[3] = ~0 & 0xffffff;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	/**
	 * The step is AnimationHelper's speed times 0.1. For example, a speed of 0.5 gives a step of
	 * 0.05, so 0.98 rises to 1.03 and is clamped back to 1. Likewise, 0.02 falls to -0.03 and is
	 * clamped to 0.
	 */
	protected void updateAnimation(boolean state) {
		if (isNonZero(state ? 1 : 0)) {
			this.animAlfa += AnimationHelper.getAnimationSpeed() * 0.1F;
			if (isPositive(compareFloatsNanLow(this.animAlfa, 1))) {
				this.animAlfa = 1;
			}
		} else {
			this.animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1F;
			if (isNegative(compareFloats(this.animAlfa, 0))) {
				this.animAlfa = 0;
			}
		}
	}
}
