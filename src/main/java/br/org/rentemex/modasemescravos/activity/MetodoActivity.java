package br.org.rentemex.modasemescravos.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import br.org.rentemex.modasemescravos.R;

/**
 * Static content screen. Its only logic is the bottom tab bar, where the metodo tab stays
 * selected.
 */
public class MetodoActivity extends ActionBarActivity {
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_metodo);
		
		// Esconde a action bar e desabilita animação
		getSupportActionBar().hide();
		// Hides the support action bar and cancels the opening transition, so tab switches look
		// instant.
		overridePendingTransition( 0, 0);
}
	
	// Desabilita efeito de animação ao voltar de outra classe
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, not only the first time, so the tab bar state is
		// restored each time.
		overridePendingTransition( 0, 0);
		
		// Atualiza os botões da barra de abas
        ImageButton botao_marcas = (ImageButton) findViewById(R.id.botao_marcas);
        botao_marcas.setBackgroundResource(R.drawable.botao_marcas_custom);
        botao_marcas.setPressed(false);
        
        ImageButton botao_noticias = (ImageButton) findViewById(R.id.botao_noticias);
        botao_noticias.setBackgroundResource(R.drawable.botao_noticias_custom);
        botao_noticias.setPressed(false);
        
        ImageButton botao_escravidao = (ImageButton) findViewById(R.id.botao_escravidao);
        botao_escravidao.setBackgroundResource(R.drawable.botao_escravidao_custom);
        botao_escravidao.setPressed(false);
        
        ImageButton botao_metodo = (ImageButton) findViewById(R.id.botao_metodo);
        botao_metodo.setBackgroundResource(R.drawable.botao_metodo_custom);
        // Only the metodo button ends up pressed. The other four are reset because leaving through
        // them set their _on image.
        botao_metodo.setPressed(true);
        
        ImageButton botao_sobre = (ImageButton) findViewById(R.id.botao_sobre);
        botao_sobre.setBackgroundResource(R.drawable.botao_sobre_custom);
        botao_sobre.setPressed(false);
    }

	/**
	 * Set up the {@link android.app.ActionBar}, if the API is available.
	 */
	@SuppressWarnings("unused")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupActionBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.metodo, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Goes up to the declared parent activity rather than back in history.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	// Método que implementa o click no botão de marcas
	public void openMainActivity(View view) { 
        // Marks the tapped tab as on before starting its activity. onResume undoes this when the
        // user comes back here.
        ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_marcas);
        
  		// Marca o botão como pressionado
  		botao_selecionado.setPressed(true);
  		
  		if (botao_selecionado.isPressed()) {
      		botao_selecionado.setBackgroundResource(R.drawable.tab_bar_1marcas_on);
  		}
  		
  		Intent intent = new Intent(this, MainActivity.class);
  		startActivity(intent);
    }
	
	// Método que implementa o click no botão de notícia
	public void openNoticiasActivity(View view) { 
        ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
        
  		// Marca o botão como pressionado
  		botao_selecionado.setPressed(true);
  		
  		if (botao_selecionado.isPressed()) {
      		botao_selecionado.setBackgroundResource(R.drawable.tab_bar_2noticias_on);
  		}
  		
  		Intent intent = new Intent(this, NoticiasActivity.class);
  		startActivity(intent);
    }
	
	// Método que implementa o click no botão de escravidão
	public void openEscravidaoActivity(View view) { 
        ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_escravidao);
        
  		// Marca o botão como pressionado
  		botao_selecionado.setPressed(true);
  		
  		if (botao_selecionado.isPressed()) {
      		botao_selecionado.setBackgroundResource(R.drawable.tab_bar_3escravidao_on);
  		}
  		
  		Intent intent = new Intent(this, EscravidaoActivity.class);
  		startActivity(intent);
    }
	
	// Método que implementa o click no botão de sobre
	public void openSobreActivity(View view) { 
        ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_sobre);
        
  		// Marca o botão como pressionado
  		botao_selecionado.setPressed(true);
  		
  		if (botao_selecionado.isPressed()) {
      		botao_selecionado.setBackgroundResource(R.drawable.tab_bar_5sobre_on);
  		}
  		
  		Intent intent = new Intent(this, SobreActivity.class);
  		startActivity(intent);
    }
	
	// Método que abre a tela de informações
	public void openPopupInfo(View view) {
			Intent intent = new Intent(this, InfoActivity.class);
			startActivity(intent);
	}
	
	// Método que mantém o botão pressionado
	public void keepButtonPressed(View view) {
		// Puts back the _on image of this screen's own tab.
		ImageButton botaoclicado = (ImageButton) findViewById(R.id.botao_metodo);
        botaoclicado.setBackgroundResource(R.drawable.tab_bar_4metodo_on);
	}
}
