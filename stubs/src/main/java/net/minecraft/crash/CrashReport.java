// A stand-in for Minecraft 1.7.10: net.minecraft.crash.CrashReport, a crash's cause and its details.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<>();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public static CrashReport func_85055_a(Throwable cause, String description) {
        return new CrashReport(description, cause);
    }

    public CrashReportCategory func_85058_a(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }

    public Throwable func_71505_b() {
        return cause;
    }

    @Override
    public String toString() {
        return description + ": " + cause + " " + categories;
    }
}
