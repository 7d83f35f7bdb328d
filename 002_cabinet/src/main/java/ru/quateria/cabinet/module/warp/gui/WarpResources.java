/*
 * Constant texture locations for the warp GUI, all in the cabinet resource domain under
 * textures/gui/warp/. Creating a ResourceLocation only names the file and does not load it.
 */
package ru.quateria.cabinet.module.warp.gui;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

public class WarpResources {

    public static final ResourceLocation buttonplayer_normal = new ResourceLocation("cabinet", "textures/gui/warp/playeraddnormal.png");
    @PreLoadableResource
    public static final ResourceLocation buttonplayerremove_normal = new ResourceLocation("cabinet", "textures/gui/warp/playerremovenormal.png");
    @PreLoadableResource
    public static final ResourceLocation setting_normal = new ResourceLocation("cabinet", "textures/gui/warp/setting.png");
    @PreLoadableResource
    public static final ResourceLocation all_normal = new ResourceLocation("cabinet", "textures/gui/warp/all.png");
    @PreLoadableResource
    public static final ResourceLocation farm_normal = new ResourceLocation("cabinet", "textures/gui/warp/farm.png");
    @PreLoadableResource
    public static final ResourceLocation ivent_normal = new ResourceLocation("cabinet", "textures/gui/warp/event.png");
    @PreLoadableResource
    public static final ResourceLocation private_normal = new ResourceLocation("cabinet", "textures/gui/warp/priv.png");
    @PreLoadableResource
    public static final ResourceLocation pvp_normal = new ResourceLocation("cabinet", "textures/gui/warp/pvp.png");
    @PreLoadableResource
    public static final ResourceLocation shop_normal = new ResourceLocation("cabinet", "textures/gui/warp/shop.png");
    /**
     * Used by GuiWarpScreen as the texture of the add-member button on private warps.
     */
    @PreLoadableResource
    public static final ResourceLocation warpAddPlayer = new ResourceLocation("cabinet", "textures/gui/warp/adduser.png");
    /**
     * Eye icon that GuiWarpScreen draws beside a non-private warp's view count.
     */
    @PreLoadableResource
    public static final ResourceLocation viewicon = new ResourceLocation("cabinet", "textures/gui/warp/glaz.png");
}
