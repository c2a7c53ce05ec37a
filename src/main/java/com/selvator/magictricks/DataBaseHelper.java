/*
 * Stores favorite videos in the "favlist" table of the SQLite database "myfav". There is one row
 * per add, with an auto-increment id, and rows are looked up and removed by their vid column. Each
 * method opens the database, does one insert, delete or query, and closes it again, so no call
 * depends on a handle left open by another. Callers are expected to use checkFav before addFav,
 * because the insert itself allows repeated vids.
 */
package com.selvator.magictricks;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** Creates database and inserts and deletes data and checks if the particular data exists*/
public class DataBaseHelper extends SQLiteOpenHelper {
	
    /**
     * Raising this makes onUpgrade drop and recreate the table, which erases every stored
     * favorite.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "myfav";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_THUMB_ = "thumb";
    private static final String KEY_VID = "vid";
    private static final String KEY_DUR = "duration";
    public static final String DB_TABLE1 = "favlist";
    

    public DataBaseHelper(Context ctx) {
        super(ctx, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order is id, title, thumb, vid, duration. getallfav reads columns by
        // position, so any change here must be matched there.
        String CREATE_FAVLIST_TABLE = "CREATE TABLE " + DB_TABLE1 + "(" + KEY_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_TITLE
                + " VARCHAR," + KEY_THUMB_ + " VARCHAR,"+KEY_VID+ " VARCHAR,"+KEY_DUR+" VARCHAR" +")";
        
        db.execSQL(CREATE_FAVLIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE1);

        // Create tables again
        onCreate(db);
    }
    
    // Adding new fav
    void addFav(Videos video) {
        // The insert does not check for duplicates. PlayerActivity only calls this when checkFav
        // returned 0.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, video.getTitle());
        values.put(KEY_THUMB_, video.getImg());
        values.put(KEY_VID, video.getID());
        values.put(KEY_DUR, video.getDur());
        // Inserting Row
        db.insert(DB_TABLE1, null, values);
        // Without this mark, endTransaction would roll the insert back.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();  
    }
    
    // Delete an item
    void delFav(String vid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete row
        db.delete(DB_TABLE1, KEY_VID + " = ?",
                new String[] { vid });
        db.close(); 
    }
    
    //Check if the video already exists
    int checkFav(String vid){
    	int result = 0;
    	String countQuery = "SELECT * FROM "+ DB_TABLE1 + " WHERE vid=?";
    	SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(countQuery, new String[] { vid });
    	int count = cursor.getCount();
 
        cursor.close();
        db.close();
        
        // Any count of one or more becomes 1. For example, two rows with the same vid still return
        // 1, so callers only learn whether the video exists.
        if(count>0) result = 1;
        
        return result;		
	}
    
    //Get all favorites
    public List<Videos> getallfav() {
        List<Videos> vidList = new ArrayList<Videos>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + DB_TABLE1;
        SQLiteDatabase db = this.getWritableDatabase();
 
        Cursor cursor = db.rawQuery(selectQuery, null);
        
        // On an empty table moveToFirst is false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
            	Videos video = new Videos();
                // Positions 3, 1, 2 and 4 are vid, title, thumb and duration in the CREATE TABLE
                // order. Position 0 (the row id) is not copied.
                video.setID(cursor.getString(3));
                video.setTitle(cursor.getString(1));
                video.setImg(cursor.getString(2));
                video.setDur(cursor.getString(4));
                
                // Adding video to list
                vidList.add(video);
            } while (cursor.moveToNext());
        }
        
        cursor.close();
        db.close();
        return vidList;	
	}
    
    //Get all favorites Count
    public int getfavCount(){
    	int result = 0;
    	String countQuery = "SELECT * FROM "+ DB_TABLE1;
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(countQuery, null);
    	// The count comes from a query over all rows, so it is the number of stored rows,
    	// duplicates included.
    	result = cursor.getCount();
    	cursor.close();
        db.close();
		return result;
	}
}
