// A stand-in for Minecraft 1.7.10: net.minecraft.crash.CrashReportCategory. Only the members the cabinet mod calls.
package net.minecraft.crash;

public class CrashReportCategory {
}
