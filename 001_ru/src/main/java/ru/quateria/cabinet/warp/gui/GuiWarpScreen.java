/*
 * Draws one warp's card in a list: a hover-fading background, a right-hand column, player skins,
 * the name, the owner line, the coordinates and, for non-private warps, a view counter. For
 * private warps the player can access, initGui adds a button that switches the parent GuiWarp to
 * its member-editing module for this warp. setWarp must run before initGui and drawScreen, because
 * both read the warp. setGuiWarp must run before any click, because clicks and the button call
 * into the parent. setScrollY moves the card and its advanced buttons to their base positions plus
 * the given offset.
 */
package ru.quateria.cabinet.warp.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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
import ru.quateria.cabinet.warp.data.WarpClient;
import ru.quateria.cabinet.warp.data.WarpType;

public class GuiWarpScreen extends GuiSmallScreen {
	
	/**
	 * Created only for private warps with access; otherwise it stays null.
	 */
	public GuiButtonAdvanced buttonAdd;
	
	private WarpClient warp;
	/**
	 * Hover opacity of the whole card, kept between 0 and 1; animAlfa1 does the same for the
	 * right-hand column.
	 */
	private float animAlfa = 0f;
	private float animAlfa1 = 0f;
	private GuiWarp guiWarp;
	
	public float scroll = 0;

	// Texts are stored encrypted and decrypted once when the class loads
	private static final String ADD_BUTTON_LABEL = decryptBlowfish("EjvrZNB/UKI=", "wNbCZ");

	/**
	 * Decrypted with DES and formatted with the owner as its only argument.
	 */
	private static final String OWNER_FORMAT = decryptDes(
			"DpTTBgHDDfY732+JPPb8/EMgB9aWBMGmykZsoI53sqmKShsCKI4+pA==", "NrBzE");

	/**
	 * Formatted with the x, y and z coordinates truncated to int.
	 */
	private static final String COORDINATES_FORMAT = decryptBlowfish(
			"8d+91BgqXDx4cqD248PD3tiC8ipYCSUVI2oo+MTXbgNMXhmc6tbdLjVkaFU8vYRoqo5xZFyc6ypMv9Z/jPxeRg==", "mtVny");

	public void setWarp(WarpClient warp) {
		this.warp = warp;
	}

	@Override
	public void initGui() {
		super.initGui();
		// The button shares x offset 922 with the view counter, which drawScreen shows only for
		// non-private warps, so the two never overlap.
		if (warp.getWarpType().contains(WarpType.PRIVATE) && warp.isAccess()) {
			buttonAdd = new GuiButtonAdvanced(0, getXPosition() + ScaleGui.get(922),
					this.yPosition + ScaleGui.get(24), ScaleGui.get(113),
					ScaleGui.get(40), ADD_BUTTON_LABEL);
			buttonAdd.setTexture(WarpResources.warpAddPlayer);
			// The module is activated and given this warp before initLeft and initList run, so
			// both run with this warp already set.
			buttonAdd.setOnPress((button) -> {
				if (warp.getWarpType().contains(WarpType.PRIVATE)) {
					guiWarp.activateModule(guiWarp.moduleEditMember);
					guiWarp.moduleEditMember.setWarpClient(warp);
					guiWarp.moduleEditMember.initLeft();
					guiWarp.moduleEditMember.initList();
				}
			});
			buttonList.add(buttonAdd);
		}
	}

