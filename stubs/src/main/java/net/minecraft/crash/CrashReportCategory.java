// A stand-in for Minecraft 1.7.10: net.minecraft.crash.CrashReportCategory, named details of a crash.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
    private final String name;
    private final Map<String, Object> details = new LinkedHashMap<>();

    public CrashReportCategory(String name) {
        this.name = name;
    }

    public void func_71507_a(String key, Object value) {
        details.put(key, value);
    }

    public static String func_85074_a(double x, double y, double z) {
        return String.format("%.2f,%.2f,%.2f", x, y, z);
    }

    @Override
    public String toString() {
        return "-- " + name + " --\n" + details;
    }
}
