/*
 * Shows a submission form whose file comes from the "name" extra. With a path, wb1 gets the path,
 * wb2 gets wj.dx of it, and tx1 gets an image. Tapping xxbj2 opens wjxz with "%" as the start
 * path, and wjxzlist later reopens this screen with the picked entry under the same key. Tapping
 * xxbj3 re-reads that extra. If the path contains "iApp", a Thread sends it with wl.scwj and the
 * response text is posted to gj.ts.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.xxbj;

/**
 * 源码投稿Activity（选择上传文件）
 */
public class yuanmatg extends iActivity {

	final public yuanmatg lei=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuanmatg);
		_$_viewAutomaticSettingEvent();
		
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		// As in wjxz, the colour text is read before this check, and the steps after it still run
		// with themeColor.
		if (!wj.cz("%萌新手册/配置信息/颜色配置")) gj.gb();
		xt.pm().ztl(themeColor, 0);
		
		// 初始化标题栏
		gjlbj titleBar = st.gjlbj(R.id.gjlbj1);
		titleBar.bj(themeColor);
		titleBar.btys("#ffffff");
		// 初始化标题按钮
		gjl titleBarActions = st.gjlbj(R.id.gjlbj1).gjl();
		titleBarActions.zanxjt(true);
		titleBarActions.bt("源码投稿");
		titleBarActions.zanjtsj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lei.gj.gb();
			}
		});

		// 初始化选项卡1
		xxbj xxkbj = st.xxbj(R.id.xxbj2);
		xxkbj.bj(themeColor);
		xxkbj.bwxgys("#ff9e9e9e");

		// 初始化选项卡2
		xxbj xxkbj2 = st.xxbj(R.id.xxbj3);
		xxkbj2.bj(themeColor);
		xxkbj2.bwxgys("#ff9e9e9e");

		// 回显信息
		String filepath=sj.hqtz("name");
		// This is the negation of the same zf.dy(filepath, null) test that onSubmitClick uses to
		// refuse a submission.
		boolean existsFilepath=!zf.dy(filepath, null);
		if(existsFilepath){
			// 设置源码名称
			st.wb(R.id.wb1).zf(filepath);
			// 设置源码大小
			long size=wj.dx(filepath);
			st.wb(R.id.wb2).zf(size);
			// 设置头像
			st.tx(R.id.tx1).tx(filepath);
		}
		
		// This test runs whether or not the block above ran. A match sets tx1 a second time,
		// replacing the image set from filepath.
		if(zf.cz(filepath, "iApp")){
			// 设置头像
			st.tx(R.id.tx1).tx(R.mipmap.zqwj);
			
		}
		
	}
	
	/** 处理：选择文件事件 */
	private View.OnClickListener selectFileClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSelectFileClick(v);
		}
	};

	/** 处理：投稿发布事件 */
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSubmitClick(v);
		}
	};


	/**
	 * "%" is the root value. wjxzlist builds the next value by putting "%" before the wb1 text.
	 */
	private void onSelectFileClick(View v){
		lei.gj.tz(wjxz.class,
			new String[]{"name"}, 
			new String[]{"%"});
		lei.gj.gb();
	}
	private void onSubmitClick(View v){
		// The extra is read again at click time instead of reusing the value from onCreate.
		final String filepath = sj.hqtz("name");
		lei.gj.sc(filepath);
		// The warning is posted through gj.jmxc, and the return means no upload starts.
		if(zf.dy(filepath, null)){
			lei.gj.jmxc(new Runnable(){
				@Override
				public void run() {
					lei.gj.ts("你未选择文件！",1);
				}
			});
			return;
		}
		// Paths without "iApp" are neither sent nor reported.
		if(zf.cz(filepath, "iApp")){
			lei.gj.xc(new Thread(){
				public void run(){
					// vs carries one fixed "nnn=123" entry and ks the single path. tj is final so
					// the inner Runnable can capture it.
					String[] vs={"nnn=123"};
					String[] ks={filepath};
					final String tj=lei.wl.scwj("http://api.example/ymsc.php",vs,ks, "utf-8");
					lei.gj.jmxc(new Runnable(){
						@Override
						public void run() {
							lei.gj.ts(tj);
						}
					});
				}
			});
		}
	}

	// 自动创建的视图映射事件方法，请勿修改该处代码。
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
        // 监听该视图的点击事件
        findViewById(context, view, R.id.xxbj2).setOnClickListener(selectFileClickListener);
        // 监听该视图的点击事件
        findViewById(context, view, R.id.xxbj3).setOnClickListener(submitClickListener);
		// Both listeners are attached before __layoutIsLoaded runs.
		__layoutIsLoaded(context, view);
	}
}
