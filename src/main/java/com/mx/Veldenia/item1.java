/*
 * Row for posts that opens dmck1; otherwise it follows item. Setup attaches the click listener to
 * xxbj1, then __layoutIsLoaded sets a white background and a shadow whose color is the text of the
 * color config file. A click gathers the eight values stored under wb1 to wb8 and passes them to
 * dmck1 under named keys.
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
import i.runlibrary.app.sj.lb;

public class item1 extends iActivity {
	
	public final item1 lei = this;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item1);
		_$_viewAutomaticSettingEvent();
	}		
	
    @Override
	public void __layoutIsLoaded(Activity context, View view) {
		sj.lb(view);
		st.xxbj(view, R.id.xxbj1).bj(R.drawable.ui_app_white_01);
		final String ztys="%萌新手册/配置信息/颜色配置";
		final String shadowColor=wj.dqwb(ztys);
		int[] bgColors={Color.parseColor("#FFFFFF")};
		ShadowHelper.setShadowBgForView((LinearLayout) view.findViewById(R.id.xxbj1),
																new ShadowConfig.Builder()
																.setColor(bgColors[0])
																.setShadowColor(Color.parseColor(shadowColor))
																.setGradientColorArray(bgColors)
																.setRadius(10)
																.setOffsetX(0)
																.setOffsetY(0)
															);
				}
    
    private void onItemClick(View view) {
		//读取列表项绑定的数据
		lb lb1=sj.lb(view);
		final Object bt=lb1.lbcfsj(R.id.wb1);
		final Object nr=lb1.lbcfsj(R.id.wb2);
		final Object id=lb1.lbcfsj(R.id.wb3);
		final Object sj=lb1.lbcfsj(R.id.wb4);
		final Object uid=lb1.lbcfsj(R.id.wb5);
		final Object header=lb1.lbcfsj(R.id.wb6);
		final Object name=lb1.lbcfsj(R.id.wb7);
		final Object title=lb1.lbcfsj(R.id.wb8);
		// Keys and values match by position: the third key 帖子id receives the wb3 value, and the
		// eighth key 称号 receives the wb8 value.
		final String key1[]=new String[]{"标题","内容","帖子id","时间","用户uid","头像地址","用户名","称号"};
		final Object value[]=new Object[]{bt,nr,id,sj,uid,header,name,title};
		gj.tz(dmck1.class,key1,value);
	}
	
	//布局点击事件
	private View.OnClickListener itemClickListener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onItemClick(v);
		}
	};
	
	
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity context,View view) {
		findViewById(context,view,R.id.xxbj1).setOnClickListener(itemClickListener);
	
		__layoutIsLoaded(context,view);
	}
}
