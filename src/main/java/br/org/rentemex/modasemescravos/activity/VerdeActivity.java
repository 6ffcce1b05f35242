package br.org.rentemex.modasemescravos.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import br.org.rentemex.modasemescravos.R;

/**
 * This screen has only a layout and a back action.
 */
public class VerdeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verde);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.verde, menu);
        return true;
    }
    
   /**
    * finish returns to whichever activity started this one.
    */
   public void goBack(View view) {
       finish();
   }
}
