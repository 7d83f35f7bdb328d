// A stand-in for Minecraft 1.7.10: net.minecraft.client.resources.I18n. Only the members the cabinet mod calls.
package net.minecraft.client.resources;

public class I18n {
}
