/*
 * Client-side record of one warp point: id, name, a set of warp types, owner, a public-access
 * flag, coordinates, an integer view value and a set of member names. Instances come either from
 * the full constructor or from the empty one followed by setters. change copies only name, types
 * and access from another instance, leaving position, owner, members and view as they were.
 * getResourceLocation maps the type set to GUI textures, and the two isMember overloads test a
 * player or a name against owner and members.
 */
package ru.quateria.cabinet.warp.data;

import java.util.ArrayList;
import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.quateria.cabinet.warp.gui.WarpResources;

public class WarpClient {

    private int id;
    private String name;
    /**
     * Starts empty so an instance made by the no-argument constructor can be iterated before
     * setWarpType is called.
     */
    private HashSet<WarpType> warpType = new HashSet<WarpType>();
    private String owner;
    private boolean access;
    private double x;
    private double y;
    private double z;
    private int view = 0;
    private HashSet<String> members = new HashSet<String>();

    public void setView(int view) {
        this.view = view;
    }

    public int getView() {
        return view;
    }

    public int getId() {
        return id;
    }

    public double getX() {
        return x;
    }

    public HashSet<String> getMembers() {
        return members;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Builds a new list on each call, adding one texture per type in the set in HashSet iteration
     * order, which is not fixed. A type with no case here adds nothing, and an empty set gives an
     * empty list.
     */
    public ArrayList<ResourceLocation> getResourceLocation() {
        ArrayList<ResourceLocation> resourceLocations = new ArrayList<>();
        for (WarpType type : warpType)
            switch (type) {
                case KA4: {
                    resourceLocations.add(WarpResources.farm_normal);
                    break;
                }
                case SHOP: {
                    resourceLocations.add(WarpResources.shop_normal);
                    break;
                }
                case PRIVATE: {
                    resourceLocations.add(WarpResources.private_normal);
                    break;
                }
                case PVP: {
                    resourceLocations.add(WarpResources.pvp_normal);
                    break;
                }
                case EVENT: {
                    resourceLocations.add(WarpResources.ivent_normal);
                    break;
                }
            }
        return resourceLocations;
    }

    public HashSet<WarpType> getWarpType() {
        return warpType;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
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

    public boolean isAccess() {
        return access;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public void setWarpType(HashSet<WarpType> warpType) {
        this.warpType = warpType;
    }


    /**
     * Takes the other instance's set itself, not a copy, so both warps then share one HashSet and
     * a later edit through either is seen by both.
     */
    public void change(WarpClient client) {
        this.name = client.getName();
        this.warpType = client.getWarpType();
        this.access = client.isAccess();
    }

    public void setMembers(HashSet<String> members) {
        this.members = members;
    }

    /**
     * Keeps the given sets by reference; a null warpType or members makes getResourceLocation or
     * isMember throw NullPointerException later.
     */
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
     * Owner and listed members always pass; anyone else passes only when access is true. For
     * example, with owner A, members {B} and access false, player C is refused, but with access
     * true C is accepted.
     */
    public boolean isMember(EntityPlayer player) {
        if(player.func_70005_c_().equals(owner))
            return true;
        if(members.contains(player.func_70005_c_()))
            return true;
        return access;
    }

    /**
     * Unlike the player overload, this ignores the access flag, so a non-member name gets false
     * even on a public warp; a null name throws NullPointerException.
     */
    public boolean isMember(String name) {
        if(name.equals(owner))
            return true;
        if(members.contains(name))
            return true;
        return false;
    }

    public WarpClient(){}
}
