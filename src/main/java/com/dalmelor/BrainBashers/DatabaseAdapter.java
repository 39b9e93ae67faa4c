package com.dalmelor.BrainBashers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps the score_level table. open() must be called before any record method, because every query
 * goes through the database field, which stays null until then.
 */
public class DatabaseAdapter {
	
	/**
	 * Each holds the cursor last returned by the fetchAllRecords method with the same number. This
	 * class never closes them.
	 */
	Cursor mc1 = null,mc2=null,mc3=null,mc4=null,mc5=null;
	
	/*just to get context
	 * from Activity.
	 */
	private Context context = null;
	/*
	 *  the opened score database.
	 */
	private SQLiteDatabase database = null;
	/*
	 * database helper class
	 * object is declared.
	 * @see DatabaseOpenHelper
	 */
	private DatabaseOpenHelper dbHelper = null;
	
	/**
	 * constructor  of this class having context.
	 * @param context to get Activity from
	 * subclass.
	 */
	public DatabaseAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * It returns the referenced DatabaseAdapter
	 * if the database was opened successfully.
	 * @return 
	 * @throws SQLException 
	 * 				If the database could be neither
	 * 				opened or created
	 */
	public DatabaseAdapter open() throws SQLException{
		dbHelper = new DatabaseOpenHelper(context);
		// On first use this creates the "score" file and runs DatabaseOpenHelper.onCreate. It
		// throws SQLException if the database can be neither opened nor created.
		database = dbHelper.getWritableDatabase();
		
		return this;
	}
	
	/**
	 * closes the database 
	 */
	public void close(){
		// Closing the helper also closes the handle taken in open(). Call open() again before any
		// further record call.
		dbHelper.close();
	}
	
	/**
	 * creating row in the score_level table.
	 * @param name
	 * 			name of the record to be created.
	 * @param level
	 * 			level of the record.
	 * @param score
	 * 			score of the record.
	 * @param tries
	 * 			tries of the record.
	 * @return
	 * 			returns row with insertion id
	 * 			returns -1 if it was not successful
	 */
	public long createRecord(String name,String level,int score,int tries){
		
		/*
		 * we use contentvalues for storing key-value pair
		 * it uses these values to assign fro database columns
		 */
		ContentValues contentValue = new ContentValues();
		contentValue.put("name", name);
		contentValue.put("level", level);
		contentValue.put("score", score);
		contentValue.put("tries", tries);
		
		// The table has no key, so inserting a name that already exists adds a second row instead
		// of replacing the first.
		return database.insert("score_level", null, contentValue);
	}
	
	/**
	 * it updates the records in the score_level table
	 * whose name matches the given name.
	 * @return
	 * 		it returns true if records are updates
	 * 		if it satisfies the condition else false.
	 * 			
	 */
	public boolean updateRecord(String name,String level,int score,int tries){
		/*
		 * we use contentvalues for storing key-value pair
		 * it uses these values to assign fro database columns
		 */
		ContentValues contentValue = new ContentValues();
		// Every row whose name matches is overwritten, level included, so one call can change
		// several rows. The result is true when at least one row changed.
		contentValue.put("name", name);
		contentValue.put("level", level);
		contentValue.put("score",score);
		contentValue.put("tries", tries);
		
		/*
		 * updates are done based on name.
		 */
		return database.update("score_level", contentValue,
				"name = ?", new String[] { name }) >0;
	}
	
	/**
	 * It deletes the records from score_level table.
	 * @param name
	 * 				name of the record to be deleted.
	 * @return
	 * 			returns true if record is deleted.
	 * 			returns false if not deleted.
	 */
	public boolean deleteRecord(String name){
		// Removes every row with this name, not just one.
		return database.delete("score_level", "name = ?",new String[] { name })>0;
	}
	
	/**
	 * returns the top three records of the given level,
	 * ordered by score.
	 * @return
	 * 		returns Cursor over the matching records
	 */
	public Cursor fetchAllRecords(String lvl){
		 // "Level=?" matches the level column because SQLite column names ignore case. At most 3
		 // rows come back, best score first. Score is an integer column, so 100 sorts above 99,
		 // and ties come back in no fixed order.
		 mc1 = database.query("score_level",  //table
				new String[] { "name",   //columns
						"level",
						"score",
						"tries"},
						"Level=?",	//selection
						new String[] { lvl },		//selectionargs
						null,		//groupby
						null,		//having
						"score DESC",		//order by 
						"3");		//limit
		return mc1;
	}
	/**
	 * Same query as fetchAllRecords; only the field that keeps the cursor differs (mc2).
	 */
	public Cursor fetchAllRecords2(String lvl){
		 mc2 = database.query("score_level",  //table
				new String[] { "name",   //columns
						"level",
						"score",
						"tries"},
						"Level=?",	//selection
						new String[] { lvl },		//selectionargs
						null,		//groupby
						null,		//having
						"score DESC",		//order by 
						"3");		//limit
		return mc2;
	}
	/**
	 * Same query again, kept in mc3.
	 */
	public Cursor fetchAllRecords3(String lvl){
		 mc3 = database.query("score_level",  //table
				new String[] { "name",   //columns
						"level",
						"score",
						"tries"},
						"Level=?",	//selection
						new String[] { lvl },		//selectionargs
						null,		//groupby
						null,		//having
						"score DESC",		//order by 
						"3");		//limit
		return mc3;
	}
	/**
	 * Same query again, kept in mc4.
	 */
	public Cursor fetchAllRecords4(String lvl){
		 mc4 = database.query("score_level",  //table
				new String[] { "name",   //columns
						"level",
						"score",
						"tries"},
						"Level=?",	//selection
						new String[] { lvl },		//selectionargs
						null,		//groupby
						null,		//having
						"score DESC",		//order by 
						"3");		//limit
		return mc4;
	}
	/**
	 * Same query again, kept in mc5.
	 */
	public Cursor fetchAllRecords5(String lvl){
		 mc5 = database.query("score_level",  //table
				new String[] { "name",   //columns
						"level",
						"score",
						"tries"},
						"Level=?",	//selection
						new String[] { lvl },		//selectionargs
						null,		//groupby
						null,		//having
						"score DESC",		//order by 
						"3");		//limit
		return mc5;
	}
	
	/**
	 * queries the score_level table for the record
	 * with the given name.
	 * @param name
	 * 				name to be queried from the
	 * 				table.
	 * @return
	 * 			it returns the level of the first
	 * 			matching record, or null if none.
	 * @throws SQLException
	 * 				If the record could not be
	 * 				searched
	 */
	public String fetchRecord(String name) throws SQLException{
        Cursor mCursor=null;
        String level = null;
        // distinct=true collapses rows that are identical in all four columns.
        mCursor =database.query(true, "score_level",  //table
        	new String[] {
        				"name",
        				"level",
        				"score",
        				"tries" },
        				"name = ?",	//dbselectors
        				new String[] { name },	//selectionArgs
        				null, null, null,	//groupby,having,orderby
        				null);									//limit
       
        // Index 1 is "level" in the projection above, so this returns the level of the first
        // match, not its name, or null when no record has the name.
        if(mCursor!=null){
        	if(mCursor.moveToFirst())
        		level=mCursor.getString(1);
        	mCursor.close();
        	}
		return level;
	}
	
}
