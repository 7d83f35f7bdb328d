/*
 * Client-side record of one warp: id, name, category set, owner name, open-access flag,
 * coordinates, view count and member names. The isMember overloads decide who counts as a
 * participant, getResourceLocation turns the category set into icons, and change copies the
 * editable fields from another instance. The sets are stored and returned by reference: the
 * constructor, setters and change keep the passed objects, and the getters hand out the live sets.
 */
package ru.quateria.cabinet.module.warp.data;

import java.util.ArrayList;
import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.quateria.cabinet.module.warp.gui.WarpResources;

public class WarpClient {
    private int id;
    private String name;
    private HashSet<WarpType> warpType = new HashSet<>();
    private String owner;
    private boolean access;
    private double x,y,z;
    /**
     * Starts at 0 unless the full constructor or setView sets it.
     */
    private int view = 0;
    private HashSet<String> members = new HashSet<>();

    /**
     * Owner or listed member always passes; anyone else passes only when access is true, so an
     * open warp admits every player.
     */
    public boolean isMember(EntityPlayer playerMP){
        // Compares the string from func_70005_c_() with owner and members; a null owner simply
        // fails the equals check.
        if(playerMP.func_70005_c_().equals(owner)){
            return true;
        }
        if(members.contains(playerMP.func_70005_c_())){
            return true;
        }
        return access;
    }
    /**
     * Unlike the player overload this ignores access, so only the owner or an explicit member
     * returns true; a null argument throws on equals.
     */
    public boolean isMember(String playerMP){
        if(playerMP.equals(owner)){
            return true;
        }
        if(members.contains(playerMP)){
            return true;
        }
        return false;
    }
    /**
     * Adds one icon per category in iteration order of the HashSet, which is unspecified; ALL has
     * no case and adds nothing. Example: {SHOP, PVP} gives a two-element list holding shop_normal
     * and pvp_normal in hash order.
     */
    public ArrayList<ResourceLocation> getResourceLocation(){
        ArrayList<ResourceLocation> list = new ArrayList<>();
        for (WarpType warpType : warpType) {
            switch (warpType){
                case KA4:{
                    list.add(WarpResources.farm_normal);
                    break;
                }
                case SHOP:{
                    list.add(WarpResources.shop_normal);
                    break;
                }
                case PRIVATE:{
                    list.add(WarpResources.private_normal);
                    break;
                }
                case PVP:{
                    list.add(WarpResources.pvp_normal);
                    break;
                }
                case EVENT:{
                    list.add(WarpResources.ivent_normal);
                    break;
                }
            }
        }
        return list;
    }
    /**
     * Only name, category set and access are taken; id, owner, coordinates, view and members stay
     * as they were. The category set is shared with the source afterwards, so changes to one show
     * in the other.
     */
    public void change(WarpClient warpClient){
        this.name = warpClient.getName();
        this.warpType = warpClient.getWarpType();
        this.access = warpClient.isAccess();
    }
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public HashSet<WarpType> getWarpType() {
        return warpType;
    }

    public String getOwner() {
        return owner;
    }

    public boolean isAccess() {
        return access;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getView() {
        return view;
    }

    public HashSet<String> getMembers() {
        return members;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWarpType(HashSet<WarpType> warpType) {
        this.warpType = warpType;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setMembers(HashSet<String> members) {
        this.members = members;
    }

    public WarpClient(int id, String name, HashSet<WarpType> warpType, String owner, boolean access, double x, double y, double z, int view, HashSet<String> members) {
        this.id = id;
        this.name = name;
        this.warpType = warpType;
        this.owner = owner;
        this.access = access;
        this.x = x;
        this.y = y;
        this.z = z;
        this.view = view;
        this.members = members;
    }
    /**
     * Leaves strings null and coordinates 0, while warpType and members remain the empty sets from
     * their initializers.
     */
    public WarpClient(){

    }
}
