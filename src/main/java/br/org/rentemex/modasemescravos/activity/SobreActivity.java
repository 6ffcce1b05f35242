/*
 * Shows a static about screen under the shared tab bar, with handlers that open the other sections
 * or external pages. onCreate only inflates the layout, hides the support action bar and turns off
 * the entry animation. onResume puts every tab back to its normal drawable and leaves this
 * screen's tab pressed. Tab handlers light the chosen tab and start its activity, and link
 * handlers hand a web address to whatever app handles ACTION_VIEW.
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

public class SobreActivity extends ActionBarActivity {

	@Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sobre);
		getSupportActionBar().hide();
        // Zero enter and exit animations make switching tabs look instant.
        overridePendingTransition(0, 0);
	}
	
    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        // Runs on first show and on every return, so a tab highlighted by a handler before leaving
        // is reset; only the about tab is left pressed.
        super.onResume();
        //definição da transição da tela inicial
        overridePendingTransition(0, 0);
        
        //botão marcas
        ImageButton botao_marcas = (ImageButton) findViewById(R.id.botao_marcas);
        botao_marcas.setBackgroundResource(R.drawable.botao_marcas_custom);
        botao_marcas.setPressed(false);
        //botão notícias
        ImageButton botao_noticias = (ImageButton) findViewById(R.id.botao_noticias);
        botao_noticias.setBackgroundResource(R.drawable.botao_noticias_custom);
        botao_noticias.setPressed(false); 
        //botão escravidão
        ImageButton botao_escravidao = (ImageButton) findViewById(R.id.botao_escravidao);
        botao_escravidao.setBackgroundResource(R.drawable.botao_escravidao_custom);
        botao_escravidao.setPressed(false); 
        //botão metodo
        ImageButton botao_metodo = (ImageButton) findViewById(R.id.botao_metodo);
        botao_metodo.setBackgroundResource(R.drawable.botao_metodo_custom);
        botao_metodo.setPressed(false); 
        //botão sobre
        ImageButton botao_sobre = (ImageButton) findViewById(R.id.botao_sobre);
        botao_sobre.setBackgroundResource(R.drawable.botao_sobre_custom);
        botao_sobre.setPressed(true); 
    }

	/**
	 * Enables the Up arrow only from API 11, since getActionBar needs the framework action bar.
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
		getMenuInflater().inflate(R.menu.sobre, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// Up navigation uses the parent declared for this activity; other items go to the default
		// handler.
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home/Up: use NavUtils to navigate up one level in the
				// application structure.
				NavUtils.navigateUpFromSameTask(this);
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Like the other tab handlers, it sets the tab's "_on" drawable before starting the section,
	 * so the highlight shows while the next screen opens; onResume clears it on return.
	 */
	public void openMainActivity(View view) {
        //botão marcas
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_marcas);
        botao_selecionado.setPressed(true);
        if (botao_selecionado.isPressed()){
            botao_selecionado.setBackgroundResource(R.drawable.tab_bar_1marcas_on);
        }
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}
	
	/**
	 * When a new NoticiasActivity is created, its onCreate reads the stored news and requests the
	 * server list again.
	 */
	public void openNoticiasActivity(View view) {
        //botão notícias
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
        botao_selecionado.setPressed(true);
        if (botao_selecionado.isPressed()){
            botao_selecionado.setBackgroundResource(R.drawable.tab_bar_2noticias_on);
        }
		Intent intent = new Intent(this, NoticiasActivity.class);
		startActivity(intent);
	}

	public void openEscravidaoActivity(View view) {
        //botão escravidão
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_escravidao);
        botao_selecionado.setPressed(true);
        if (botao_selecionado.isPressed()){
            botao_selecionado.setBackgroundResource(R.drawable.tab_bar_3escravidao_on);
        }
		Intent intent = new Intent(this, EscravidaoActivity.class);
		startActivity(intent);
	}

	public void openMetodoActivity(View view) {
        //botão metodo
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_metodo);
        botao_selecionado.setPressed(true);
        if (botao_selecionado.isPressed()){
            botao_selecionado.setBackgroundResource(R.drawable.tab_bar_4metodo_on);
        }
		Intent intent = new Intent(this, MetodoActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens the info screen and leaves the tab bar as it is.
	 */
	public void openPopupInfo(View view) {
		Intent intent = new Intent(this, InfoActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Manter o botão selecionado
	 */
	public void keepButtonPressed(View view) {
		// Applies the about tab's highlighted drawable without changing its pressed state; the
		// View argument fits the android:onClick signature.
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_sobre);
	  	botao_selecionado.setBackgroundResource(R.drawable.tab_bar_5sobre_on);	
  	}
	
	/**
	 * Abre o link no navegador
	 */
	public void openLinkTrabalhoInfantil(View view) {
		// Each link handler builds an ACTION_VIEW intent from a fixed address and lets the system
		// pick the app, usually a browser; startActivity throws ActivityNotFoundException if no
		// installed app can open it.
		String url = "http://organizacao.example/trabalhoinfantil";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
  	}
	
	/**
	 * Abre o link no navegador
	 */
	public void openLinkCarneOsso(View view) {
		// Same pattern as the handler above, with a different fixed address.
		String url = "http://organizacao.example/carneosso";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
  	}
	
	/**
	 * Abre o link no navegador
	 */
	public void openLinkEscravoNemPensar(View view) {
		// Same pattern again; only the address differs.
		String url = "http://projeto-educativo.example/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
  	}
	
	/**
	 * Abre o link no navegador
	 */
	public void openReporter(View view) {
		// Opens a site root rather than a page below it, through the same ACTION_VIEW pattern.
		String url = "http://organizacao.example/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
  	}
}