	/**
	 * The MD5 digest of the UTF-8 key gives a 16-byte Blowfish key. Any exception is printed and
	 * null is returned, so the constant would be null.
	 */
	private static String decryptBlowfish(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public GuiWarp getGuiWarp() {
		return guiWarp;
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		super.mouseClicked(mouseX, mouseY, mouseButton);
		// Half-open bounds. This runs after super has handled buttons, so a click on the add
		// button also selects this warp's info.
		if (mouseX >= this.xPosition && mouseY >= this.yPosition
				&& mouseX < this.xPosition + this.width
				&& mouseY < this.yPosition + this.height) {
			guiWarp.initWarpInfo(warp);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float particleTicks) {
		super.drawScreen(mouseX, mouseY, particleTicks);
		if (GuiUtils.isInBox(this.xPosition, this.yPosition, this.width, this.height, mouseX, mouseY)) {
			// Each frame moves the opacity by one tenth of the animation speed, then clamps it. At
			// speed 1 it takes 10 frames to go from 0 to full.
			animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
			if (animAlfa > 1.0f) {
				animAlfa = 1.0f;
			}
		} else {
			animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
			if (animAlfa < 0.0f) {
				animAlfa = 0.0f;
			}
		}
		// The hit box matches the right-hand column drawn below, which starts at scaled 907 and is
		// 158 wide.
		if (GuiUtils.isInBox(getXPosition() + ScaleGui.get(907), this.yPosition,
				ScaleGui.get(158), this.height, mouseX, mouseY)) {
			animAlfa1 += AnimationHelper.getAnimationSpeed() * 0.1f;
			if (animAlfa1 > 1.0f) {
				animAlfa1 = 1.0f;
			}
		} else {
			animAlfa1 -= AnimationHelper.getAnimationSpeed() * 0.1f;
			if (animAlfa1 < 0.0f) {
				animAlfa1 = 0.0f;
			}
		}
		// Layers are drawn back to front: border, inner fill inset by 1, and a hover overlay at
		// animAlfa. Then come a 2-wide divider at 905, and the column base with its own animAlfa1
		// overlay.
		GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 0x192B62, 1.0);
		GuiUtils.drawRectS(getXPosition() + 1.0f, getYPosition() + 1.0f, getWidth() - 2.0f, getHeight() - 2.0f,
				0x101E48, 1.0);
		GuiUtils.drawRectS(getXPosition() + 1.0f, getYPosition() + 1.0f, getWidth() - 2.0f, getHeight() - 2.0f,
				0x192B62, animAlfa);
		GuiUtils.drawRectS(getXPosition() + ScaleGui.get(905), getYPosition(),
				ScaleGui.get(2), getHeight(), 0x192B62, 1.0);
		GuiUtils.drawRectS(getXPosition() + ScaleGui.get(907), getYPosition(),
				ScaleGui.get(158), getHeight(), 0xD193E, 1.0);
		GuiUtils.drawRectS(getXPosition() + ScaleGui.get(907), getYPosition(),
				ScaleGui.get(158), getHeight(), 0x91432, animAlfa1);
		// Skins are laid out right to left from scaled 819, each 75 wide and 86 apart. Three skins
		// land at 819, 733 and 647, leaving an 11-unit gap between them.
		float p = getXPosition() + ScaleGui.get(819);
		float add = 0f;
		ArrayList<ResourceLocation> skins = warp.getResourceLocation();
		for (ResourceLocation skinPlayer : skins) {
			GuiUtils.drawImageNew(skinPlayer, p + add, yPosition, ScaleGui.get(75),
					ScaleGui.get(87), 1.0);
			add -= ScaleGui.get(86);
		}
		FontContainer font = FontAPI.getFontContainer(ResourceVariables.sansBold, 24);
		GuiDrawUtils.drawStringNoScaleGui(font, warp.getName(), this.xPosition + ScaleGui.get(15),
				this.yPosition + ScaleGui.get(9), ScaleGui.get(2),
				0xFFFFFF);
		font = FontAPI.getFontContainer(ResourceVariables.sansRegular, 15);
		GuiDrawUtils.drawStringNoScaleGui(font, String.format(OWNER_FORMAT, warp.getOwner()),
				this.xPosition + ScaleGui.get(16), this.yPosition + ScaleGui.get(35),
				ScaleGui.get(2), 0xFFFFFF);
		GuiDrawUtils.drawStringNoScaleGui(font, String.format(COORDINATES_FORMAT, (int) warp.getX(),
				(int) warp.getY(), (int) warp.getZ()), this.xPosition + ScaleGui.get(15),
				this.yPosition + ScaleGui.get(54), ScaleGui.get(2),
				0xFFFFFF);
		if (!warp.getWarpType().contains(WarpType.PRIVATE)) {
			GuiUtils.drawImageNew(WarpResources.viewicon, this.xPosition + ScaleGui.get(922),
					this.yPosition + ScaleGui.get(29), ScaleGui.get(37),
					ScaleGui.get(25), 1.0);
			font = FontAPI.getFontContainer(ResourceVariables.sansBold, 24);
			GuiDrawUtils.drawStringNoScaleGui(font, warp.getView() + "", this.xPosition + ScaleGui.get(972),
					this.yPosition + ScaleGui.get(28), ScaleGui.get(2),
					0xFFFFFF);
		}
		// Buttons are drawn last so they sit above the card.
		drawButtons(mouseX, mouseY, particleTicks);
	}

	/**
	 * DES needs an 8-byte key, so only the first 8 bytes of the MD5 digest are kept.
	 */
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public WarpClient getWarp() {
		return warp;
	}

	protected void actionPerformed(GuiButtonNew button) {
	}

	public GuiWarpScreen(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/**
	 * Positions are absolute, base plus offset rather than cumulative, so repeating a call with
	 * the same value changes nothing. Only GuiButtonAdvanced buttons move.
	 */
	public void setScrollY(float scrollY) {
		for (Object element : buttonList) {
			GuiButtonNew button = (GuiButtonNew) element;
			if (button instanceof GuiButtonAdvanced) {
				button.yPosition = ((GuiButtonAdvanced) button).yBase + scrollY;
			}
		}
		this.yPosition = getYBase() + scrollY;
	}

	public void setGuiWarp(GuiWarp gui) {
		guiWarp = gui;
	}

}
