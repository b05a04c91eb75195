/*
 * Keeps received broadcasts in a local SQLite table named NOTIFY, with one row per title, message
 * and timestamp and an auto-increment ID. Each insertNotification call opens the writable
 * database, inserts one row, logs the values as JSON and then closes the connection.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.oblavia.fleetroot.model.Broadcast;

public class NotificationDbHelper extends SQLiteOpenHelper
{
    public NotificationDbHelper(Context context)
    {
        // Schema version 1; raising it makes onUpgrade run on existing installs.
        super(context, "NOTIFICATION_MANAGER", null, 1);
    }

    public void insertNotification(Broadcast broadcast)
    {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE", broadcast.getTitle());
        contentValues.put("MESSAGE", broadcast.getMessage());
        contentValues.put("TIME_STAMP", broadcast.getTimeStamp());
        database.insert("NOTIFY", null, contentValues);
        Log.e("Insertion Result", new com.google.gson.Gson().toJson(contentValues));
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database)
    {
        database.execSQL("CREATE TABLE NOTIFY(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, TITLE TEXT, MESSAGE TEXT, TIME_STAMP TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // The table is dropped and then rebuilt, so every stored notification is lost on an
        // upgrade.
        database.execSQL("DROP TABLE IF EXISTS NOTIFY");
        database.execSQL("CREATE TABLE NOTIFY(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, TITLE TEXT, MESSAGE TEXT, TIME_STAMP TEXT)");
    }
}
