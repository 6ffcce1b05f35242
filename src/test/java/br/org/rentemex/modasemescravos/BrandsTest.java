package br.org.rentemex.modasemescravos;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import br.org.rentemex.modasemescravos.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandsTest extends StandInTest {

	@Test
	public void launcherShowsDownloadedBrands() throws Exception {
		serve("services/marcas", "[{\"id\":1,\"nome_marca\":\"Alfa\",\"status_cor\":\"verde\"},"
				+ "{\"id\":2,\"nome_marca\":\"Beta\",\"status_cor\":\"vermelho\"}]");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final GridView grid = (GridView) activity.findViewById(R.id.grid_marcas);
		waitFor(() -> grid.getChildCount() == 2);
		assertEquals("Alfa", ((TextView) grid.getChildAt(0).findViewById(R.id.nome_marca_quadrado)).getText().toString());
	}
}
