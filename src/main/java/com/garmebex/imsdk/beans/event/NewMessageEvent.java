/*
 * Carries a single BaseMessage as the payload of an event; the constructor and the setter both
 * just store the reference.
 */
package com.garmebex.imsdk.beans.event;

import com.garmebex.imsdk.beans.message.BaseMessage;

public class NewMessageEvent {
    public BaseMessage baseMessage;

    public NewMessageEvent(BaseMessage baseMessage) {
        this.baseMessage = baseMessage;
    }

    public BaseMessage getBaseMessage() {
        return baseMessage;
    }

    public void setBaseMessage(BaseMessage baseMessage) {
        this.baseMessage = baseMessage;
    }
}
