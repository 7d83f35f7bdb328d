/*
 * Shows a modal panel to confirm buying a group. The player picks a count from 1 to 12 with two
 * arrow buttons, sees the unit cost and the total cost, then confirms or cancels. The target group
 * must be supplied through setGroup before the panel is shown, because drawing and the buy action
 * both read it. Confirming hides the panel and sends a PacketBuyGroup carrying the group's system
 * name and the chosen count to the server. Display strings come from a static table that three
 * decoding helpers fill once.
 */
package ru.quateria.cabinet.group.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.group.Group;
import ru.quateria.cabinet.group.packet.PacketBuyGroup;
import ru.quateria.cabinet.gui.GuiButtonAnim;

public class GuiConfirmGroup extends GuiModule {

	// Texts are stored encoded and decoded once when the class is loaded
	private static String[] labels;

	private Group group;
	/**
	 * Chosen count; the arrow buttons keep it between 1 and 12.
	 */
	private int amount = 1;

	static {
		initLabels();
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Reset on each init, so a reopened panel starts from a count of one rather than the last
		// choice.
		amount = 1;
		
		GuiButtonAnim left = new GuiButtonAnim(0, getX() + ScaleGui.get(437), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), labels[0]);
		left.setColorBackground(0x192B62);
		left.setAnimColor(0x26408E);
		left.setOnPress(e -> {
			// Skips any step that would reach zero, so the count never drops below 1; at 1, 1 - 1
			// == 0 and nothing changes.
			if(amount - 1 != 0) amount -= 1;
		});
		this.field_146292_n.add(left);
		
