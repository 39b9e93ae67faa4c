/*
 * Shows a high-score screen. The table is built in code from the score database and placed under
 * the ad in the inflated layout. onCreate creates the BACK and EXIT buttons, then adds a button
 * row, a header row and a divider. It then reads up to three records for each of Level1 to Level5
 * through DatabaseAdapter. Each record is copied by readRecord into shared String fields, which
 * the cell loop then reads. The database and cursors are closed once the table is attached. EXIT
 * relaunches this activity with an EXIT extra, and the relaunched instance finishes itself.
 */
package com.dalmelor.BrainBashers;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class FetchScore extends Activity {
	/**
	 * The buttons are created in code, not inflated from the layout; only back and exit are added
	 * to the table.
	 */
	Button back,exit,extra;
	/**
	 * These fields hold the record that readRecord copied last; each record row reads them right
	 * after readRecord, so they match the cursor's current row.
	 */
	String name="",level="",score="",tries="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set when the exit listener relaunches this activity. finish() only marks the activity to
		// close, so the rest of onCreate still runs and builds the table.
		if(getIntent().getBooleanExtra("EXIT", false)){
            finish();
        }
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fetch_score);
		// Besides showing the ad, this view's parent is the container that receives the table at
		// the end of onCreate.
		AdView adview = findViewById(R.id.adView2fs);
		AdRequest re = new AdRequest();
		re.setTesting(false); 
		adview.loadAd(re);
		back=new Button(this);
		exit=new Button(this);
		extra=new Button(this);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// Opens Gamestart and finishes this screen so it is not left on the back
					// stack.
					Intent intent=new Intent(getApplicationContext(), Gamestart.class);
					startActivity(intent);
					finish();
				}catch(Exception ee){
					System.out.println("---------***--------"+ee);
				}
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// With FLAG_ACTIVITY_CLEAR_TOP, activities above this one in the task are
					// cleared, and the new instance sees EXIT and finishes.
					Intent intent = new Intent(getApplicationContext(), FetchScore.class);
	                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                intent.putExtra("EXIT", true);
	                startActivity(intent);
				}catch(Exception ee){
					System.out.println("---------***--------"+ee);
				}
			}
		});
		// Children are added in order: button row, header row, divider, then one record row and
		// one divider for each record.
		TableLayout table=new TableLayout(this);
		table.setBackgroundResource(R.drawable.brain);
		DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Screen size in pixels. Each cell and button gets w1/3 of the width; for example, 1080 px
        // gives 360 px per column.
        int h1 = displaymetrics.heightPixels;
        int w1 = displaymetrics.widthPixels;
		back.setText("BACK");
		exit.setText("EXIT");
		back.setBackgroundResource(R.drawable.cool_button);
		exit.setBackgroundResource(R.drawable.cool_button);
		exit.setWidth(w1/3);
		back.setWidth(w1/3);
		extra.setWidth(w1/3);
		extra.setText("");
		// Picks the text of the cell loop: 0 gives column labels, 1 gives record values. It is set
		// to 1 after the header, so every record row shows values.
		int check=0;
        // open() must come before any fetch; the adapter stays open until every level has been
        // read.
        DatabaseAdapter dbAdapter= new DatabaseAdapter(getApplicationContext());
		dbAdapter.open();
		Cursor c=dbAdapter.fetchAllRecords("Level1");
		TableRow row = new TableRow(this);
		// check is 0 on this pass, so the three cells read LEVEL, SCORE and TRIES; with i running
		// from 0 to 2, only three labels are used.
		for(int i=0;i<3;i++){
			TextView t=new TextView(this);
			t.setWidth(w1/3);
			if(check==0){
				if(i==0){
					t.setText("LEVEL");
				}else if(i==1){
					t.setText("SCORE");
				}else if(i==2){
					t.setText("TRIES");
				}
			}else if(check==1){
				if(i==0){
					t.setText("NAME");
				}else if(i==1){
					t.setText("LEVEL");
				}else if(i==2){
					t.setText("SCORE");
				}else if (i==3)
					t.setText("TRIES");
				
			}
			t.setBackgroundColor(getResources().getColor(R.color.Crimson));
			t.setTextColor(getResources().getColor(R.color.White));
			t.setTypeface(Typeface.DEFAULT_BOLD);
			row.addView(t);
			// getLayoutParams returns the TableRow.LayoutParams that row.addView assigned, so this
			// must follow addView; a view not yet added has null params.
			TableRow.LayoutParams params =
		            (TableRow.LayoutParams) t.getLayoutParams();
		    // Pinning each cell to column i keeps the header, record and divider rows aligned in
		    // three columns.
		    params.column = i;
		    params.span = 1;
		    params.setMargins(0,0,0,0);
		    params.width=TableRow.LayoutParams.MATCH_PARENT;
		    params.height=TableRow.LayoutParams.WRAP_CONTENT;
		    t.setPadding(10, 6, 6, 6);
		    t.setLayoutParams(params);
			
		}
		check=1;
		TableRow buttonRow=new TableRow(this);
		
		// BACK goes in column 0 and EXIT in column 1; the same params setup as the header cells
		// follows.
		buttonRow.addView(back);
		TableRow.LayoutParams paramsback =
	            (TableRow.LayoutParams) back.getLayoutParams();
	    paramsback.column = 0;
	    paramsback.span = 1;
	    paramsback.setMargins(0,0,0,0);
	    paramsback.width=TableRow.LayoutParams.MATCH_PARENT;
	    paramsback.height=TableRow.LayoutParams.WRAP_CONTENT;
	    back.setPadding(10, 6, 6, 6);
	    back.setLayoutParams(paramsback);
	    buttonRow.addView(exit);
	    TableRow.LayoutParams paramsexit =
	            (TableRow.LayoutParams) exit.getLayoutParams();
	    paramsexit.column = 1;
	    paramsexit.span = 1;
	    paramsexit.setMargins(0,0,0,0);
	    paramsexit.width=TableRow.LayoutParams.MATCH_PARENT;
	    paramsexit.height=TableRow.LayoutParams.WRAP_CONTENT;
	    exit.setPadding(10, 6, 6, 6);
	    exit.setLayoutParams(paramsexit);
		// The button row is added first, so the buttons sit above the header.
		table.addView(buttonRow,new TableLayout.LayoutParams(10,10));
		table.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
		TableRow r2=new TableRow(this);
		
		// The divider is three 1-pixel-high views with the line drawable, one under each column.
		TextView tw=new TextView(this);
		tw.setHeight(1);
		tw.setBackgroundResource(R.drawable.line);
		TextView tw2=new TextView(this);
		tw2.setHeight(1);
		tw2.setBackgroundResource(R.drawable.line);
		TextView tw3=new TextView(this);
		tw3.setHeight(1);
		tw3.setBackgroundResource(R.drawable.line);
		r2.addView(tw);
		r2.addView(tw2);
		r2.addView(tw3);
		table.addView(r2,new TableLayout.LayoutParams(w1*3,h1));
		// Returns at most three Level1 records with the highest score first, so each level adds
		// zero to three rows.
		Cursor c2=dbAdapter.fetchAllRecords("Level1");
		// moveToFirst is false when the level has no records, and then the level adds no rows.
		if (c2.moveToFirst()) {
			do {
				// Must run before the cell loop, which reads the fields this call fills.
				readRecord(c2);
				
				row=new TableRow(this);
				for(int i=0;i<3;i++){
					TextView t=new TextView(this);
					t.setWidth(w1/3);
					// check is already 1 here, so cells show level, score and tries. The name is
					// read but has no column.
					if(check==0){
						if(i==0){
							t.setText("NAME                          \t\t\t\t");
						}else if(i==1){
							t.setText("LEVEL");
						}else if(i==2){
							t.setText("SCORE");
						}else if(i==3){
							t.setText("TRIES");
						}
					}else if(check==1){
						if(i==0){
							t.setText(level);
						}else if(i==1){
							t.setText(score);
						}else if(i==2){
							t.setText(tries);
						}
						
					}
					t.setBackgroundColor(Color.TRANSPARENT);
					t.setTextColor(getResources().getColor(R.color.Blue));
					row.addView(t);
					TableRow.LayoutParams params =
				            (TableRow.LayoutParams) t.getLayoutParams();
				    params.column = i;
				    params.span = 1;
				    params.setMargins(0,0,0,0);
				    params.width=TableRow.LayoutParams.MATCH_PARENT;
				    params.height=TableRow.LayoutParams.WRAP_CONTENT;
				    t.setPadding(10, 6, 6, 6);
				    t.setLayoutParams(params);
					
				}
				check=1;
				// Every record row is followed by its own divider row, as the code below adds.
				table.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));
				TableRow rf1=new TableRow(this);
				
				TextView tf1=new TextView(this);
				tf1.setHeight(1);
				tf1.setBackgroundResource(R.drawable.line);
				TextView tf2=new TextView(this);
				tf2.setHeight(1);
				tf2.setBackgroundResource(R.drawable.line);
				TextView tf3=new TextView(this);
				tf3.setHeight(1);
				tf3.setBackgroundResource(R.drawable.line);
				rf1.addView(tf1);
				rf1.addView(tf2);
				rf1.addView(tf3);
				table.addView(rf1,new TableLayout.LayoutParams(w1*3,h1));
				
			} while (c2.moveToNext());
		}
		// Same steps as the Level1 block; only the fetch method and level string differ.
		Cursor c3=dbAdapter.fetchAllRecords2("Level2");
		if (c3.moveToFirst()) {
			do {
				readRecord(c3);
				
				row=new TableRow(this);
				for(int i=0;i<3;i++){
					TextView t=new TextView(this);
					t.setWidth(w1/3);
					if(check==0){
						if(i==0){
							t.setText("NAME                          \t\t\t\t");
						}else if(i==1){
							t.setText("LEVEL");
						}else if(i==2){
							t.setText("SCORE");
						}else if(i==3){
							t.setText("TRIES");
						}
					}else if(check==1){
						if(i==0){
							t.setText(level);
						}else if(i==1){
							t.setText(score);
						}else if(i==2){
							t.setText(tries);
						}
						
					}
					t.setBackgroundColor(Color.TRANSPARENT);
					t.setTextColor(getResources().getColor(R.color.Blue));
					row.addView(t);
					TableRow.LayoutParams params =
				            (TableRow.LayoutParams) t.getLayoutParams();
				    params.column = i;
				    params.span = 1;
				    params.setMargins(0,0,0,0);
				    params.width=TableRow.LayoutParams.MATCH_PARENT;
				    params.height=TableRow.LayoutParams.WRAP_CONTENT;
				    t.setPadding(10, 6, 6, 6);
				    t.setLayoutParams(params);
					
				}
				check=1;
				table.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));
				TableRow rf1=new TableRow(this);
				
				TextView tf1=new TextView(this);
				tf1.setHeight(1);
				tf1.setBackgroundResource(R.drawable.line);
				TextView tf2=new TextView(this);
				tf2.setHeight(1);
				tf2.setBackgroundResource(R.drawable.line);
				TextView tf3=new TextView(this);
				tf3.setHeight(1);
				tf3.setBackgroundResource(R.drawable.line);
				rf1.addView(tf1);
				rf1.addView(tf2);
				rf1.addView(tf3);
				table.addView(rf1,new TableLayout.LayoutParams(w1*3,h1));
				
			} while (c3.moveToNext());
		}
		// Level3 records, read and laid out exactly as above.
		Cursor c4=dbAdapter.fetchAllRecords3("Level3");
		if (c4.moveToFirst()) {
			do {
				readRecord(c4);
				
				row=new TableRow(this);
				for(int i=0;i<3;i++){
					TextView t=new TextView(this);
					t.setWidth(w1/3);
					if(check==0){
						if(i==0){
							t.setText("NAME                          \t\t\t\t");
						}else if(i==1){
							t.setText("LEVEL");
						}else if(i==2){
							t.setText("SCORE");
						}else if(i==3){
							t.setText("TRIES");
						}
					}else if(check==1){
						if(i==0){
							t.setText(level);
						}else if(i==1){
							t.setText(score);
						}else if(i==2){
							t.setText(tries);
						}
						
					}
					t.setBackgroundColor(Color.TRANSPARENT);
					t.setTextColor(getResources().getColor(R.color.Blue));
					row.addView(t);
					TableRow.LayoutParams params =
				            (TableRow.LayoutParams) t.getLayoutParams();
				    params.column = i;
				    params.span = 1;
				    params.setMargins(0,0,0,0);
				    params.width=TableRow.LayoutParams.MATCH_PARENT;
				    params.height=TableRow.LayoutParams.WRAP_CONTENT;
				    t.setPadding(10, 6, 6, 6);
				    t.setLayoutParams(params);
					
				}
				check=1;
				table.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));
				TableRow rf1=new TableRow(this);
				
				TextView tf1=new TextView(this);
				tf1.setHeight(1);
				tf1.setBackgroundResource(R.drawable.line);
				TextView tf2=new TextView(this);
				tf2.setHeight(1);
				tf2.setBackgroundResource(R.drawable.line);
				TextView tf3=new TextView(this);
				tf3.setHeight(1);
				tf3.setBackgroundResource(R.drawable.line);
				rf1.addView(tf1);
				rf1.addView(tf2);
				rf1.addView(tf3);
				table.addView(rf1,new TableLayout.LayoutParams(w1*3,h1));
				
			} while (c4.moveToNext());
		}
		// Level4 records, read and laid out exactly as above.
		Cursor c5=dbAdapter.fetchAllRecords4("Level4");
		if (c5.moveToFirst()) {
			do {
				readRecord(c5);
				
				row=new TableRow(this);
				for(int i=0;i<3;i++){
					TextView t=new TextView(this);
					t.setWidth(w1/3);
					if(check==0){
						if(i==0){
							t.setText("NAME                          \t\t\t\t");
						}else if(i==1){
							t.setText("LEVEL");
						}else if(i==2){
							t.setText("SCORE");
						}else if(i==3){
							t.setText("TRIES");
						}
					}else if(check==1){
						if(i==0){
							t.setText(level);
						}else if(i==1){
							t.setText(score);
						}else if(i==2){
							t.setText(tries);
						}
						
					}
					t.setBackgroundColor(Color.TRANSPARENT);
					t.setTextColor(getResources().getColor(R.color.Blue));
					row.addView(t);
					TableRow.LayoutParams params =
				            (TableRow.LayoutParams) t.getLayoutParams();
				    params.column = i;
				    params.span = 1;
				    params.setMargins(0,0,0,0);
				    params.width=TableRow.LayoutParams.MATCH_PARENT;
				    params.height=TableRow.LayoutParams.WRAP_CONTENT;
				    t.setPadding(10, 6, 6, 6);
				    t.setLayoutParams(params);
					
				}
				check=1;
				table.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));
				TableRow rf1=new TableRow(this);
				
				TextView tf1=new TextView(this);
				tf1.setHeight(1);
				tf1.setBackgroundResource(R.drawable.line);
				TextView tf2=new TextView(this);
				tf2.setHeight(1);
				tf2.setBackgroundResource(R.drawable.line);
				TextView tf3=new TextView(this);
				tf3.setHeight(1);
				tf3.setBackgroundResource(R.drawable.line);
				rf1.addView(tf1);
				rf1.addView(tf2);
				rf1.addView(tf3);
				table.addView(rf1,new TableLayout.LayoutParams(w1*3,h1));
				
			} while (c5.moveToNext());
		}
	
		// Level5 records, read and laid out exactly as above.
		Cursor c6=dbAdapter.fetchAllRecords5("Level5");
		if (c6.moveToFirst()) {
			do {
				readRecord(c6);
				
				row=new TableRow(this);
				for(int i=0;i<3;i++){
					TextView t=new TextView(this);
					t.setWidth(w1/3);
					if(check==0){
						if(i==0){
							t.setText("NAME                          \t\t\t\t");
						}else if(i==1){
							t.setText("LEVEL");
						}else if(i==2){
							t.setText("SCORE");
						}else if(i==3){
							t.setText("TRIES");
						}
					}else if(check==1){
						if(i==0){
							t.setText(level);
						}else if(i==1){
							t.setText(score);
						}else if(i==2){
							t.setText(tries);
						}
						
					}
					t.setBackgroundColor(Color.TRANSPARENT);
					t.setTextColor(getResources().getColor(R.color.Blue));
					row.addView(t);
					TableRow.LayoutParams params =
				            (TableRow.LayoutParams) t.getLayoutParams();
				    params.column = i;
				    params.span = 1;
				    params.setMargins(0,0,0,0);
				    params.width=TableRow.LayoutParams.MATCH_PARENT;
				    params.height=TableRow.LayoutParams.WRAP_CONTENT;
				    t.setPadding(10, 6, 6, 6);
				    t.setLayoutParams(params);
					
				}
				
				check=1;
				table.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));
				TableRow rf1=new TableRow(this);
				
				TextView tf1=new TextView(this);
				tf1.setHeight(1);
				tf1.setBackgroundResource(R.drawable.line);
				TextView tf2=new TextView(this);
				tf2.setHeight(1);
				tf2.setBackgroundResource(R.drawable.line);
				TextView tf3=new TextView(this);
				tf3.setHeight(1);
				tf3.setBackgroundResource(R.drawable.line);
				rf1.addView(tf1);
				rf1.addView(tf2);
				rf1.addView(tf3);
				table.addView(rf1,new TableLayout.LayoutParams(w1*3,h1));
				
			} while (c6.moveToNext());
		}
	
        // Closed only after all five levels have been read into views.
        dbAdapter.close();
		// Adds the table built here to the activity_fetch_score layout set at the start, below the ad.
		((ViewGroup)adview.getParent()).addView(table);
		// Each cursor opened above is closed here, including c, which was fetched at the start.
		c.close();
		c2.close();
		c3.close();
		c4.close();
		c5.close();
		c6.close();
	}
/**
 * Copies columns by position, matching the projection name, level, score, tries. score and tries
 * are integer columns read with getString, so SQLite returns them as text; for example, 42 becomes
 * "42". The cursor must be on a row.
 */
public void readRecord(Cursor c) {
		
		name = c.getString(0);
		level  =c.getString(1);
		score=c.getString(2);
		tries=c.getString(3);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_fetch_score, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}


}
