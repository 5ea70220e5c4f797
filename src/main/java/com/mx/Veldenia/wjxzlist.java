/*
 * Handles one file-list row. A click on xxbj1 reads the row's wb1 value through sj.lb and routes
 * on it. A value containing "." opens yuanmatg, and any other value opens wjxz again. Both routes
 * pass the value under the "name" key with a "%" prefix, which the next screen reads back with
 * sj.hqtz("name"). __layoutIsLoaded sets the row background and passes a value derived from wb1 to
 * gj.sc.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.xxbj;

/**
 * 文件项目Activity
 */
public class wjxzlist extends iActivity {

	final public wjxzlist lei=this;
	
    @Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wjxzlist);
		_$_viewAutomaticSettingEvent();
	}
    
    /** 处理：项目点击事件 */ 
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onItemClick(v);
		}
	};
	
    @Override
	public void __layoutIsLoaded(Activity context, View view) {
		// The lb wraps the row view, so lbcfsj(R.id.wb1) reads the wb1 slot that wjxz filled with
		// the display name.
		lb lb = sj.lb(view);
		// 初始化选项背景
    	xxbj background = st.xxbj(view, R.id.xxbj1);
        background.bj(R.drawable.ui_app_white_01);
        
        st.tx(view, R.id.tx1);
    	Object ms=lb.lbcfsj(R.id.wb1);
    	String sg=zf.qc(ms, ".", null);
    	String path="%"+ms;
    	gj.sc(sg);
	}
    
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
    
    private void onItemClick(View v){
		lb lb = sj.lb(v);
		Object ms=lb.lbcfsj(R.id.wb1);
		gj.sc(ms);
		// 含"."视为文件，否则作为目录继续浏览
        if(zf.cz(ms, ".")){
        	lei.gj.tz(yuanmatg.class,
        			new String[]{"name"}, 
        			new String[]{"%"+ms});
        	lei.gj.gb();
        }else{
        	lei.gj.tz(wjxz.class,
        			new String[]{"name"}, 
        			new String[]{"%"+ms});
        	lei.gj.gb();
        }
	}

	// 自动创建的视图映射事件方法，请勿修改该处代码。
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
        // 监听该视图的点击事件
        findViewById(context, view, R.id.xxbj1).setOnClickListener(itemClickListener);
		__layoutIsLoaded(context, view);
	}
}
