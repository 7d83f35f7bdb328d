/*
 * Builds a Minecraft container that pairs a case inventory grid with the player's main inventory
 * and hotbar, and moves stacks between those regions. The constructor adds the slots in a fixed
 * order: case grid first, then main inventory rows, then hotbar. func_82846_b relies on that
 * order, because it chooses a target slot range by comparing the clicked slot index with
 * lookupConstants[10].
 */
package ru.quateria.cabinet.cases.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.cases.client.CaseClientHandler;

public class ContainerCase extends Container {
	/**
	 * Sized by lookupConstants[0]. This works because the static initializer has already filled
	 * the table before any instance field runs.
	 */
	InventoryCase inventoryFake = new InventoryCase(lookupConstants[0]);
	private EntityPlayer player;
	private String caseName;
	private static int[] lookupConstants;
	static final int epic;
	static final int rare;
	static final int legendary;
	static final int common;

	static {
		// Has to come before the four assignments below, since they read from the table it fills.
		initConstants();
		epic = lookupConstants[13];
		rare = lookupConstants[14];
		legendary = lookupConstants[15];
		common = lookupConstants[1];
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isLess(int i, int i2) {
		return i < i2;
	}

	private static boolean isGreater(int i, int i2) {
		return i > i2;
	}

	public String getCaseName() {
		return caseName;
	}

	@Override
	public final void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
	}

	/**
	 * Returns a copy of the clicked slot's stack, or null when the slot is empty or nothing could
	 * be merged. Slots above lookupConstants[10] merge into the range lookupConstants[1] to
	 * lookupConstants[0]. The others merge into lookupConstants[0] to lookupConstants[11] with the
	 * reverse flag set, because lookupConstants[12] is 1.
	 */
	public final ItemStack func_82846_b(EntityPlayer player, int slot) {
		ItemStack itemstack = null;
		Slot slot2 = (Slot) field_75151_b.get(slot);
		if (isNotNull(slot2) && isNonZero(slot2.func_75216_d() ? 1 : 0)) {
			ItemStack itemstack1 = slot2.func_75211_c();
			itemstack = itemstack1.func_77946_l();
			if (isGreater(slot, lookupConstants[10])) {
				if (isZero(this.func_75135_a(itemstack1, lookupConstants[1], lookupConstants[0], lookupConstants[1] != 0) ? 1 : 0)) return null;
			} else {
				if (isZero(this.func_75135_a(itemstack1, lookupConstants[0], lookupConstants[11], lookupConstants[12] != 0) ? 1 : 0)) return null;
			}
			// A fully moved stack leaves the slot cleared. A partly moved one keeps the rest, and
			// the slot is only marked as changed.
			if (isZero(itemstack1.field_77994_a)) {
				slot2.func_75215_d(null);
			} else slot2.func_75218_e();
		}
		return itemstack;
	}

	/**
	 * Whether the player may keep using the container is left entirely to the case inventory.
	 */
	public final boolean func_75145_c(EntityPlayer player) {
		return inventoryFake.func_70300_a(player);
	}

	private static void initConstants() {
		lookupConstants = new int[16];

		lookupConstants[0] = 127 + 20 - 132 + 133 + (36 + 185 - 73 + 58) - (164 + 38 - 113 + 121) + (0xee ^ 0x8d);
		lookupConstants[1] = (0x31 ^ 0x70) & ~(0x11 ^ 0x50);
		lookupConstants[2] = 0x31 ^ 0x35 ^ (0x38 ^ 0x35);
		lookupConstants[3] = 0x68 ^ 0x7c ^ (0x41 ^ 0x4e);
		lookupConstants[4] = 0xbc ^ 0xb4;
		lookupConstants[5] = 0xb9 ^ 0xab;
		lookupConstants[6] = 3;
		lookupConstants[7] = (0x70 ^ 0x2e) + (41 + 83 - -30 + 6) - (195 + 151 - 247 + 133) + (138 + 44 - 89 + 55);
		lookupConstants[8] = 136 + 193 - 274 + 139;
		lookupConstants[9] = 100 + 85 - 67 + 12 + 2 - -(0xe6 ^ 0xa2) + (2 ^ 0x36);
		lookupConstants[10] = 125 + 31 - 76 + 134 + (42 + 82 - 69 + 78) - (0x34 ^ 0x5a) + (0xad ^ 0xa8);
		lookupConstants[11] = ~0x28e0 & 0x29f7;
		lookupConstants[12] = 1;
		lookupConstants[13] = (0x55 ^ 0x4e) + (0x57 ^ 0x3d) - (0xc2 ^ 0x8e) + (0x7a ^ 0x34);
		lookupConstants[14] = 0x6b ^ 8 ^ (0x81 ^ 0xb3);
		lookupConstants[15] = (0x2a ^ 0x17) + (0xe4 ^ 0xc0) - (0x7f ^ 0x3a) + (86 + 8 - 60 + 127);
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	public ContainerCase(InventoryPlayer inventoryPlayer) {
		this.player = inventoryPlayer.field_70458_d;
		inventoryPlayer.func_70448_g();
		// caseName is set only in the branch taken when field_72995_K is true, where it is copied
		// from CaseClientHandler.caseNameEditor. Otherwise it stays null.
		if (isZero(player.field_70170_p.field_72995_K ? 1 : 0)) {
			Invoke.server(() -> {});
		} else Invoke.client(() -> caseName = CaseClientHandler.caseNameEditor);

		Invoke.server(() -> {});

		// case inventory grid
		for(int row = lookupConstants[1]; isLess(row, lookupConstants[2]); row++) {
			for(int column = lookupConstants[1]; isLess(column, lookupConstants[3]); column++) {
				// Slots are numbered row by row, so index = row * lookupConstants[3] + column.
				// Both axes use lookupConstants[5] as the spacing.
				this.func_75146_a(new Slot(this.inventoryFake, row * lookupConstants[3] + column, lookupConstants[4] + lookupConstants[5] * column, lookupConstants[5]
						+ lookupConstants[5] * row));
			}
		}
		// player main inventory
		for(int row = lookupConstants[1]; isLess(row, lookupConstants[6]); row++) {
			for(int column = lookupConstants[1]; isLess(column, lookupConstants[2]); column++) {
				// Player indices begin at lookupConstants[2], just past the hotbar indices that
				// the loop below assigns as 0 up to lookupConstants[2] - 1.
				this.func_75146_a(new Slot(inventoryPlayer, lookupConstants[2] + row * lookupConstants[2] + column, lookupConstants[7] + lookupConstants[5] * column, lookupConstants[8] + lookupConstants[5]
						* row));
			}
		}
		// player hotbar
		for(int column = lookupConstants[1]; isLess(column, lookupConstants[2]); column++) {
			// Every hotbar slot shares one fixed y position, lookupConstants[9], and is spaced
			// only along x.
			this.func_75146_a(new Slot(inventoryPlayer, column, lookupConstants[7] + lookupConstants[5] * column, lookupConstants[9]));
		}
	}

	/**
	 * Hands out the container's own inventory field, so changes made through it show up in the
	 * case grid slots.
	 */
	public InventoryCase getInventoryFake() {
		return inventoryFake;
	}
}
