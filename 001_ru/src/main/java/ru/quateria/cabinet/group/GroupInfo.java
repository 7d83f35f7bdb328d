/*
 * Pairs an info string with a description string, and can be built empty and filled through
 * setters or set in one constructor call.
 */
package ru.quateria.cabinet.group;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class GroupInfo {

    private String info;
    private String desc;

    public String getInfo() {
        return info;
    }

    public GroupInfo() {
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public GroupInfo(String info, String desc) {
        this.info = info;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
