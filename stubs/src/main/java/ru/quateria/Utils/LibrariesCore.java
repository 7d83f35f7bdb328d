// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.LibrariesCore, the library's core.
// The start of the library is LibrariesCore.start(String... packagesToScan), which the host stand-in calls after the
// mod's init events: it takes the classes in those packages from the classpath (Launch.classesIn, as FML hands
// them to a library) and
//  - puts a new instance of each class marked @RegistryEvent on the FML event bus;
//  - loads the textures named by the static ResourceLocation fields of each class marked @PreLoadableResource and by
//    each static field so marked, through the TextureManager (a missing one is logged there).
// Only the members the cabinet mod calls, plus start.
package ru.quateria.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.FMLCommonHandler;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.Utils.resouces.PreLoadableResource;

public class LibrariesCore {
    public static final LibrariesCore instance = new LibrariesCore();
    private static final Logger LOGGER = LogManager.getLogger("LibrariesCore");

    /** Runs the work on the client thread: now when called on it, else at the client's next tick. */
    public void runUsingMainClientThread(Runnable work) {
        Minecraft mc = Minecraft.func_71410_x();
        if (Thread.currentThread() == mc.clientThread) {
            work.run();
        } else {
            mc.scheduledTasks.add(work);
        }
    }

    /** Registers the @RegistryEvent classes and preloads the @PreLoadableResource textures of the packages. */
    public static void start(String... packagesToScan) {
        for (String pkg : packagesToScan) {
            for (Class<?> type : Launch.classesIn(pkg)) {
                if (type.isAnnotationPresent(RegistryEvent.class)) {
                    register(type);
                }
                preload(type);
            }
        }
    }

    private static void register(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            FMLCommonHandler.instance().bus().register(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            LOGGER.error("Cannot register {} on the event bus", type.getName(), e);
        }
    }

    private static void preload(Class<?> type) {
        boolean wholeClass = type.isAnnotationPresent(PreLoadableResource.class);
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != ResourceLocation.class
                    || !(wholeClass || field.isAnnotationPresent(PreLoadableResource.class))) {
                continue;
            }
            try {
                field.setAccessible(true);
                ResourceLocation location = (ResourceLocation) field.get(null);
                if (location != null && location.func_110623_a().startsWith("textures/")) {
                    Minecraft.func_71410_x().func_110434_K().func_110581_b(location);
                }
            } catch (IllegalAccessException e) {
                LOGGER.error("Cannot read {}.{}", type.getName(), field.getName(), e);
            }
        }
    }
}
