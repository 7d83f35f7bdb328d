// A stand-in for Minecraft 1.7.10: net.minecraft.util.ReportedException, an exception carrying a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException {
    public ReportedException(CrashReport report) {
        super(report.toString(), report.func_71505_b());
    }
}
