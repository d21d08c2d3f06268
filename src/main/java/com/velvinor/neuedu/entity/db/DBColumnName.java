/*
 * Names the columns that DBOpenHelper uses to build the chat tables and that DBCache uses to query
 * them; both classes implement this interface so they can use the names without qualification.
 */
package com.velvinor.neuedu.entity.db;

/**
 * 数据库列名维护
 */
public interface DBColumnName {

    // 聊天信息
    public static final String CHAT_MESSAGE = "message";// 消息
    public static final String CHAT_FROM_ID = "fromId";// 发送者id
    public static final String CHAT_FROM_NAME = "fromName";// 发送者名字
    public static final String CHAT_FROM_HEADPATH = "fromHeadpath";// 发送者头像
    public static final String CHAT_TO_ID = "toId";// 接收者id
    public static final String CHAT_TIME = "time";// 消息时间
    public static final String CHAT_PHOTO_URL = "photoURL";// 图片地址
    public static final String CHAT_PHOTO_PATH = "photoPath";// 图片路径
    /**
     * Primary key of both tables; DBCache matches it by prefix.
     */
    public static final String CHAT_CHAT_ID = "chatId";//当前会话id
    public static final String CHAT_MESSAGE_TYPE = "messageType";// 消息类型
    public static final String CHAT_PHOTO_STATE = "photoState";// 图片下载状态
    public static final String CHAT_STATE = "state";// 消息状态
    public static final String CHAT_CHAT_TYPE = "chatType";// 聊天方式

    // 聊天未读信息
    public static final String CHAT_UNREAD_COUNT = "unreadCount";// 未读消息数

    /**
     * Columns of the recent-conversation table only; the message table has no such columns.
     */
    public static final String USER_ID = "UserId";// 聊天用户uid
    public static final String USER_NAME = "UserName";// 聊天用户name
}
