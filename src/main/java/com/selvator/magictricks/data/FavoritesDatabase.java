/*
 * Stores favorite videos as rows of a SQLite table named favlist in the "myfav" database, each row
 * with its own autoincrement id. getAllVideos, addVideo, removeVideo and isFavorite open the
 * helper's database themselves and close it before returning. readAllVideos and insertVideo
 * instead work on a database passed in and leave it open. onUpgrade relies on that second pair: it
 * reads every row from the old table, drops and recreates the table, then inserts the rows again,
 * so favorites survive a schema version change.
 */
package com.selvator.magictricks.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvator.magictricks.card.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDatabase extends SQLiteOpenHelper{
	public FavoritesDatabase(Context context) {
		// Raising the version number passed here makes SQLiteOpenHelper call onUpgrade the next
		// time an existing database is opened.
		super(context, "myfav", null, 28);
	}
	
	public List<VideoItem> getAllVideos(){
		List<VideoItem> itemlist = new ArrayList<VideoItem>();
		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "SELECT * FROM favlist";
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				VideoItem v = new VideoItem();
				// Indexes follow the CREATE TABLE order: 0 id, 1 title, 2 thumb, 3 vid, 4
				// description, 5 channel, 6 channel_id, 7 published; the row's own id at 0 is not
				// read.
				v.setID(cursor.getString(3));
				v.setTitle(cursor.getString(1));
				v.setImg(cursor.getString(2));
				v.setDesc(cursor.getString(4));
				v.setChannel(cursor.getString(5));
				v.setChannelId(cursor.getString(6));
				v.setPublished(cursor.getString(7));
				itemlist.add(v);
			}while(cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return itemlist;
	}
	
	public List<VideoItem> readAllVideos(SQLiteDatabase db){
		List<VideoItem> itemlist = new ArrayList<VideoItem>();
		String selectQuery = "SELECT * FROM favlist";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()){
			do {
				VideoItem v = new VideoItem();
				v.setID(cursor.getString(3));
				v.setTitle(cursor.getString(1));
				v.setImg(cursor.getString(2));
				v.setDesc(cursor.getString(4));
				// A version 1 table ends at column 4 and has no channel or published columns.
				if (cursor.getColumnCount() > 7) {
					v.setChannel(cursor.getString(5));
					v.setChannelId(cursor.getString(6));
					v.setPublished(cursor.getString(7));
				}
				itemlist.add(v);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return itemlist;
	}
	
	/**
	 * The table has no unique constraint on vid, so adding the same video twice stores two rows.
	 */
	public void addVideo(VideoItem item) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.beginTransaction();
		ContentValues values = new ContentValues();
		values.put("title", item.getTitle());
		values.put("thumb", item.getImg());
		values.put("vid", item.getID());
		values.put("description", item.getDesc());
		values.put("channel", item.getChannel());
		values.put("channel_id", item.getChannelId());
		values.put("published", item.getPublished());
		
		database.insert("favlist", null, values);
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}
	
	/**
	 * Does the same insert as addVideo on the caller's database and never closes it, because
	 * onUpgrade passes in the database that is still being upgraded.
	 */
	public void insertVideo(VideoItem item, SQLiteDatabase database) {
		database.beginTransaction();
		ContentValues values = new ContentValues();
		values.put("title", item.getTitle());
		values.put("thumb", item.getImg());
		values.put("vid", item.getID());
		values.put("description", item.getDesc());
		values.put("channel", item.getChannel());
		values.put("channel_id", item.getChannelId());
		values.put("published", item.getPublished());
		
		database.insert("favlist", null, values);
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	public void removeVideo(String videoID) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes every row whose vid matches, so duplicate rows stored by repeated adds are all
		// removed at once.
		db.delete("favlist", "vid = ?", new String[] { videoID });
		db.close();
	}

	/**
	 * Returns 1 when at least one row has this vid and 0 when none does.
	 */
	public int isFavorite(String videoID) {
		String query = "SELECT * FROM favlist WHERE vid=?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { videoID });
		int val = cursor.getCount();
		cursor.close();
		db.close();
		return val > 0 ? 1 : 0;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE favlist(id INTEGER PRIMARY KEY AUTOINCREMENT,title VARCHAR,thumb VARCHAR,vid VARCHAR,description VARCHAR,channel VARCHAR,channel_id VARCHAR,published VARCHAR)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Keep the stored favorites across the table rebuild
		List<VideoItem> exvideos = readAllVideos(db);
		// The drop must come before onCreate, since onCreate runs a plain CREATE TABLE that fails
		// while favlist still exists.
		db.execSQL("DROP TABLE IF EXISTS favlist");
		onCreate(db);
		
		// Each saved item goes back in its own transaction and receives a new autoincrement id.
		for(int i = 0; i < exvideos.size(); i++){
			insertVideo(exvideos.get(i), db);
		}
	}
}
