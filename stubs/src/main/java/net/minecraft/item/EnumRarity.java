// A stand-in for Minecraft 1.7.10: net.minecraft.item.EnumRarity.
package net.minecraft.item;

import net.minecraft.util.EnumChatFormatting;

public enum EnumRarity {
    common(EnumChatFormatting.WHITE);

    public final EnumChatFormatting field_77937_e;

    EnumRarity(EnumChatFormatting color) {
        this.field_77937_e = color;
    }
}
