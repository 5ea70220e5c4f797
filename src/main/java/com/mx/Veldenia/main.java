/*
 * Seeds three configuration entries with default values whenever wj.cz reports them missing, then
 * hands off to zhuye and calls gj.gb; the layout gets no listeners.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class main extends iActivity {
public final main lei = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		_$_viewAutomaticSettingEvent();
		
// Write default settings when they do not exist yet
if (!wj.cz("%萌新手册/配置信息/颜色配置")){
	// The color default uses the #RRGGBB form that Color.parseColor in pllist accepts.
	wj.xrwb("%萌新手册/配置信息/颜色配置","#01579B");
}
if (!wj.cz("%萌新手册/配置信息/搜索配置")){
	wj.xrwb("%萌新手册/配置信息/搜索配置","裕三");
}
if (!wj.cz("%萌新手册/配置信息/通知开关")){
	// "开" is the same literal shezhi compares against to turn its switch on.
	wj.xrwb("%萌新手册/配置信息/通知开关","开");
}
// The defaults are written before gj.tz, so later screens find every key set.
gj.tz(zhuye.class);
gj.gb();	}
    private void _$_viewAutomaticSettingEvent() {
         _$_viewAutomaticSettingEvent(this,null);      }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity context, View view) {
         __layoutIsLoaded(context,view);
     }
      }
