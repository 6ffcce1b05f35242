/*
 * Builds one list row per news item (Noticia), with count and item lookup taken from the adapter's
 * own list, which setNoticias can replace. getView reuses a recycled row when one is given, fills
 * title, lead text and a date rebuilt from the stored timestamp, and starts a Picasso download
 * only for items that have a photo.
 */
package br.org.rentemex.modasemescravos.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.org.rentemex.modasemescravos.R;

import com.squareup.picasso.Picasso;

import greendao.Noticia;

import java.util.List;

class NewsAdapter extends ArrayAdapter<Noticia> {
	Context context;
	
	ImageView setaImage;
	
	/**
	 * Source for getCount and getView; setNoticias replaces it, and nothing here notifies the
	 * view, so callers must trigger a redraw themselves.
	 */
	private List<Noticia> noticias;

	public NewsAdapter(Context context, int resource, List<Noticia> objects) {
		super(context, resource, objects);
		this.context = context;
		this.noticias = objects;
	}
	
	public void setNoticias(List<Noticia> noticias) {
		this.noticias = noticias;
	}
	
	@Override
	public int getCount() {
		return noticias.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		 
		View row = convertView;
		Noticia n = noticias.get(position);
		
		// Inflates only when no recycled row is offered; a reused row still holds old content, so
		// every field below is set on each call.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.single_row, parent, false);		
	
		}
		
		ImageView myImage = (ImageView) row.findViewById(R.id.img_noticia_foto);
		ImageView mySeta = (ImageView) row.findViewById(R.id.img_noticia_seta);
		TextView myTitle = (TextView) row.findViewById(R.id.noticia_titulo);
		TextView myDescription = (TextView) row.findViewById(R.id.noticia_descricao);
		TextView myDate = (TextView) row.findViewById(R.id.noticia_data);

		// Rows without a photo address hide the image with GONE, so a recycled row that showed a
		// photo does not keep it.
		if (n.getFoto_noticia_url() != null) {
			myImage.setVisibility(View.VISIBLE);
			this.loadPhoto(n, myImage);						
		} else {
			myImage.setVisibility(View.GONE);
		}
		
		mySeta.setImageResource(R.drawable.noticias_seta);
		
		myTitle.setText(n.getTitulo());
		
		myDescription.setText(n.getOlho());
		
		// Trata a data a ser exibida no aplicativo
		String[] components = n.getData_exibicao().split("T")[0].split("-");
		// For a value shaped YYYY-MM-DDThh:mm, the part before T splits into YYYY, MM and DD and
		// is rebuilt as DD.MM.YYYY; fewer than three dash parts throws
		// ArrayIndexOutOfBoundsException.
		String dateFormatted = components[2] + "." + components[1] + "." + components[0];

		myDate.setText(dateFormatted);
		
		/* Configura as fonts */
        myTitle.setTypeface(Typeface.createFromAsset(row.getContext().getAssets(), "fonts/Knockout-HTF48-Featherweight.ttf"));
        myDescription.setTypeface(Typeface.createFromAsset(row.getContext().getAssets(), "fonts/Ledger-Regular.ttf"));
        myDate.setTypeface(Typeface.createFromAsset(row.getContext().getAssets(), "fonts/Knockout-HTF48-Featherweight.ttf"));
		
		return row;
	}
	
	private void loadPhoto(Noticia noticia, ImageView imageView) {
		// Same fixed host prefix as the brand screen, followed by the item's stored photo path.
		String photoUrl = "http://site.example/" + noticia.getFoto_noticia_url();
		Picasso.with(context).load(photoUrl).into(imageView);
	}
}
