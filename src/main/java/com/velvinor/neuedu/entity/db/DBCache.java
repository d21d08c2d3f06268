/*
 * Reads and updates the chat tables built by DBOpenHelper, through one helper per DBCache
 * instance. Message counts combine the current account id from UserBean with the sender and
 * receiver ids. close() releases the helper's database.
 */
package com.velvinor.neuedu.entity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.entity.UserBean;

/**
 * 数据库操作
 * 
 */
public class DBCache implements DBColumnName {

	private DBOpenHelper dbOpenHelper;

	// 构造函数
	public DBCache(Context context) {
		dbOpenHelper = new DBOpenHelper(context);
	}

	// 数据库关闭
	public void close() {
		dbOpenHelper.close();
	}

	// //////////////////////////////////聊天信息数据库 begin ///////////////////////////////
	public int getMessageCount(String fromId, String toId) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		String userId = new UserBean(NeuEduApplication.getInstance()).getUserId();
		// Counts chatIds that start with "userId-fromId-toId-"; for userId "42", fromId "7" and
		// toId "9" the pattern is "42-7-9-%", and the result is the number of rows in the cursor.
		Cursor cursor = db
				.rawQuery("SELECT * FROM "
								+ DBOpenHelper.TABLE_CHAT_MESSAGE
								+ " WHERE chatId like ?",
						new String[] { userId + "-" + fromId + "-" + toId
								+ "-%" });
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * 当返回登录后，如果不显示用户名，则不修改，如果有用户名则修改
	 */
	public void updateMessageNick(String uid, String name) {
		// TextUtils.isEmpty is true for both null and "", so neither of them overwrites a stored
		// name.
		if (TextUtils.isEmpty(name)) {
			return;
		}
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CHAT_FROM_NAME, name);
		// Renames every message sent by uid, across all conversations.
		db.update(DBOpenHelper.TABLE_CHAT_MESSAGE, values, CHAT_FROM_ID + "=?",
				new String[] { uid });
	}

	// //////////////////////////////////通用方法
	// ///////////////////////////////////////////
	private String convertDbString(Object obj) {
		if (obj == null) {
			return "";
		}
		return String.valueOf(obj);
	}

	private String convertIntString(Object obj) {
		if (obj == null) {
			return "0";
		}
		return String.valueOf(obj);
	}

	private int convertInt(String intString) {
		int num = 0;
		try {
			// parseInt also throws NumberFormatException for null, so null and non-numeric input
			// both give 0.
			num = Integer.parseInt(intString);
		} catch (NumberFormatException e) {
			return 0;
		}
		return num;
	}

}
