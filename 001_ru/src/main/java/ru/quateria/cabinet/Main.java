/*
 * Forge mod entry point that decodes its version, mod ID, name and logger name from a string table
 * when the class loads. It forwards each lifecycle event to the side-specific proxy and registers
 * the GUI handler. The static initializer fills the integer table, then the string table, then the
 * constants, since each step indexes the one before. During loading, preInit hands the event to
 * the proxy and then creates the logger, Init calls the proxy and registers GuiHandler, and
 * postInit calls the proxy.
 */
package ru.quateria.cabinet;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.quateria.cabinet.common.CommonProxy;

@Mod(
        modid = "cabinet",
        name = "cabinet",
        version = "1.1.1"
)
public class Main   {
    public static final String MODNAME;
    private static String[] strings;
    /**
     * isClient and isServer are read from the FML side when the mod instance is constructed, not
     * when the class loads.
     */
    private boolean isClient = FMLCommonHandler.instance().getSide().isClient();
    public static Logger logger;
    @Mod.Instance("cabinet")
    public static Main Instance;
    private boolean isServer = FMLCommonHandler.instance().getSide().isServer();
    public static final String MODID;
    private static int[] ints;
    @SidedProxy(serverSide = "ru.quateria.cabinet.common.CommonProxy", clientSide = "ru.quateria.cabinet.client.ClientProxy")
    public static CommonProxy proxy;
    public static boolean WORKSPACE;
    public static final String VERSION;

    static   {
        initIntTable();
        initStringTable();
        VERSION = strings[ints[1]];
        MODID = strings[ints[2]];
        MODNAME = strings[ints[3]];
        // WORKSPACE is true because ints[1] holds 1.
        WORKSPACE = ints[1] != 0;
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at its position
     * modulo the key length. For example, a 3-character key is applied as key[0], key[1], key[2],
     * key[0] and so on across the data.
     */
    private static String decodeXor(String encodedData, String key)   {
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[]  array = key.toCharArray();
        int i = ints[0];
        char[] arrayOfChar = encodedData.toCharArray();
        int j = arrayOfChar.length;
        int k = ints[0];
        while (isLess(k, j)) {
            char ch = arrayOfChar[k];
            builder.append((char) (ch ^ array[i % array.length]));
            "".length();
            ++i;
            ++k;
            "".length();
            if ("   ".length() == -" ".length()) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static void initStringTable() {
        // The table is sized by ints[4]. Slot ints[0] holds the logger name, decoded by XOR. The
        // slots at ints[1], ints[2] and ints[3] hold the version, mod ID and name, decrypted with
        // DES.
        strings = new String[ints[4]];
        strings[ints[0]] = decodeXor("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = decryptDes("", "");
        strings[ints[3]] = decryptDes("", "");
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    @Mod.EventHandler
    public void Init(FMLInitializationEvent event)   {
        proxy.Init();
        // Binds GuiHandler to this mod instance, so GUI open requests made under this mod are
        // routed to its client and server methods.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, GuiHandler.getInstance());
        if (isNonZero(isClient ? 1 : 0)) {

        }
    }

    private static String decryptDes(String encryptedData, String key)
    {
        try
        {
            // The key digest is truncated by Arrays.copyOf to ints[5] bytes to form the DES key. A
            // failure anywhere in this block prints the trace and returns null.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)   {
        if (isNonZero(isClient ? 1 : 0)) {

        }
        proxy.postInit();
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e)   {
        proxy.preInit(e);
        // Main.logger is set only after proxy.preInit returns, named from string slot ints[0].
        Main.logger = LogManager.getLogger(strings[ints[0]]);
        if (isNonZero(isClient ? 1 : 0)) {

        }
    }

    private static boolean isLess(int i, int j) {
        return i < j;
    }

    private static void initIntTable() {
        ints = new int[6];
        ints[0] = (0xf1 ^ 0xc5 ^ (0x9d ^ 0xb8)) & (78 + 22 - -61 + 20 ^ 82 + 43 - 31 + 70 ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 14 + 77 - -22 + 29 ^ 12 + 28 - -55 + 43;
        ints[5] = 176 ^ 184;
    }
}
