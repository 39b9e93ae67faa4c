/*
 * Inflates the start layout and wires button1 to open FetchScore, then ends this screen so it is
 * not kept on the back stack underneath.
 */
package com.dalmelor.BrainBashers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The start screen: its SCORES button opens FetchScore, whose BACK button comes back here.
 */
public class Gamestart extends Activity {
	Button scores;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamestart);
		scores=findViewById(R.id.button1);
		scores.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(), FetchScore.class);
				startActivity(intent);
				// Without finish() the system back key on FetchScore would return here; instead
				// FetchScore's BACK button starts a new Gamestart.
				finish();
			}
		});
	}
}
