/*
 * Enum of message kinds, each holding a text; setMessage overwrites the text on the shared
 * constant and returns it for chaining.
 */
package ru.quateria.cabinet.module.warp.data;

public enum MessageType {
    ERROR(""),
    SUCCESS(""),
    TELEPORT(""),
    TELEPORTING("");


    private String message;

    public MessageType setMessage(String message) {
        this.message = message;
        return this;
    }
    MessageType(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
