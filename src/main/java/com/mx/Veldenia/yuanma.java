/*
 * Sets up the store screen's title bar and tab bar, then fetches text from v3 in a background
 * Thread. The text is cut into records on the "评论id:" marker, and labelled fields ending at
 * "</br>" are pulled from each record. Four of those fields are bound into a yuanmalist row, with
 * one runnable posted through gj.jmxc per record. The options menu opens sousuo, or opens tongzhi
 * or login depending on whether a user file exists.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.zdgjlbj;

/**
 * 源码商店Activity
 */
public class yuanma extends iActivity {

	final public yuanma lei=this;

    @Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuanma);
		_$_viewAutomaticSettingEvent();
		// Unlike wjxz and yuanmatg, which pass themeColor, this call uses the fully transparent
		// ARGB value "#00000000".
		xt.pm().ztl("#00000000", 0);
		
		// onCreate continues after gj.gb() when the colour file is missing, so the tab styling
		// below still uses themeColor.
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		boolean colorExists=wj.cz("%萌新手册/配置信息/颜色配置");
		// colorExists goes to gj.sc before the check, whichever way the check turns out.
		gj.sc(colorExists);
		if (colorExists!=true) gj.gb();
		
		 // 设置标题按钮
		gjl titleBarActions = st.gjlbj(R.id.gjlbj1).gjl();
        titleBarActions.zanxjt(true);
        titleBarActions.bt("源码商店");
        titleBarActions.zanjtsj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lei.gj.gb();
			}
		});
		
		// 初始化选项卡
		zdgjlbj xxkbj = st.zdgjlbj(R.id.zdgjlbj1);
		xxkbj.wqhcbjys(themeColor);
		xxkbj.sssbtys("#ffffff");
		xxkbj.kzsbtys("#ffffff");
		
		// 这是源码下载页
		UserAdapter v7lb = st.v7lb(R.id.v7lb1).v7lbspq(yuanmalist.class, R.layout.yuanmalist);
		// Only the fetch and parsing run inside the Thread given to gj.xc. Every v7lb call is
		// wrapped in gj.jmxc instead of being made in the thread body.
		lei.gj.xc(new Thread(){
			public void run(){
				String comment=lei.wl.hq(v3,"utf-8"); // 评论
				String comments=lei.zf.qc(comment, "评论id:", null);
				// cmlist holds the pieces that zf.fg yields with "评论id:" as the separator, and
				// each piece is one record searched for its labels below.
				final String[] cmlist=lei.zf.fg(comments,"评论id:");
				for(String each : cmlist){
					// 预解析数据
					String commentID=lei.zf.qc(each,null,"</br>");
					String avatar=lei.zf.qc(each,"源码头像:","</br>");
					String sourceCodeName=lei.zf.qc(each,"源码名称:","</br>");
					String fileSize=lei.zf.qc(each,"源码大小:","</br>");
					String fileDesc=lei.zf.qc(each,"源码介绍:","</br>");
					String downloadUrl=lei.zf.qc(each,"下载地址:","</br>");
					String putTime=lei.zf.qc(each,"发布时间:","</br>");
					String authorAvatar=lei.zf.qc(each,"作者头像:","</br>");
					String authorName=lei.zf.qc(each,"作者名称:","</br>");
					String authorTitle=lei.zf.qc(each,"作者称号:","</br>");
					// 填入控件
					int[] vids = {R.id.wb1, R.id.wb4, R.id.wb2, R.id.wb3};
					String[] sets = {avatar, sourceCodeName, fileSize, fileDesc};
					// vids and sets are rebuilt on each pass, so each posted runnable adds its own
					// record's row.
					lei.gj.jmxc(new Runnable() {
						@Override
						public void run() {
							v7lb.j(vids, sets);
							v7lb.sx();
						}
					});
				}
			}
		});
		
	}
	
	/**
	 * v3 is static, so the worker thread reads it without touching instance state.
	 */
	public static String v3="http://api.example/yuanma.php";
	public static String v5="http://api.example/shipin_v5.php";
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets Android show the inflated grzx menu.
        getMenuInflater().inflate(R.menu.grzx, menu);
        return true;
    }
    
    /** 菜单点击*/
    @Override
    public boolean onOptionsItemSelected(MenuItem option) {
    	int id=option.getItemId();
    	gj.sc(id);
    	// Ids other than the two checked here do nothing, and every path returns false.
    	if(id==R.id.menu_grzx_2){
    		lei.gj.tz(sousuo.class);
    	}else if(id==R.id.menu_grzx_1){
    		boolean loginExists=wj.cz("%Android/data/com.mx.Veldenia/信息/user");
			if(loginExists){
	    		lei.gj.tz(tongzhi.class);
			}else{
				// Without the user file, login is opened and gj.ts gets the "please log in first"
				// text.
				lei.gj.tz(login.class);
				lei.gj.ts("请先登录");
			}
    	}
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
