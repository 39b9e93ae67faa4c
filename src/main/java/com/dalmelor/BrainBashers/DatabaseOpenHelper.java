package com.dalmelor.BrainBashers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the "score" database file and creates its single table.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper{
	private static final String databaseName ="score";	
	/**
	 * Raising this number makes the platform call onUpgrade on an existing file instead of
	 * onCreate.
	 */
	private static final int databaseVersion =1;
	
	/**
	 * Constructor 
	 * @param context - current Activity 
	 * which is calling it.
	 */
	public DatabaseOpenHelper(Context context){
		super(context, databaseName, null, databaseVersion);		
	}
	
	/**
	 * Database gets created when first object of
	 * db is invoked.
	 * and this callback is called oly once.
	 */
	@Override
	public void onCreate(SQLiteDatabase sqLiteDB) {		

		//string query for creating a table.
		String query=
				"CREATE TABLE score_level (name text,level text,score integer,tries integer);";

			// Runs only when the file does not exist yet. The table has no primary key or unique
			// constraint, so names may repeat.
			sqLiteDB.execSQL(query);	//creating a table!
			
			System.out.println("Database Creation Successful!!");
	}

	/**
	 * when new version of this database comes 
	 * this method comes into existence.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDB, int oldVersion, int newVersion) {
		String query = "DROP TABLE IF EXISTS score_level"; 
		
			sqLiteDB.execSQL(query);

			//and call this method again to create new one.
		onCreate(sqLiteDB);
	}
	
}
