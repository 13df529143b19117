/*
 * Binds each map's icon and text values into the menu layout's two text views, and paints both in
 * one colour that callers can change.
 */
package com.nordafen.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.nordafen.R;

import java.util.List;
import java.util.Map;

// 目录表的行：名称 (icon) 与标题 (text)
public class MenuAdapter extends SimpleAdapter {

	/**
	 * Black until setMenuTextColor changes it.
	 */
	private int menuTextColor = Color.BLACK;

	public MenuAdapter(Context context, List<? extends Map<String, ?>> data) {
		super(context, data, R.layout.menu, new String[] { "icon", "text" },
				new int[] { R.id.text1, R.id.text2 });
	}

	public void setMenuTextColor(int color) {
		menuTextColor = color;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The colour is set on every bind, so rows drawn after setMenuTextColor take the new
		// colour, whether recycled or not.
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.text1)).setTextColor(menuTextColor);
		((TextView) view.findViewById(R.id.text2)).setTextColor(menuTextColor);
		return view;
	}
}
