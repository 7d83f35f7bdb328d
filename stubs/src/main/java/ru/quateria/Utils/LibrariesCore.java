// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.LibrariesCore, the library's core.
// The start of the library is LibrariesCore.start(String... packagesToScan), which the host stand-in calls after the
// mod's init events: it scans the classpath (directories and jars) for the classes in those packages and
//  - puts a new instance of each class marked @RegistryEvent on the FML event bus;
//  - loads the textures named by the static ResourceLocation fields of each class marked @PreLoadableResource and by
//    each static field so marked, through the TextureManager (a missing one is logged there).
// Only the members the cabinet mod calls, plus start.
package ru.quateria.Utils;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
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
        for (String className : findClasses(packagesToScan)) {
            Class<?> type;
            try {
                type = Class.forName(className, false, LibrariesCore.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            if (type.isAnnotationPresent(RegistryEvent.class)) {
                register(type);
            }
            preload(type);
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

    /** The names of the classes in the packages (and below), from the classpath's directories and jars. */
    private static List<String> findClasses(String... packages) {
        List<String> names = new ArrayList<>();
        for (String pkg : packages) {
            String path = pkg.replace('.', '/');
            try {
                for (URL url : Collections.list(LibrariesCore.class.getClassLoader().getResources(path))) {
                    if ("jar".equals(url.getProtocol())) {
                        JarURLConnection connection = (JarURLConnection) url.openConnection();
                        connection.setUseCaches(false);
                        for (JarEntry entry : Collections.list(connection.getJarFile().entries())) {
                            addClass(names, entry.getName(), path);
                        }
                    } else if ("file".equals(url.getProtocol())) {
                        Path root = Paths.get(url.toURI());
                        try (Stream<Path> files = Files.walk(root)) {
                            files.forEach(f -> addClass(names, path + "/" + root.relativize(f).toString().replace('\\', '/'), path));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                LOGGER.error("Cannot scan the package {}", pkg, e);
            }
        }
        return names;
    }

    private static void addClass(List<String> names, String entry, String path) {
        if (entry.startsWith(path + "/") && entry.endsWith(".class")) {
            names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
        }
    }
}
