/*
 * Forge mod entry point that hands each lifecycle phase to the sided proxy and registers the GUI
 * handler. The proxy field is filled by side: ClientProxy on the client, CommonProxy on the
 * server. preInit runs the proxy first, then creates the logger and logs the workspace flag; Init
 * runs the proxy and then registers GuiHandler; postInit runs the proxy last.
 */
package ru.quateria.cabinet;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.launchwrapper.Launch;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.quateria.cabinet.common.CommonProxy;

@Mod(modid = "cabinet", name = "cabinet", version = "1.1.1")
public class Main {
	
	@Mod.Instance("cabinet")
    public static Main Instance;
	
	@SidedProxy(clientSide = "ru.quateria.cabinet.client.ClientProxy", serverSide = "ru.quateria.cabinet.common.CommonProxy")
    public static CommonProxy proxy;	
	
    /**
     * Read once when the mod instance is built, from the side FML reports.
     */
    private boolean isClient = FMLCommonHandler.instance().getSide().isClient();
    private boolean isServer = FMLCommonHandler.instance().getSide().isServer();
	
    public static final String MODID = "cabinet";
    public static final String MODNAME = "cabinet";
    public static final String VERSION = "1.1.1";
    public static Logger logger;
    /**
     * Computed a single time during class initialization, from the launcher blackboard.
     */
    public static final boolean WORKSPACE = isWorkspaceEnvironment();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event){
       proxy.preInit(event);
       // The logger is assigned only after proxy.preInit returns, so proxy code that reads
       // Main.logger during preInit finds it null.
       logger = LogManager.getLogger(MODID);
       logger.info("Cabinet workspace mode: {}", WORKSPACE);

        if (isClient) {
        }
    }

    @Mod.EventHandler
    public void Init(FMLInitializationEvent event){
       proxy.Init();
        // Passing this mod instance ties GUI ids opened for this mod to GuiHandler.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, GuiHandler.getInstance());
        if (isClient) {
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        if (isClient) {
        }
        proxy.postInit();
    }

    // True when running from a deobfuscated development workspace
    private static boolean isWorkspaceEnvironment() {
        final Object value = Launch.blackboard.get("fml.deobfuscatedEnvironment");
        // A missing key or a non-Boolean value both yield false.
        return (value instanceof Boolean) && ((Boolean)value).booleanValue();
    }

}
