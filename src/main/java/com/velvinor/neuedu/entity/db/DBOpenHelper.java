/*
 * Creates the SQLite file "neuedu.db" with a chat message table and a recent-conversation table.
 * SQLiteOpenHelper runs onCreate the first time the database is opened, not in the constructor.
 * Raising VERSION makes the next open call onUpgrade.
 */
package com.velvinor.neuedu.entity.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库建表
 * 
 */
public class DBOpenHelper extends SQLiteOpenHelper implements DBColumnName {

	private Context context;
	private final static String DB_NAME = "neuedu.db";// 数据库名称
	/**
	 * SQLiteOpenHelper compares this value with the version stored in the file; a higher value
	 * here triggers onUpgrade on the next open.
	 */
	private final static int VERSION = 1;// 数据库版本
	public static final String TABLE_CHAT_MESSAGE = "ChatMessage";// 聊天消息表
	public static final String TABLE_CHAT_RECENTLY = "ChatRecently";// 最近会话记录表

	// 构造函数
	public DBOpenHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.context = context;
	}

	// 建表
	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		// 聊天记录表
		sb.append("CREATE TABLE ").append(TABLE_CHAT_MESSAGE).append("(");
		// SQLite does not enforce varchar lengths; the declarations only give these columns text
		// affinity.
		sb.append(CHAT_CHAT_ID).append(" varchar(50),");// 聊天主键id
		sb.append(CHAT_FROM_ID).append(" varchar(20),");// 发送方id
		sb.append(CHAT_FROM_NAME).append(" varchar(20),");// 发送方名字
		sb.append(CHAT_FROM_HEADPATH).append(" varchar(100),");// 发送方头像路径
		sb.append(CHAT_TO_ID).append(" varchar(20),");// 接收方id
		sb.append(CHAT_CHAT_TYPE).append(" varchar(10),");// 聊天方式
		sb.append(CHAT_MESSAGE).append(" varchar(200),");//消息
		sb.append(CHAT_MESSAGE_TYPE).append(" varchar(10),");//消息类型
		sb.append(CHAT_PHOTO_URL).append(" varchar(100),");// 图片地址
		sb.append(CHAT_PHOTO_PATH).append(" varchar(100),");// 图片路径
		sb.append(CHAT_PHOTO_STATE).append(" varchar(10),");// 图片下载状态
		sb.append(CHAT_TIME).append(" varchar(30),");// 接收时间
		sb.append(CHAT_STATE).append(" varchar(10),");//消息发送状态
		// chatId is the only primary key, so two messages cannot share a chatId in this table.
		sb.append("primary key(").append(CHAT_CHAT_ID).append(")");
		sb.append(")");
		db.execSQL(sb.toString());

		// 会话历史记录表
		StringBuilder sb1 = new StringBuilder();
		sb1.append("CREATE TABLE ").append(TABLE_CHAT_RECENTLY).append("(");
		sb1.append(CHAT_CHAT_ID).append(" varchar(50),");// 聊天主键id
		sb1.append(USER_ID).append(" varchar(20),");// 用户id
		sb1.append(USER_NAME).append(" varchar(20),");// 用户名字
		sb1.append(CHAT_TIME).append(" varchar(20),");// 接收时间
		sb1.append(CHAT_MESSAGE).append(" varchar(200),");// 聊天信息
		sb1.append(CHAT_FROM_HEADPATH).append(" varchar(100),");// 发送方头像路径
		// The only numeric column; every other value, including the times, is stored as text, so
		// ordering by time compares strings.
		sb1.append(CHAT_UNREAD_COUNT).append(" INTEGER,");
		sb1.append("primary key(").append(CHAT_CHAT_ID).append(")");
		sb1.append(")");
		db.execSQL(sb1.toString());

	}

	// 更新数据库
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No migration happens: the existing tables are dropped and rebuilt empty on
		// the handle that was passed in.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_MESSAGE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_RECENTLY);
		onCreate(db);// 创建表过程
	}

}
