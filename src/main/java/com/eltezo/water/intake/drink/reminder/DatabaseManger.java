/*
 * Stores one row per logged entry in a single SQLite table and hands out cursors over it.
 * insertData writes a date into NAME and an amount into SURNAME. updatedata and
 * CheckIsDataAlreadyInDBorNot look rows up by that NAME value, and the weekly, monthly and yearly
 * queries read the newest rows back by ID. Cursors returned here stay open for the caller to
 * close.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManger extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "History.db";
    public static final String TABLE_NAME = "History";
    public static final String COL_2 = "NAME";
    public static final String COL_3 = "SURNAME";
    public static final String COL_4 = "MARKS";

    public DatabaseManger(Context context) {
        // Schema version 1; raising this number makes SQLiteOpenHelper run onUpgrade on existing
        // installs.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,SURNAME TEXT,MARKS INTEGER)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // An upgrade drops the table, so every stored row is lost before onCreate rebuilds it
        // empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String date, int amount) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2,date);
        contentValues.put(COL_3,amount);
        // insert returns the new row ID, or -1 when the row could not be written, which is turned
        // into false.
        long result = db.insert(TABLE_NAME,null ,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_NAME,null);
        return res;
    }

    public void updatedata(String date, String amount) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Sets SURNAME on every row whose NAME equals date; both values are bound as arguments, so
        // quotes inside them need no escaping.
        db.execSQL("update "+TABLE_NAME+" SET SURNAME=? WHERE NAME=?",
                new Object[]{String.valueOf(amount), String.valueOf(date)});


    }

    public boolean CheckIsDataAlreadyInDBorNot(String data) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "Select * from "+TABLE_NAME+" where "+COL_2+" = ?";
        Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(data)});
        // True as soon as one or more rows already carry this NAME; the cursor is closed on both
        // paths.
        if(cursor.getCount() <= 0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public Cursor Weeklydate(){
        SQLiteDatabase db=this.getReadableDatabase();
        // Counts rows, not days: the seven rows with the highest IDs, newest first; the 30 and 365
        // limits below follow the same rule.
        Cursor db1=db.rawQuery("select * from "+TABLE_NAME+" order by ID desc limit 7",null);
        return db1;
    }

    public Cursor Monthlydate(){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor db1=db.rawQuery("select * from "+TABLE_NAME+" order by ID desc limit 30",null);
        return db1;
    }

    public Cursor yearlydate(){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor db1=db.rawQuery("select * from "+TABLE_NAME+" order by ID desc limit 365",null);
        return db1;
    }

    public void clearDatabase(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_NAME);
        // A later getWritableDatabase or getReadableDatabase call on this helper opens the
        // database again after this close.
        db.close();
    }

}
