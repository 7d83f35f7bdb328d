/*
 * Warp categories, each tied to a translation key; getDisplay passes that key to
 * I18n.func_135052_a on every call rather than caching the result.
 */
package ru.quateria.cabinet.module.warp.data;

import net.minecraft.client.resources.I18n;

public enum WarpType {
    PRIVATE("warptype.private.name"),
    SHOP("warptype.shop.name"),
    KA4("warptype.ka4.name"),
    PVP("warptype.pvp.name"),
    EVENT("warptype.event.name"),
    ALL("warptype.all.name")
    ;

    private final String display;

    public String getDisplay() {
        return I18n.func_135052_a(display);
    }

    WarpType(String text) {
        this.display = text;
    }

}
