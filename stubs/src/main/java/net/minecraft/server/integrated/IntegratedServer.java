// A stand-in for Minecraft 1.7.10: net.minecraft.server.integrated.IntegratedServer, the singleplayer server; only whether it is open to LAN.
package net.minecraft.server.integrated;

public class IntegratedServer {
    private boolean openToLan;

    public boolean func_71344_c() {
        return openToLan;
    }

    public void setOpenToLan(boolean openToLan) {
        this.openToLan = openToLan;
    }
}
