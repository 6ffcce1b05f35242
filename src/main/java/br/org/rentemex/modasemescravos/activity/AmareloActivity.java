package br.org.rentemex.modasemescravos.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import br.org.rentemex.modasemescravos.R;

/**
 * Static screen that only shows the activity_amarelo layout and closes on goBack.
 */
public class AmareloActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amarelo);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.amarelo, menu);
		return true;
	}
	
	/**
	 * Must stay public with one View parameter to work as a layout onClick handler.
	 */
	public void goBack(View view){

		finish();

	}

}
