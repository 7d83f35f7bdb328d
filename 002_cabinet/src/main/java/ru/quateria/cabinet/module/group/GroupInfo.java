/*
 * One description line of a group, made of an info string and a description string, filled by the
 * two-argument constructor or by setters.
 */
package ru.quateria.cabinet.module.group;

import ru.quateria.Utils.config.Configurable;

//Строка описания
@Configurable
public class GroupInfo {
    private String info;
    private String desc;

    public String getInfo() {
        return info;
    }

    public String getDesc() {
        return desc;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public GroupInfo(String info, String desc) {
        this.info = info;
        this.desc = desc;
    }

    /**
     * Leaves both strings null until they are set.
     */
    public GroupInfo() {

    }
}
