/*
 * Builds a list of the entries that wj.lb returns for the path passed under the "name" key, with
 * one wjxzlist row per entry. Each row holds two texts: wb1 gets zf.qc of the entry with the
 * "/storage/emulated/0/" literal, and wb2 gets the raw entry. The row's click handler in wjxzlist
 * reads wb1 back to decide which screen opens next. The title bar and ztl call share one colour
 * text read from config, and the back key leads to yuanmatg.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.v7lb.UserAdapter;

/**
 * 文件选择Activity
 */
public class wjxz extends iActivity {

	final public wjxz lei=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wjxz);
		_$_viewAutomaticSettingEvent();
		 
		// The colour text is read before the existence check, and onCreate carries on after
		// gj.gb(), so every later step still runs with whatever themeColor holds.
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		if (!wj.cz("%萌新手册/配置信息/颜色配置")) gj.gb();
		xt.pm().ztl(themeColor, 0);
		
		// 初始化标题栏
		gjlbj titleBar = st.gjlbj(R.id.gjlbj1);
		titleBar.bj(themeColor);
		titleBar.btys("#ffffff");
		
		// 设置标题按钮
		gjl titleBarActions = st.gjlbj(R.id.gjlbj1).gjl();
		titleBarActions.zanxjt(true);
		titleBarActions.bt("文件选择");
		titleBarActions.zanjtsj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lei.gj.gb();
			}
		});
		
		// The adapter is given wjxzlist and its layout as the row type, so that class's click
		// wiring applies to every row added below.
		UserAdapter v7lb = st.v7lb(R.id.v7lb1).v7lbspq(wjxzlist.class, R.layout.wjxzlist);
		String path = sj.hqtz("name");
		String[] list = wj.lb(path);
		// Each iteration builds fresh vids and sets arrays and posts its own gj.jmxc runnable, so
		// every runnable captures its own entry. An empty list adds no rows.
		for (String each : list) {
			// 去掉存储根目录前缀作为显示名
			String fname = zf.qc(each, "/storage/emulated/0/", null);
			// vids and sets are paired by index: wb1 receives fname and wb2 receives the full
			// entry.
			int[] vids = {R.id.wb1, R.id.wb2};
			String[] sets = {fname, each};
			gj.jmxc(new Runnable() {
				@Override
				public void run() {
					v7lb.j(vids, sets);
					v7lb.sx();
				}
			});
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back return false untouched. Back also returns false, but only after the
		// calls below.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// No extras are passed here, unlike wjxzlist, which passes a "name" key when it opens
		// yuanmatg.
		lei.gj.tz(yuanmatg.class);
		lei.gj.gb();
		return false;
	}

	// 自动创建的视图映射事件方法，请勿修改该处代码。
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		__layoutIsLoaded(context, view);
	}
}
