/*
 * Draws a clickable guide tile on a small screen, with a border, a title, wrapped body text and a
 * clipped picture. Hovering fades a highlight in and out through animAlfa. Colours, sizes and
 * offsets come from a static int table, and the texts are decoded into a string table when the
 * class loads. A button covering the whole tile opens the guide module of the attached
 * GuiModuleGlav.
 */
package ru.quateria.cabinet.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;

public class GuiSCreenGuide extends GuiSmallScreen {

	/**
	 * Opacity of the hover overlay, kept between 0 and 1 by drawScreen.
	 */
	public float animAlfa = 0;
	private static int[] constants;
	private static String[] strings;
	GuiModuleGlav guiModuleGlav;


	// Lookup tables for numeric constants and UI texts
	static {
		// initConstants must run first, because initStrings takes its array size and indices from
		// the constants table, and decryptString reads its cipher mode from it.
		initConstants();
		initStrings();
	}

	public GuiModuleGlav getGuiModuleGlav(){
		return guiModuleGlav;
	}

	public void setGuiModuleGlav(GuiModuleGlav module){
		guiModuleGlav = module;
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// Each frame moves the highlight one step toward full or none. For example, at 0.95 with a
		// step of 0.1 it reaches 1.05 and is clamped back to 1.
		if (isNonZero(GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY) ? 1 : 0)) {
			animAlfa += AnimationHelper.getAnimationSpeed()*0.1F;
			if (isPositive(compareFloats(animAlfa, 1F))) {
				animAlfa = 1;
			}
		} else {
			animAlfa -= AnimationHelper.getAnimationSpeed()*0.1F;
			if (isNegative(compareFloatsReversed(animAlfa, 0F))) {
				animAlfa = 0;
			}
		}

		// Draws an outer rectangle, an inner rectangle one pixel smaller, then the outer colour
		// again over the inner one at the hover opacity, so the tile fills in as the mouse rests
		// on it.
		GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), constants[2], 1D);
		GuiUtils.drawRectS(getXPosition() + 1, getYPosition()  + 1, getWidth() - 2, getHeight() - 2, constants[3], 1D);
		GuiUtils.drawRectS(getXPosition() + 1, getYPosition()  + 1, getWidth() - 2, getHeight() - 2, constants[2], animAlfa);

		FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, constants[4]);
		GuiDrawUtils.drawStringNoScaleGui(fontContainer, strings[constants[5]], xPosition + ScaleGui.get(constants[6]), yPosition
				+ ScaleGui.get(constants[6]), 1F, constants[7]);

		fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[8]);
		// Body text wraps at the scaled width from the table and starts below the title at a
		// scaled vertical offset.
		GuiDrawUtils.drawSplittedStringNoScale(fontContainer, strings[constants[9]], xPosition + ScaleGui.get(constants[6]), yPosition
				+ ScaleGui.get(constants[10]), 1F, ScaleGui.get(constants[11]), 1F, constants[7], EnumStringRenderType.DEFAULT);

		// The scissor clips the picture to the tile bounds, so parts placed past the edge are not
		// drawn.
		GuiUtils.glScissorNew((int)xPosition, (int)yPosition, (int)width, (int)height, constants[0] != 0);
		GuiUtils.drawImageNew(ResourceVariables.guide, xPosition + ScaleGui.get(constants[12]), yPosition + ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), ScaleGui.get(constants[15]), 1);
		GuiUtils.disableGlScissor();

		super.drawButtons(mouseX, mouseY, partialTicks);
	}

	@Override
	public void initGui() {
		super.initGui();
		// The button spans the whole tile, so a click anywhere on it triggers the press.
		GuiButtonAnim setupButton = new GuiButtonAnim(constants[0], xPosition, yPosition, width, height, strings[constants[0]]);
		setupButton.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[1]));
		// guiModuleGlav must be set through setGuiModuleGlav before the button is pressed.
		setupButton.setOnPress((onPress) -> {
			guiModuleGlav.activateModule(guiModuleGlav.guiGuideModule);
		});
		buttonList.add(setupButton);
	}

	public GuiSCreenGuide(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isNegative(int n) {
		return n < 0;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	/**
	 * Returns 1, 0 or -1. Any comparison with NaN gives -1 here but 1 in compareFloatsReversed.
	 */
	private static int compareFloats(float n, float n2) {
		return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
	}

	private static int compareFloatsReversed(float n, float n2) {
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}

	/**
	 * Base64-decodes the input as UTF-8, then XORs each character with the key, reusing the key
	 * cyclically. With a three-character key, the fifth character uses the key's second character.
	 */
	private static String decodeXorString(String base64, String key) {
		base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = key.toCharArray();
		int n = 0;
		final char[] charArray2 = base64.toCharArray();
		for (int length = charArray2.length, i = 0; isLessThan(i, length); ++i) {
			final char c = charArray2[i];
			sb.append((char) (c ^ charArray[n % charArray.length]));
			++n;
		}
		return String.valueOf(sb);
	}

	/**
	 * Hashes the password with the digest to form the key, then applies the cipher to the
	 * Base64-decoded input. Any exception prints a stack trace and returns null, which then leaves
	 * a null entry in the string table.
	 */
	private static String decryptString(final String encryptedBase64, final String password) {
		String s;
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(constants[9], secretKeySpec);
			s = new String(instance.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			s = null;
		}
		return s;
	}

	/**
	 * The table holds the button id and font sizes, the two rectangle colours, the text colour,
	 * scaled offsets and sizes, the string indices and the string-table length.
	 */
	private static void initConstants() {
		(constants = new int[17])[0] = 0;
		constants[1] = 16;
		constants[2] = 0x192b62;
		constants[3] = 0x101e48;
		constants[4] = 31;
		constants[5] = " ".length();
		constants[6] = 15;
		constants[7] = 0xffffff;
		constants[8] = 22;
		constants[9] = "  ".length();
		constants[10] = 62;
		constants[11] = 341;
		constants[12] = 280;
		constants[13] = 106;
		constants[14] = 129;
		constants[15] = 94;
		constants[16] = "   ".length();
	}

	/**
	 * Fills the title, body and button texts, each at the index its constant gives.
	 */
	private static void initStrings() {
		(strings = new String[constants[16]])[constants[0]] = decodeXorString("", "");
		strings[constants[5]] = decodeXorString("", "");
		strings[constants[9]] = decryptString("",
				"");
	}

}
