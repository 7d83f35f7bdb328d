// A stand-in for Minecraft 1.7.10: net.minecraft.util.ReportedException. Only the members the cabinet mod calls.
package net.minecraft.util;

public class ReportedException {
}
