/*
 * Lists the user's notes. onCreate styles the title bar from the stored theme colour, then a
 * worker thread posts the uid to jsb, splits the reply into one record per 记事本id: marker and
 * queues one adapter row per record for the UI thread. onRestart repeats the same load. Tapping
 * xxbj2 opens jishibencr, the note-creation screen.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.v7lb;

public class jishiben extends iActivity {

	/**
	 * Query endpoint; only the uid field is posted to it.
	 */
	public static String jsb="http://notes.example/jishiben_cx.php";
	
	public final jishiben lei=this;
	


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jishiben);
		// Runs before the theme check below, so the xxbj2 listener and colour are set even when
		// onCreate returns early.
		_$_viewAutomaticSettingEvent();

		final String themeColor= wj.dqwb("%萌新手册/配置信息/颜色配置");
		// The colour path is checked only after it is read; when wj.cz reports false, gj.gb is
		// called and no list is loaded.
		if(!wj.cz("%萌新手册/配置信息/颜色配置")){
			gj.gb();
			return;
		}
		xt.pm().ztl(themeColor,0);
		gjlbj jlb1=st.gjlbj(R.id.gjlbj1);
		jlb1.bj(themeColor);
		jlb1.btys("#ffffff");
		
		gjlbj.gjl jlz=st.gjlbj(R.id.gjlbj1).gjl();
		jlz.zanxjt(true);
		jlz.bt("记事本");
		
		jlz.zanjtsj(new View.OnClickListener(){

			public void onClick(View p1)
			{
				gj.gb();
			}});
		
		st.kp(R.id.kp1).kpbjys(themeColor);
		
		final v7lb.UserAdapter v7lbspq=st.v7lb(R.id.v7lb1).v7lbspq(jishibenlist.class,R.layout.jishibenlist);
		// The uid is taken from the grxx text using the uid: and </br> markers, before the worker
		// thread is created.
		final String uid=zf.qc(wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx"),"uid:","</br>");
		gj.xc(new Thread(){public void run(){
				String[] post={"uid="+uid};
				
				String Strs=wl.hq(jsb,post,"utf-8");
				// An empty reply ends the thread without adding any rows.
				if(zf.dy(Strs,""))
					return;
				
				String[] ca=zf.fg(zf.qc(Strs,"记事本id:",null),"记事本id:");
				for(String val:ca)
				{
					final String id=zf.qc(val,null,"</br>");
					final String bt=zf.qc(val,"标题:","</br>");
					final String nr=zf.qc(val,"内容:","</br>");
					final String time=zf.qc(val,"时间:","</br>");
					// pq and vals pair by index: wb1 title, wb2 content, wb3 id, wb4 time.
					// jishibenlist reads wb1 to wb3 back in this order, so reordering one array
					// breaks the detail screen.
					final int[] pq={R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4};
					final String[] vals={bt,nr,id,time};
					gj.jmxc(new Runnable(){public void run(){
					v7lbspq.j(pq,vals); 
		  			v7lbspq.sx(); 
				}});
				}
			
			
		}});
	}

	
	public void onRestart() {
		super.onRestart();
		// Same query and row building as onCreate, run on every restart; the theme check is not
		// repeated here, and any change to the parsing must be made in both places.
		final v7lb.UserAdapter v7lbspq=st.v7lb(R.id.v7lb1).v7lbspq(jishibenlist.class,R.layout.jishibenlist);
		final String uid=zf.qc(wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx"),"uid:","</br>");
		gj.xc(new Thread(){public void run(){
				String[] post={"uid="+uid};
				
				String Strs=wl.hq(jsb,post,"utf-8");
				if(zf.dy(Strs,""))
					return;
				
				String[] ca=zf.fg(zf.qc(Strs,"记事本id:",null),"记事本id:");
				for(String val:ca)
				{
					final String id=zf.qc(val,null,"</br>");
					final String bt=zf.qc(val,"标题:","</br>");
					final String nr=zf.qc(val,"内容:","</br>");
					final String time=zf.qc(val,"时间:","</br>");
					final int[] pq={R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4};
					final String[] vals={bt,nr,id,time};
					gj.jmxc(new Runnable(){public void run(){
					v7lbspq.j(pq,vals); 
		  			v7lbspq.sx(); 
				}});
				}
			
			
		}});
	}

	

	//布局加载执行事件 This event executes when the layout loads
	public void __layoutIsLoaded(final Activity context, final View view){
		st.xxbj(R.id.xxbj2).bwxgys("#f5f5f5");
	
	
	}
	private void onAddNoteClick(View p1)
	{
		gj.tz(jishibencr.class);
	}

	/**
	 * Built with the instance, before onCreate, so it is non-null when
	 * _$_viewAutomaticSettingEvent attaches it.
	 */
	private View.OnClickListener addNoteClickListener=new View.OnClickListener(){

		public void onClick(View view)
		{
			onAddNoteClick(view);
		}
	};
	
	

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	public void _$_viewAutomaticSettingEvent(final Activity context,  View view) {
		findViewById(context, view, R.id.xxbj2).setOnClickListener(addNoteClickListener);

		
		//布局加载
		__layoutIsLoaded(context, view);
	}

}
