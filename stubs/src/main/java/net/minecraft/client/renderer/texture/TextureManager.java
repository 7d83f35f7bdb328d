// A stand-in for Minecraft 1.7.10: net.minecraft.client.renderer.texture.TextureManager. Nothing is uploaded: a bound texture is looked up
// on the classpath, and one that is missing is logged (and kept in missing).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureManager {
    private static final Logger LOGGER = LogManager.getLogger("TextureManager");
    /** The textures that were bound or loaded and could not be found. */
    public static final Set<ResourceLocation> missing = new LinkedHashSet<>();
    private final Map<ResourceLocation, Boolean> found = new HashMap<>();

    public void func_110577_a(ResourceLocation location) {
        func_110581_b(location);
    }

    /** Loads a texture: true when it is on the classpath. */
    public boolean func_110581_b(ResourceLocation location) {
        return found.computeIfAbsent(location, l -> {
            String path = "/assets/" + l.func_110624_b() + "/" + l.func_110623_a();
            boolean exists = TextureManager.class.getResource(path) != null;
            if (!exists && missing.add(l)) {
                LOGGER.warn("Missing texture {}", l);
            }
            return exists;
        });
    }
}
