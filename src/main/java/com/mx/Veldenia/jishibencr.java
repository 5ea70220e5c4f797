/*
 * Creates a note. The save menu item reads both edit boxes on a worker thread, rejects a blank
 * field and posts uid, title and content to cr. gj.gb is called only when the reply is exactly
 * 记录成功; any other reply shows an error and leaves the input in place.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;

public class jishibencr extends iActivity {

	public final jishibencr lei=this;
	
	
	/**
	 * Create endpoint; receives uid, title and content.
	 */
	public static String cr="http://notes.example/jishiben_cr.php";
	
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jishibencr);
		_$_viewAutomaticSettingEvent();
		
		final String themeColor= wj.dqwb("%萌新手册/配置信息/颜色配置");
		if(!wj.cz("%萌新手册/配置信息/颜色配置"))
			gj.gb();
		xt.pm().ztl(themeColor,0);
		gjlbj jlb1=st.gjlbj(R.id.gjlbj1);
		jlb1.bj(themeColor);
		jlb1.btys("#ffffff");
		
		gjlbj.gjl jlz=st.gjlbj(R.id.gjlbj1).gjl();
		jlz.zanxjt(true);
		jlz.bt("记录记事本");
		
		jlz.zanjtsj(new View.OnClickListener(){

			@Override
			public void onClick(View p1)
			{
				gj.gb();
			}});
		
		
		
	}

	
	public boolean onCreateOptionsMenu(Menu menu) {
		//设置菜单使用 Set the menu to use
		lei.getMenuInflater().inflate(R.menu.jishibencr, menu);
		return true;
	}

	
	public boolean onOptionsItemSelected(MenuItem p1)
	{
		switch (p1.getItemId())
		{
			case R.id.menu_jishibencr_1:
		gj.xc(new Thread(){public void run(){
				
				final bjk bjk1=st.bjk(R.id.bjk1);
				final bjk bjk2=st.bjk(R.id.bjk2);
				String zt=bjk1.zf();
				String nr=bjk2.zf();
				
				// Either field empty stops here, so no request is sent and the uid is never read.
				if(zf.dy(zt,"") || zf.dy(nr,""))
				{
					gj.jmxc(new Runnable(){public void run(){
						gj.ts("请不要留空！");}});
					return;
				}
				
				// The uid is read inside the thread at save time, only after the blank check
				// passes.
				String uid=zf.qc(wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx"),"uid:","</br>");
				String[] post={"uid="+uid,"title="+zt,"content="+nr};
				String Strs=wl.hq(cr,post,"utf-8");
				
				// Only an exact 记录成功 counts; any other text, including an empty reply, takes the
				// error branch.
				if(zf.dy(Strs,"记录成功"))
				{
					gj.jmxc(new Runnable(){public void run(){
							gj.ts("记录成功");
							gj.gb();
						}});
				}
				else
				{
					gj.jmxc(new Runnable(){public void run(){
							gj.ts("网络错误，或其他原因");
						}});
					return;
				}
				
				
				
			
			
		}});
			
			// The case above has no break, so control falls through to here; both paths end at
			// return false.
			default:
			break;
		}
		
		
		return false;
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	public void _$_viewAutomaticSettingEvent(final Activity context,  View view) {

		
		//布局加载
		__layoutIsLoaded(context, view);
	}

}
