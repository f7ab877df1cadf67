package com.pelrorio.youtu.me.bean;

import io.realm.RealmObject;

/**
 * The comment a comment notice is about: who sent it and on which course message.
 */
public class CommentInfo extends RealmObject {
    private String sendUserName;
    private String messageID;

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }
}
