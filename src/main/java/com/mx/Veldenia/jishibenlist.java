/*
 * Styles and handles one row of jishiben's list. jishiben passes this class and
 * R.layout.jishibenlist to its adapter. __layoutIsLoaded gives the row a shadowed card, and an
 * xxbj1 tap opens jishibenck with the row's wb1, wb2 and wb3 values.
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
import i.runlibrary.app.sj;

public class jishibenlist extends iActivity {

	public final jishibenlist lei=this;

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jishibenlist);

		_$_viewAutomaticSettingEvent();
	}

	
	public void __layoutIsLoaded(final Activity context, final View view){
		sj.lb(view);
		st.xxbj(view,R.id.xxbj1).bj(R.drawable.ui_app_white_01);
		
		// This path is not checked before use; Color.parseColor below throws
		// IllegalArgumentException when the stored text is not a valid colour string.
		final String themeColor= wj.dqwb("%萌新手册/配置信息/颜色配置");
		LinearLayout item_v=(LinearLayout)findViewById(context,view,R.id.item_v);
		// The single white entry serves as both the fill and the whole gradient, so the card stays
		// plain white.
		int[] colors={Color.parseColor("#FFFFFF")};
		// With offsets of 0, the theme-coloured shadow spreads evenly around item_v; the corner
		// radius is 10.
		ShadowHelper.setShadowBgForView(item_v,
										new ShadowConfig.Builder()
										.setColor(colors[0])
										.setShadowColor(Color.parseColor(themeColor))
										.setGradientColorArray(colors)
										.setRadius(10)
										.setOffsetX(0)
										.setOffsetY(0));
		
		
	}


	private void onNoteItemClick(View view)
	{
		sj.lb lb= sj.lb(view);
		// wb1, wb2 and wb3 hold title, content and id, in the order jishiben fills them; wb4, the
		// time, is not passed on.
		Object o1=lb.lbcfsj(R.id.wb1);
		Object o2=lb.lbcfsj(R.id.wb2);
		Object o3=lb.lbcfsj(R.id.wb3);
		
		// The keys 标题, 内容 and id are exactly the ones jishibenck reads with sj.hqtz.
		gj.tz(jishibenck.class,new String[]{"标题","内容","id"},new Object[]{o1,o2,o3});
	}

	private View.OnClickListener noteItemClickListener=new View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			onNoteItemClick(view);
		}
	};
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	
	public void _$_viewAutomaticSettingEvent(final Activity context,  View view) {
		findViewById(context, view, R.id.xxbj1).setOnClickListener(noteItemClickListener);

		
		//布局加载
		__layoutIsLoaded(context, view);
	}

}
