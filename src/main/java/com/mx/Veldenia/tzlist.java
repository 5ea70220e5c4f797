/*
 * Styles each notification row produced by tongzhi's adapter and handles taps on its avatar. The
 * __layoutIsLoaded override sets the row background and loads the avatar from the wb5 text. It
 * also gives tzlist_v a shadow in the stored theme colour. A tap on tx1 opens grzy with the row's
 * wb1 value under the key "name".
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import i.app.iActivity;

public class tzlist extends iActivity {
	public final tzlist lei=this;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzlist);
		_$_viewAutomaticSettingEvent();
	}
	@Override public void __layoutIsLoaded(Activity context, View view) {
		sj.lb(view);
		st.xxbj(view,R.id.xxbj1).bj(R.drawable.ui_app_white_01);
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		
		// the avatar path is carried in the hidden wb5 text
		st.tx(view ,R.id.tx1).tx(st.wb(view,R.id.wb5).zf());
		LinearLayout tzlist=(LinearLayout) view.findViewById(R.id.tzlist_v);
		// One white value serves as both the fill and the one-entry gradient array. With radius 10
		// and both offsets 0, the shadow spreads evenly on every side.
		int mColor = Color.parseColor("#FFFFFF");
		int[] colors = new int[]{mColor};

		// Color.parseColor throws IllegalArgumentException if the stored theme text is not a form
		// it accepts, such as "#RRGGBB".
		ShadowHelper.setShadowBgForView(tzlist,
										new ShadowConfig.Builder().setColor(colors[0]).setShadowColor(Color.parseColor(themeColor)).setGradientColorArray(colors).setRadius(10).setOffsetX(0).setOffsetY(0));

	}
	private View.OnClickListener onItemClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onItemClick(view);
		}

	};

	private void onItemClick(View view) {
	  // wb1 holds the name that tongzhi filled in, and it is passed to grzy under "name".
	  Object nicheng=sj.lb(view).lbcfsj(R.id.wb1);
	  String[] name=new String[]{"name"};
	  Object[] gg=new Object[]{nicheng};
	  gj.tz(grzy.class,name,gg);
	}



 private void _$_viewAutomaticSettingEvent() {
  _$_viewAutomaticSettingEvent(this, null);
 }

 @Override public void _$_viewAutomaticSettingEvent(final Activity context, final View view) {
  findViewById(context, view, R.id.tx1).setOnClickListener(this.onItemClickListener);
  __layoutIsLoaded(context, view);
 }





}
