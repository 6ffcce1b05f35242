package br.org.rentemex.modasemescravos.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import br.org.rentemex.modasemescravos.R;

/**
 * Tela de informações, aberta pelo botão de info das abas: leva às telas que explicam cada cor.
 */
public class InfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.info, menu);
		return true;
	}

	public void openVerdeActivity(View view) {
		startActivity(new Intent(this, VerdeActivity.class));
	}

	public void openAmareloActivity(View view) {
		startActivity(new Intent(this, AmareloActivity.class));
	}

	public void openVermelhoActivity(View view) {
		startActivity(new Intent(this, VermelhoActivity.class));
	}

}
