/*
 * A static section screen built from the activity_escravidao layout that shares the bottom tab bar
 * with the other screens. onCreate hides the support action bar and turns off the transition.
 * onResume resets the five tab buttons and leaves only this section's tab pressed. The tab
 * handlers give their button its "on" drawable and start the matching activity; this section's own
 * tab has no such handler and is only restyled by keepButtonPressed. openReporter hands a web
 * address to whatever app can view it.
 */
package br.org.rentemex.modasemescravos.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import br.org.rentemex.modasemescravos.R;

public class EscravidaoActivity extends ActionBarActivity {

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_escravidao);
		
		// The action bar is hidden, so navigation on this screen runs through the layout's tab
		// bar.
		getSupportActionBar().hide();
		
		overridePendingTransition(0, 0);
		
	}
	
	/**
	 * Called on every return to this screen. It replaces any "on" drawable left by a tab handler
	 * with the custom drawables and marks the escravidao tab as pressed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		overridePendingTransition(0, 0);
		
		ImageButton botao_marcas = (ImageButton) findViewById(R.id.botao_marcas);
		botao_marcas.setBackgroundResource(R.drawable.botao_marcas_custom);
		botao_marcas.setPressed(false);
		
		ImageButton botao_noticias = (ImageButton) findViewById(R.id.botao_noticias);
		botao_noticias.setBackgroundResource(R.drawable.botao_noticias_custom);
		botao_noticias.setPressed(false);
		
		ImageButton botao_escravidao = (ImageButton) findViewById(R.id.botao_escravidao);
		botao_escravidao.setBackgroundResource(R.drawable.botao_escravidao_custom);
		botao_escravidao.setPressed(true);
		
		ImageButton botao_metodo = (ImageButton) findViewById(R.id.botao_metodo);
		botao_metodo.setBackgroundResource(R.drawable.botao_metodo_custom);
		botao_metodo.setPressed(false);
		
		ImageButton botao_sobre = (ImageButton) findViewById(R.id.botao_sobre);
		botao_sobre.setBackgroundResource(R.drawable.botao_sobre_custom);
		botao_sobre.setPressed(false);
		
	}


	/**
	 * Enables the up arrow on the framework action bar only from Honeycomb on. On older API levels
	 * it does nothing, and TargetApi keeps lint from flagging the newer call.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupActionBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.escravidao, menu);
		return true;
	}
	
	/**
	 * The home item navigates up to the declared parent activity. Other items fall through to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean blnRet = false;

		switch (item.getItemId()) {
		case android.R.id.home: // event for up button
			NavUtils.navigateUpFromSameTask(this);

			blnRet = true;
			break;
		default:
			blnRet = super.onOptionsItemSelected(item);
		}
		return blnRet;
	}
	
	// barra do fundo
		public void openMainActivity(View view) {
			ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_marcas);
			botao_selecionado.setPressed(true);
			if (botao_selecionado.isPressed()) {
				botao_selecionado.setBackgroundResource(R.drawable.tab_bar_1marcas_on);
			}
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}

		public void openNoticiasActivity(View view) {
			ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
			botao_selecionado.setPressed(true);
			if (botao_selecionado.isPressed()) {
				botao_selecionado.setBackgroundResource(R.drawable.tab_bar_2noticias_on);
			}
			Intent intent = new Intent(this, NoticiasActivity.class);
			startActivity(intent);
		}
		
		public void openMetodoActivity(View view) {
			ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_metodo);
			botao_selecionado.setPressed(true);
			if (botao_selecionado.isPressed()) {
				botao_selecionado.setBackgroundResource(R.drawable.tab_bar_4metodo_on);
			}
			Intent intent = new Intent(this, MetodoActivity.class);
			startActivity(intent);
		}

		public void openSobreActivity(View view) {
			ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_sobre);
			botao_selecionado.setPressed(true);
			if (botao_selecionado.isPressed()) {
				botao_selecionado.setBackgroundResource(R.drawable.tab_bar_5sobre_on);
			}
			Intent intent = new Intent(this, SobreActivity.class);
			startActivity(intent);
		}
		
		/**
		 * Starts InfoActivity and leaves the tab bar as it is.
		 */
		public void openPopupInfo(View view) {
			Intent intent = new Intent(this, InfoActivity.class);
			startActivity(intent);
		}
		
		/**
		 * Only swaps the escravidao tab's background to its "on" drawable and does not change its
		 * pressed state.
		 */
		public void keepButtonPressed(View view){
			ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_escravidao);
			botao_selecionado.setBackgroundResource(R.drawable.tab_bar_3escravidao_on);
		}
		
		/**
		 * ACTION_VIEW with an http Uri lets the system choose an app that can open the address. If
		 * no app handles it, startActivity throws ActivityNotFoundException.
		 */
		public void openReporter(View view){
			
			String url = "http://news-site.example/";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			
		}

}
