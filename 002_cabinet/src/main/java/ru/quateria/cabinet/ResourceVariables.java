/*
 * Static table of texture and font ResourceLocations for the cabinet screens. Each one sits in the
 * cabinet namespace under textures/gui or fonts. The class carries the PreLoadableResource
 * annotation, and a few fields carry it again on their own.
 */
package ru.quateria.cabinet;

import static ru.quateria.cabinet.Main.MODID;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

@PreLoadableResource
public class ResourceVariables {

	/**
	 * Each location joins the namespace and a path under the mod's asset root, so avatar resolves
	 * to cabinet:textures/gui/avatar.png. The string must match the asset file exactly, including
	 * case.
	 */
	public static final ResourceLocation avatar = 
			new ResourceLocation(MODID, "textures/gui/avatar.png");
	
	public static final ResourceLocation battlepass = 
			new ResourceLocation(MODID, "textures/gui/battlepass.png");
	
	public static final ResourceLocation casetext = 
			new ResourceLocation(MODID, "textures/gui/casetext.png");	
	
	public static final ResourceLocation copy = 
			new ResourceLocation(MODID, "textures/gui/copy.png");	
	
	public static final ResourceLocation discord = 
			new ResourceLocation(MODID, "textures/gui/discord.png");	
	

	public static final ResourceLocation storage = 
			new ResourceLocation(MODID, "textures/gui/storage.png");	
	
	public static final ResourceLocation exit = 
			new ResourceLocation(MODID, "textures/gui/exit.png");	
	
	public static final ResourceLocation exitbutton = 
			new ResourceLocation(MODID, "textures/gui/exitbutton.png");
	
	public static final ResourceLocation glavtext = 
			new ResourceLocation(MODID, "textures/gui/glavtext.png");
	
	public static final ResourceLocation golos = 
			new ResourceLocation(MODID, "textures/gui/golos.png");
	
	public static final ResourceLocation guide = 
			new ResourceLocation(MODID, "textures/gui/guide.png");
	
	public static final ResourceLocation kittext = 
			new ResourceLocation(MODID, "textures/gui/kittext.png");
	
	public static final ResourceLocation kvesti = 
			new ResourceLocation(MODID, "textures/gui/kvesti.png");
	
	public static final ResourceLocation logo = 
			new ResourceLocation(MODID, "textures/gui/logo.png");
	
	public static final ResourceLocation privtext = 
			new ResourceLocation(MODID, "textures/gui/privtext.png");
	
	public static final ResourceLocation report = 
			new ResourceLocation(MODID, "textures/gui/report.png");
	
	public static final ResourceLocation setting = 
			new ResourceLocation(MODID, "textures/gui/setting.png");	
	
	public static final ResourceLocation shoptext = 
			new ResourceLocation(MODID, "textures/gui/shoptext.png");
	
	public static final ResourceLocation warptext = 
			new ResourceLocation(MODID, "textures/gui/warptext.png");
	
	/**
	 * The field name and the file name differ here: calendar points to kalendar.png. Renaming the
	 * asset means editing this string, not the field.
	 */
	public static final ResourceLocation calendar = 
			new ResourceLocation(MODID, "textures/gui/kalendar.png");
	
	/**
	 * The four rarity icons are the numbered files 1 to 4, and the number rises with the tier
	 * named in the field: common is 1 and legend is 4.
	 */
	public static final ResourceLocation rarityCommon = new ResourceLocation(MODID, "textures/gui/cases/gui/rarity/1.png");
	public static final ResourceLocation rarityRare = new ResourceLocation(MODID, "textures/gui/cases/gui/rarity/2.png");
	public static final ResourceLocation rarityEpic = new ResourceLocation(MODID, "textures/gui/cases/gui/rarity/3.png");
	public static final ResourceLocation rarityLegend = new ResourceLocation(MODID, "textures/gui/cases/gui/rarity/4.png");
	
	/**
	 * Annotated on its own as well as through the class; the path goes into the cases/gui
	 * subfolder rather than the flat textures/gui folder.
	 */
	@PreLoadableResource
	public static final ResourceLocation openningBorder = new ResourceLocation(MODID, "textures/gui/cases/gui/opening_border.png");
	
	public static final ResourceLocation vector = 
			new ResourceLocation(MODID, "textures/gui/vector.png");
	
	/**
	 * File names stay lower case even where the field is camel case: vectorMinus loads
	 * vectorminus.png.
	 */
	public static final ResourceLocation vectorMinus = 
			new ResourceLocation(MODID, "textures/gui/vectorminus.png");	
	
	public static final ResourceLocation vector1 = 
			new ResourceLocation(MODID, "textures/gui/vector1.png");
	
	public static final ResourceLocation vector2 = 
			new ResourceLocation(MODID, "textures/gui/vector2.png");
	
	

	
	/**
	 * These two point to TrueType font files, not textures. They are still plain
	 * ResourceLocations, so they resolve from the same asset root.
	 */
	public static final ResourceLocation sansBold = new ResourceLocation(MODID, "fonts/PFBeauSansPro-Bold.ttf");
	public static final ResourceLocation sansRegular = new ResourceLocation(MODID, "fonts/PFBeauSansPro-Regular.ttf");
	/**
	 * Two states of the shop slider button: one for active and one for disabled, both under
	 * textures/gui/shop.
	 */
	public static final ResourceLocation button_slider_active = new ResourceLocation(MODID, "textures/gui/shop/button_slider_active.png");
    public static final ResourceLocation button_slider_disable = new ResourceLocation(MODID, "textures/gui/shop/button_slider_disable.png");

	
	/**
	 * The two currency icons each carry the annotation individually.
	 */
	@PreLoadableResource
	public static final ResourceLocation iconAlaCoin = new ResourceLocation(MODID, "textures/gui/alacoin.png");
	@PreLoadableResource
	public static final ResourceLocation iconGameMoney = new ResourceLocation(MODID, "textures/gui/gamemoney.png");
}
