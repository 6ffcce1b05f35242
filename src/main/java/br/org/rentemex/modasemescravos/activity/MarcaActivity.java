/*
 * Shows the details of one brand record (a Loja), chosen by an id passed in the launching Intent.
 * onCreate loads the record, fills the header texts, stores the photo views, starts the photo
 * download, picks the status image and wires four content buttons, in that order because loadPhoto
 * reads views that setupViews stores. The four buttons act as tabs over one text area, each
 * showing a different field of the same record. A bottom tab bar, reset on every resume with the
 * brands tab pressed, opens the app's other screens, and further handlers open the record's
 * questionnaire and Facebook addresses.
 */
package br.org.rentemex.modasemescravos.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.org.rentemex.modasemescravos.R;
import br.org.rentemex.modasemescravos.controller.LojaController;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import greendao.Loja;

import java.io.IOException;

public class MarcaActivity extends ActionBarActivity {
	/**
	 * Loaded once in onCreate and read afterwards by every click handler, the photo loader, the
	 * status image and the link openers; none of them reload it, so all show the same record.
	 */
	private Loja marcaSelecionada;
	/**
	 * Assigned in setupViews and hidden by both Picasso callbacks, so the spinner disappears
	 * whether the photo loads or fails.
	 */
	private ProgressBar mProgressBar;
	/**
	 * Target of the Picasso load; it must be assigned by setupViews before loadPhoto runs.
	 */
	private ImageView mImageView; 
	private RelativeLayout mImageLayout;
	
