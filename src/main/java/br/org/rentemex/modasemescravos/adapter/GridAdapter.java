/*
 * Feeds a grid of Loja records to an AdapterView, where each cell shows the record's nome_marca
 * and a status image picked from status_cor. getView inflates single_item only when no recycled
 * view is supplied. It then keeps the row's child views in a ViewHolder stored as the row's tag,
 * so recycled rows skip the lookups and the font loading.
 */
package br.org.rentemex.modasemescravos.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.org.rentemex.modasemescravos.R;
import br.org.rentemex.modasemescravos.view.AutoResizeTextView;

import greendao.Loja;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Loja> list;

	public GridAdapter(Context context, ArrayList<Loja> listaMarcas) {
		this.context = context;
		this.list = listaMarcas;

	}

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the grid to redraw.
	 */
	public void setList(ArrayList<Loja> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null; an empty list yields an empty grid.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		// No recycled view, so a row is inflated with attachToRoot false, because the AdapterView
		// adds the row itself.
		if (row == null) {

			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = mInflater.inflate(R.layout.single_item, parent, false);
			holder = new ViewHolder(row);
			row.setTag(holder);

		} else {
			holder = (ViewHolder) row.getTag();
		}

		// status_cor must be non-null because equals is called on it; vermelho and amarelo pick
		// their own images and every other value falls to the green one.
		Loja marca = list.get(position);

		// ##### DEFINE IMAGEM #####
		if (marca.getStatus_cor().equals("vermelho")) {
			holder.mySemaforo.setImageResource(R.drawable.buscamarca_rk_vermelho);
		} else if(marca.getStatus_cor().equals("amarelo")) {
			holder.mySemaforo.setImageResource(R.drawable.buscamarca_rk_amarelo);
		} else {
			holder.mySemaforo.setImageResource(R.drawable.buscamarca_rk_verde);
		}
		
		holder.myNome.setText(marca.getNome_marca());

		return row;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Holds the child views of one inflated row and is built once per inflation, so the asset font
	 * is created only then.
	 */
	class ViewHolder {
		RelativeLayout minhaMarca;
		ImageView myMarca;
		ImageView mySemaforo;
		AutoResizeTextView myNome;

		ViewHolder(View view) {
			minhaMarca = (RelativeLayout) view
					.findViewById(R.id.quadrado_marca);
			myMarca = (ImageView) minhaMarca.findViewById(R.id.img_quadrado);
			mySemaforo = (ImageView) minhaMarca.findViewById(R.id.img_semaforo);
			myNome = (AutoResizeTextView) minhaMarca
					.findViewById(R.id.nome_marca_quadrado);
			myNome.setTypeface(Typeface.createFromAsset(
					view.getContext().getAssets(),
					"fonts/Knockout-HTF48-Featherweight.ttf"));
			myNome.setTextColor(view.getResources().getColor(
					R.color.azul_escuro));
		}
	}
}