		GuiButtonAnim right = new GuiButtonAnim(0, getX() + ScaleGui.get(537), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), labels[1]);
		right.setColorBackground(0x192B62);
		right.setAnimColor(0x26408E);
		right.setOnPress(e -> {
			// Skips any step that would reach 13, so 12 is the highest count; at 12 a press leaves
			// it unchanged.
			if(amount + 1 != 13) amount += 1;
		});
		this.field_146292_n.add(right);
		
		GuiButtonAnim buy = new GuiButtonAnim(0, getX() + ScaleGui.get(59), getY() + ScaleGui.get(365), ScaleGui.get(265), ScaleGui.get(55), labels[2]);
		buy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
		buy.setColorBackground(0x192B62);
		buy.setAnimColor(0x26408E);
		buy.setColorText(0xFFFFFF);
		buy.setOnPress(e -> {
			// The panel is hidden before the packet goes out, and nothing here waits for or checks
			// a reply.
			setActive(false);
			new PacketBuyGroup(group.getSystemName(), amount).sendToServer();
		});
		this.field_146292_n.add(buy);
		
		GuiButtonAnim cancel = new GuiButtonAnim(0, getX() + ScaleGui.get(338), getY() + ScaleGui.get(365), ScaleGui.get(214), ScaleGui.get(55), labels[3]);
		cancel.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
		cancel.setColorBackground(0x192B62);
		cancel.setAnimColor(0x26408E);
		cancel.setColorText(0xFFFFFF);
		cancel.setOnPress(e -> {
			setActive(false);
		});
		this.field_146292_n.add(cancel);
	}
	
	@Override
	public void func_73869_a(char typedChar, int keyCode) {
		// Key code 1 is Escape in the LWJGL keyboard codes; other keys are ignored because super
		// is not called.
		if(keyCode == 1) {
			setActive(false);
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// Dims the whole parent screen with 70 percent black behind the panel.
		GuiUtils.drawRectS(0, 0, field_146294_l, field_146295_m, 0x000000, 0.7f);
		
		GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x192B62, 1F);
		// Filling one pixel inside the outer rectangle leaves a one-pixel border in the lighter
		// colour.
		GuiUtils.drawRectS(getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, 0x101E48, 1F);
		
		GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 31), labels[4], getX() + (getWidthTemp() / 2), getY() + ScaleGui.get(26), 1, 16777215);
		
		GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(113), getY() + ScaleGui.get(70), ScaleGui.get(383), 1, 1);
		
		GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(117), ScaleGui.get(550), 1, 1);
		
		GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), labels[5], getX() + ScaleGui.get(30), getY() + ScaleGui.get(127), 1, 16777215);
		
		GuiUtils.drawItemStackIntoGUINew(new ItemStack(Items.field_151122_aG), getX() + ScaleGui.get(30), getY() + ScaleGui.get(165), ScaleGui.get(3.0F));
		GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), group.getDisplayName(), getX() + ScaleGui.get(90), getY() + ScaleGui.get(176), 1, 16777215);
		
		GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), group.getMonthCost() + labels[6], getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(176), 1, 0xF0C000);
		GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(172), ScaleGui.get(31), ScaleGui.get(30), 1);
		
		GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), labels[7], getX() + ScaleGui.get(30), getY() + ScaleGui.get(252), 1, 16777215);
		
		GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 26), amount + "", getX() + ScaleGui.get(507), getY() + ScaleGui.get(250), 1, 16777215);
		
		GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(298), ScaleGui.get(550), 1, 1);
		
		GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), labels[8],getX() + ScaleGui.get(30), getY() + ScaleGui.get(312), 1, 16777215);
		// The total is the monthly cost times the chosen count; for example, a cost of 50 with
		// amount 3 shows 150.
		GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), (group.getMonthCost() * amount) + labels[9], getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(315), 1, 0xF0C000);
		GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(311), ScaleGui.get(31), ScaleGui.get(30), 1);
		
		// Buttons are drawn after the text but before the two images below, so those images stay
		// visible on top of the left and right buttons.
		super.drawButtons(mouseX, mouseY, partialTicks);
		
		// These images fall inside the left and right button bounds, which span 437 to 480 and 537
		// to 580 before scaling.
		GuiUtils.drawImageNew(ResourceVariables.vector1, getX() + ScaleGui.get(450), getY() + ScaleGui.get(265), ScaleGui.get(17), ScaleGui.get(3), 1);
		GuiUtils.drawImageNew(ResourceVariables.vector2, getX() + ScaleGui.get(550), getY() + ScaleGui.get(257), ScaleGui.get(17), ScaleGui.get(17), 1);
	}
	
	public Group getGroup() {
		return group;
	}

	/**
	 * Must be called before the panel is drawn or the buy button is pressed, since both
	 * dereference the group.
	 */
	public void setGroup(Group group) {
		this.group = group;
	}

	public GuiConfirmGroup(GuiScreen parent, float x, float y, float width, float height) {
		super(parent, x, y, width, height);
	}

	private static void initLabels() {
		// Ten slots, matching indices 0 to 9 used by the buttons and by func_73863_a.
		labels = new String[10];
		labels[0] = decodeDes("", "");
		labels[1] = decodeCipher("", "");
		labels[2] = decodeXor("", "");
		labels[3] = decodeDes("", "");
		labels[4] = decodeDes("", "");
		labels[5] = decodeCipher("", "");
		labels[6] = decodeCipher("", "");
		labels[7] = decodeXor("", "");
		labels[8] = decodeDes("", "");
		labels[9] = decodeDes("", "");
	}

	/**
	 * Base64-decodes the text, then XORs each character with the key character at the same
	 * position modulo the key length, so the key repeats; with a 3-character key, the fourth
	 * character uses key character 0 again.
	 */
	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}

	/**
	 * Hashes the key, keeps the first 8 bytes of the digest as a DES key and decrypts the Base64
	 * payload as UTF-8 text. Any exception prints its stack trace and returns null, and that null
	 * is stored in labels as is.
	 */
	private static String decodeDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same flow as decodeDes, except that the whole digest becomes the key instead of an 8-byte
	 * prefix; a failure likewise prints the trace and yields null.
	 */
	private static String decodeCipher(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