	/* Começa a configurar a tela */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marca);
		
		// Esconde a action bar e desabilita animação
		getSupportActionBar().hide();
		overridePendingTransition( 0, 0);
		
		// Recupera o id da marca selecionada
		Intent intent = getIntent();
		// When the Intent carries no value under this key, getLongExtra yields 0, and that id is
		// still passed to the lookup.
		long marcaId = intent.getLongExtra("com.example.modasemescravos.MARCA_SELECIONADA", 0);
		
		// Recupera o objeto Loja através do ID
		this.marcaSelecionada = LojaController.getLojaForId(this, marcaId);
		
		// Configura as telas
		this.setupViews();
		// Runs after setupViews because the download writes into mImageView and its callbacks hide
		// mProgressBar, both stored there; with the order swapped, both would still be null here.
		this.loadPhoto();
		this.setSemaphoreColor();
		this.setupListeners();
	}
	
	/* Métodos executados na configuração dos botões da TextView */
	private void setupListeners() {
		// Insere evento de click no botão de Monitoramento
        Button monitoramento = (Button) this.findViewById(R.id.botao_monitoramento);
        // Each of the four handlers follows the same pattern: every button gets its off drawable
        // except the clicked one, which gets its on drawable, then the shared conteudo_marca text
        // is replaced by the matching field of marcaSelecionada. Adding a fifth button means
        // adding its off drawable to every handler as well.
        monitoramento.setOnClickListener(new View.OnClickListener() {
  	            @Override
              public void onClick(View v) {
            	  ((Button) MarcaActivity.this.findViewById(R.id.botao_politica)).setBackgroundResource(R.drawable.marca_botao1_politicas_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_monitoramento)).setBackgroundResource(R.drawable.marca_botao2_monitoramento_on);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_transparencia)).setBackgroundResource(R.drawable.marca_botao3_transparencia_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_historico)).setBackgroundResource(R.drawable.marca_botao4_historico_off);
                  ((TextView) MarcaActivity.this.findViewById(R.id.conteudo_marca)).setText(MarcaActivity.this.marcaSelecionada.getMonitoramento());
      	  	 }
          });
        
		// Insere evento de click no botão de Política
        Button politica = (Button) this.findViewById(R.id.botao_politica);
        // Same pattern, with the politica button on; it shows the politica field.
        politica.setOnClickListener(new View.OnClickListener() {
  	            @Override
              public void onClick(View v) {
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_politica)).setBackgroundResource(R.drawable.marca_botao1_politicas_on);
            	  ((Button) MarcaActivity.this.findViewById(R.id.botao_monitoramento)).setBackgroundResource(R.drawable.marca_botao2_monitoramento_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_transparencia)).setBackgroundResource(R.drawable.marca_botao3_transparencia_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_historico)).setBackgroundResource(R.drawable.marca_botao4_historico_off);
                  ((TextView) MarcaActivity.this.findViewById(R.id.conteudo_marca)).setText(MarcaActivity.this.marcaSelecionada.getPolitica());
                  
      	  	 }
          });
        
		// Insere evento de click no botão de Transparencia
        Button transparencia = (Button) this.findViewById(R.id.botao_transparencia);
        // Same pattern, with the transparencia button on; it shows the transparencia field.
        transparencia.setOnClickListener(new View.OnClickListener() {
  	            @Override
              public void onClick(View v) {
            	  ((Button) MarcaActivity.this.findViewById(R.id.botao_politica)).setBackgroundResource(R.drawable.marca_botao1_politicas_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_monitoramento)).setBackgroundResource(R.drawable.marca_botao2_monitoramento_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_transparencia)).setBackgroundResource(R.drawable.marca_botao3_transparencia_on);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_historico)).setBackgroundResource(R.drawable.marca_botao4_historico_off);
                  ((TextView) MarcaActivity.this.findViewById(R.id.conteudo_marca)).setText(MarcaActivity.this.marcaSelecionada.getTransparencia());
                  
      	  	 }
          });  
        
		// Insere evento de click no botão de Histórico
        Button historico = (Button) this.findViewById(R.id.botao_historico);
        // Same pattern, with the historico button on; it shows the historico field, the text
        // setupViews also puts in the area at start.
        historico.setOnClickListener(new View.OnClickListener() {
  	            @Override
              public void onClick(View v) {
            	  ((Button) MarcaActivity.this.findViewById(R.id.botao_politica)).setBackgroundResource(R.drawable.marca_botao1_politicas_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_monitoramento)).setBackgroundResource(R.drawable.marca_botao2_monitoramento_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_transparencia)).setBackgroundResource(R.drawable.marca_botao3_transparencia_off);
                  ((Button) MarcaActivity.this.findViewById(R.id.botao_historico)).setBackgroundResource(R.drawable.marca_botao4_historico_on);
                  ((TextView) MarcaActivity.this.findViewById(R.id.conteudo_marca)).setText(MarcaActivity.this.marcaSelecionada.getHistorico());
                             
      	  	 }
          });      
    }

	/* Métodos executados na configuração inicial */
	private void setupViews() {
		/* Configura as fonts */
        Typeface fonteKnockout = Typeface.createFromAsset(getAssets(), "fonts/Knockout-HTF48-Featherweight.ttf");
        // Each font is read from the assets folder on every onCreate, and all three are applied to
        // the texts below.
        Typeface fonteOpenSansSemibold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Semibold.ttf");
        Typeface fonteLedger = Typeface.createFromAsset(getAssets(), "fonts/Ledger-Regular.ttf");
        
        /* Insere os dados da marca nessa Activity */
        TextView nomeMarca = (TextView) this.findViewById(R.id.nome_marca);
        nomeMarca.setText(marcaSelecionada.getNome_marca());
        nomeMarca.setTypeface(fonteKnockout);
        
        TextView descricaoMarca = (TextView) this.findViewById(R.id.descricao_marca);
        descricaoMarca.setText(marcaSelecionada.getDescricao());
        descricaoMarca.setTypeface(fonteLedger);

        TextView conteudoMarca = (TextView) this.findViewById(R.id.conteudo_marca);
        // The content area starts with the historico field, the same text the history button
        // shows.
        conteudoMarca.setText(marcaSelecionada.getHistorico());
        conteudoMarca.setTypeface(fonteOpenSansSemibold);
        
        // These lookups store the views that loadPhoto and its callbacks use later.
        mProgressBar = (ProgressBar) this.findViewById(R.id.marcas_progress_bar);
        mImageView = (ImageView) this.findViewById(R.id.foto_marca);
        mImageLayout = (RelativeLayout) this.findViewById(R.id.marcas_image_layout);
	}

	private void loadPhoto() {
		// The address is a fixed host prefix followed directly by the record's stored path, so
		// that value is treated as a path under that host.
		String photoUrl = "http://site.example/" + marcaSelecionada.getFoto_marca_url();
		
		// Download feito através da biblioteca Picasso
		Picasso.with(this).load(photoUrl).into(mImageView, new Callback() {					
			@Override
			public void onSuccess() {
				// Success only hides the spinner, since Picasso has already put the image into
				// mImageView.
				mProgressBar.setVisibility(View.GONE);
			}
			
			@Override
			public void onError() {
				// On failure the spinner is hidden too, and a short toast tells the user the photo
				// could not be loaded.
				mProgressBar.setVisibility(View.GONE);
				Toast.makeText(MarcaActivity.this, "Não foi possível carregar a foto no momento.", Toast.LENGTH_SHORT).show();						
			}
		});
	}

	/* Define a imagem do semáforo conforme a cor de status da marca */
	private void setSemaphoreColor() {
		// Only the exact lowercase strings verde and amarelo select the green and yellow images;
		// any other value, including another case or an unknown colour, shows the red image.
		if (marcaSelecionada.getStatus_cor().equals("verde")) {
			((ImageView) this.findViewById(R.id.imagem_conduta)).setImageResource(R.drawable.marca_conduta_verde);
		} else if (marcaSelecionada.getStatus_cor().equals("amarelo")) {
			((ImageView) this.findViewById(R.id.imagem_conduta)).setImageResource(R.drawable.marca_conduta_amarelo);
		} else {
			((ImageView) this.findViewById(R.id.imagem_conduta)).setImageResource(R.drawable.marca_conduta_vermelho);
		}
	}
	
	/* Métodos nativos do app */
	// Desabilita efeito de animação ao voltar de outra classe
		@Override
	protected void onResume() {
		super.onResume();
		// Disables the transition on return as well as on creation, so coming back to this screen
		// is not animated either.
		overridePendingTransition( 0, 0);
		
		// Atualiza os botões da barra de abas
        ImageButton botao_marcas = (ImageButton) findViewById(R.id.botao_marcas);
        // Every resume resets all five tab buttons to their selector drawables, undoing the on
        // drawable an open handler set just before leaving, and marks only the brands tab pressed
        // because this screen belongs to that tab.
        botao_marcas.setBackgroundResource(R.drawable.botao_marcas_custom);
        botao_marcas.setPressed(true);
        
        ImageButton botao_noticias = (ImageButton) findViewById(R.id.botao_noticias);
        botao_noticias.setBackgroundResource(R.drawable.botao_noticias_custom);
        botao_noticias.setPressed(false);
        
        ImageButton botao_escravidao = (ImageButton) findViewById(R.id.botao_escravidao);
        botao_escravidao.setBackgroundResource(R.drawable.botao_escravidao_custom);
        botao_escravidao.setPressed(false);
        
        ImageButton botao_metodo = (ImageButton) findViewById(R.id.botao_metodo);
        botao_metodo.setBackgroundResource(R.drawable.botao_metodo_custom);
        botao_metodo.setPressed(false);
        
        ImageButton botao_sobre = (ImageButton) findViewById(R.id.botao_sobre);
        botao_sobre.setBackgroundResource(R.drawable.botao_sobre_custom);
        botao_sobre.setPressed(false);
    }
	

	/* Métodos chamados por eventos de click */
	// Método que implementa o click no botão de notícia
	public void openNoticiasActivity(View view) { 
        // The public void name(View) signature is what an android:onClick attribute needs; the
        // view argument is not read. The tab is pressed and given its on drawable before the new
        // screen starts, and onResume restores it when the user comes back.
        ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
        
  		// Marca o botão como pressionado
  		botao_selecionado.setPressed(true);
  		
  		// isPressed is always true right after setPressed(true), so the on drawable is always
  		// applied.
  		if (botao_selecionado.isPressed()) {
      		botao_selecionado.setBackgroundResource(R.drawable.tab_bar_2noticias_on);
  		}
  		
  		Intent intent = new Intent(this, NoticiasActivity.class);
  		startActivity(intent);
    }
	
	// Método que implementa o click no botão de escravidão
	public void openEscravidaoActivity(View view) { 
        // Same flow as openNoticiasActivity, for the escravidao tab, opening EscravidaoActivity.
        ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_escravidao);
        
  		// Marca o botão como pressionado
  		botao_selecionado.setPressed(true);
  		
  		if (botao_selecionado.isPressed()) {
      		botao_selecionado.setBackgroundResource(R.drawable.tab_bar_3escravidao_on);
  		}
  		
  		Intent intent = new Intent(this, EscravidaoActivity.class);
  		startActivity(intent);
    }
	
	// Método que implementa o click no botão de método
	public void openMetodoActivity(View view) { 
        // Same flow as openNoticiasActivity, for the metodo tab, opening MetodoActivity.
        ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_metodo);
        
  		// Marca o botão como pressionado
  		botao_selecionado.setPressed(true);
  		
  		if (botao_selecionado.isPressed()) {
      		botao_selecionado.setBackgroundResource(R.drawable.tab_bar_4metodo_on);
  		}
  		
  		Intent intent = new Intent(this, MetodoActivity.class);
  		startActivity(intent);
    }
	
	// Método que implementa o click no botão de sobre
	public void openSobreActivity(View view) { 
        // Same flow as openNoticiasActivity, for the sobre tab, opening SobreActivity.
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
			// Opens InfoActivity without changing any tab state.
			Intent intent = new Intent(this, InfoActivity.class);
			startActivity(intent);
	}
	
	// Método que mantém o botão pressionado
	public void keepButtonPressed(View view) {
		// Only swaps the brands tab to its on drawable; it starts no screen, and onResume later
		// replaces the drawable again.
		ImageButton botaoclicado = (ImageButton) findViewById(R.id.botao_marcas);
        botaoclicado.setBackgroundResource(R.drawable.tab_bar_1marcas_on);
	}
	
	public void goBack(View view) {
		// Finishing removes this screen and returns to whichever activity started it.
		this.finish();
	}
	
	// Abre o questionário da marca em PDF pelo visualizador do Google Docs
	public void copyAssets(View view) throws IOException {
		// The questionnaire value gets a .pdf suffix and is placed, unencoded, as the url
		// parameter of the viewer address, so a value abc ends the address with modalivre/abc.pdf.
		String url = "http://docs.google.com/gview?embedded=true&url=www.site.example/modalivre/"
				+ marcaSelecionada.getQuestionario_url() + ".pdf";
		// ACTION_VIEW with an http address lets the system choose a browser or other handler; if
		// none is installed, startActivity throws ActivityNotFoundException.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
	
	public void openFacebook(View v)  {
	    // The stored address is used as it is, so it needs a full scheme for a handler to be
	    // found.
	    String uri = marcaSelecionada.getFacebook_url();
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(uri));
	    startActivity(i);
	}

	/**
	 * Set up the {@link android.app.ActionBar}, if the API is available.
	 */
	@SuppressWarnings("unused")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupActionBar() {
		// getActionBar exists only from Honeycomb on, so the call is guarded by the runtime SDK
		// level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sobre, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home (up) item is handled here, by going to the parent screen in the same task;
		// any other item falls through to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
