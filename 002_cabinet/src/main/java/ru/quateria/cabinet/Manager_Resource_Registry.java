/*
 * Holds one GUI background texture location in the cabinet namespace, marked with the
 * PreLoadableResource annotation.
 */
package ru.quateria.cabinet;

import static ru.quateria.cabinet.Main.MODID;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

public class Manager_Resource_Registry {

    @PreLoadableResource
    public static final ResourceLocation background = new ResourceLocation(MODID, "textures/gui/background.png");


}
