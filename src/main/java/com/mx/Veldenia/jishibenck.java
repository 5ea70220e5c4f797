/*
 * Shows one note, whose 标题 and 内容 arrive through sj.hqtz, and lets the user save or delete it.
 * Save (bc) reads both edit boxes on a worker thread, refuses a blank field, posts id, title and
 * content to gx and shows the reply. Delete (sc) asks first in a dialog, then posts only the id to
 * sc. It calls gj.gb only when the reply is exactly 删除成功.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;

public class jishibenck extends iActivity {
	
	/**
	 * Update endpoint; receives id, title and content.
	 */
	public static String gx="http://notes.example/jishiben_gx.php";
	/**
	 * Delete endpoint; receives only the id.
	 */
	public static String sc="http://notes.example/jishiben_sc.php";
	
	public final jishibenck lei=this;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jishibenck);
		_$_viewAutomaticSettingEvent();
		
		final String themeColor= wj.dqwb("%萌新手册/配置信息/颜色配置");
		// There is no return here, so the setup below still runs after gj.gb.
		if(!wj.cz("%萌新手册/配置信息/颜色配置"))
			gj.gb();
		xt.pm().ztl(themeColor,0);
		gjlbj jlb1=st.gjlbj(R.id.gjlbj1);
		jlb1.bj(themeColor);
		jlb1.btys("#ffffff");
		
		gjlbj.gjl jlz=st.gjlbj(R.id.gjlbj1).gjl();
		jlz.zanxjt(true);
		jlz.bt("查看记事本");
		
		jlz.zanjtsj(new View.OnClickListener(){

			@Override
			public void onClick(View p1)
			{
				gj.gb();
			}});
		
		// These keys match the names jishibenlist passes; the id extra is read later, at save or
		// delete time.
		String zt=sj.hqtz("标题");
		String nr=sj.hqtz("内容");
		
		final bjk bjk1=st.bjk(R.id.bjk1);
		final bjk bjk2=st.bjk(R.id.bjk2);
		bjk1.zf(zt);
		bjk2.zf(nr);
		

	}

	 
	
	public boolean onCreateOptionsMenu(Menu menu) {
		lei.getMenuInflater().inflate(R.menu.jishiben, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p1)
	{
		switch (p1.getItemId())
		{
			case R.id.bc:
		gj.xc(new Thread(){public void run(){
		final	String id=sj.hqtz("id");
			
				final bjk bjk1=st.bjk(R.id.bjk1);
				final bjk bjk2=st.bjk(R.id.bjk2);
				String zt=bjk1.zf();
				String nr=bjk2.zf();
				
				// If either field is empty the save stops: the prompt is queued for the UI thread
				// and nothing is posted.
				if(zf.dy(zt,"") || zf.dy(nr,""))
				{
					gj.jmxc(new Runnable(){public void run(){
						gj.ts("请不要留空！");}});
					return;
				}
				
				
				String[] post={"id="+id,"title="+zt,"content="+nr};
				// tj is final so the UI Runnable can show it; the reply text is shown as is, with
				// no success check.
				final String tj=wl.hq(gx,post,"utf-8");
				
				gj.jmxc(new Runnable(){public void run(){
							gj.ts(tj);
					}});
				
				
			
			
		}});
		break;
		
		case R.id.sc:
			// The first listener is empty, so 取消 runs no code; the second starts the delete
			// thread.
			st.tc(null, "记事本", "是否删除此本条记事本！", "取消", "删除", new DialogInterface.OnClickListener(){

					public void onClick(DialogInterface p1, int p2)
					{
						
					}}, new DialogInterface.OnClickListener(){

					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){public void run(){
							String[] post={"id="+sj.hqtz("id")};
							String Strs=wl.hq(sc,post,"utf-8");
							
							// Only an exact 删除成功 reply counts as success; any other text,
							// including an empty one, shows the error and gj.gb is not called.
							if(zf.dy(Strs,"删除成功"))
							{
								gj.jmxc(new Runnable(){public void run(){
										gj.ts("删除成功");
										gj.gb();
									}});
							}
							else
							{
								gj.jmxc(new Runnable(){public void run(){
										gj.ts("网络错误，或者记录不存在！");
									}});
								return;
							}
							
							
							
						}});
					}});
			
			
			// The method returns as soon as the dialog is shown; the delete itself runs later in
			// the dialog callback.
			return false;
		
		
			default:
			break;
		}
		return false;
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * No click listeners are attached on this screen; only the layout-loaded hook runs.
	 */
	public void _$_viewAutomaticSettingEvent(final Activity context,  View view) {

		
		//布局加载
		__layoutIsLoaded(context, view);
	}

}
