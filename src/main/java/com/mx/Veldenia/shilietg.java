/*
 * Builds a submission screen. onCreate styles the toolbar and card with a colour string read from
 * a config path. A click on xxbj4 sends the text of two input boxes. The handler rejects empty
 * input. Then, inside a Thread handed to gj.xc, it takes a uid from a stored record and calls
 * wl.hq with the URL in tg. Reactions to the reply are wrapped in Runnables passed to gj.jmxc.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;

public class shilietg extends iActivity {
	public static String tg = "http://service.example/shilie_tg.php";
	/**
	 * Lets the anonymous listeners, Thread and Runnables below reach this activity's helpers as
	 * lei.gj, lei.wj, lei.zf and lei.wl.
	 */
	public final shilietg lei = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shilietg);
		bindViewEvents();
		
		final String colorFile = "%萌新手册/配置信息/颜色配置";
		final String themeColor = wj.dqwb(colorFile);

		if (wj.cz(colorFile)) {}
		else gj.gb();
		
		xt.pm().ztl(themeColor, 0);
		
		gjlbj gjlbj = st.gjlbj(R.id.gjlbj1);
		gjlbj.bj(themeColor);
		gjlbj.btys("#ffffff");
		
		gjlbj.gjl gjl =
			st.gjlbj(R.id.gjlbj1)
			.gjl();
		gjl.zanxjt(true);
		gjl.bt("实列投稿");
        
		gjl.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					lei.gj.gb();  
				}
			}); 

		st.kp(R.id.kp1)
			.kpbjys(themeColor);
	}

	private void onXxbj4Click(View view) {
		bjk bjk = st.bjk(R.id.bjk1);
		bjk bjk2 = st.bjk(R.id.bjk2);
		final String title = bjk.zf();
		final String content = bjk2.zf();
		// Both boxes must hold text; if either equals "" a prompt is shown and the handler returns
		// before anything is sent.
		if (zf.dy(title, "") || zf.dy(content, "")) {
			this.gj.ts("请不要留空！", "1");
			return;
		}
		gj.xc(new Thread(){
				@Override
				public void run(){
					String datas = lei.wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
					// The uid is the text between "uid:" and "</br>" in the stored record; title
					// and content go out as typed, each as a key=value string.
					String[] keys = new String[]{"uid=" + lei.zf.qc(datas, "uid:", "</br>"), 
						"title=" + title,
						"content=" + content};
					final String tg = lei.wl.hq(shilietg.tg, keys, "utf-8");
					lei.gj.sc(tg);
					
					// When zf.dy matches the reply against the success text, a message is shown
					// and gj.gb is called; any other reply text is passed unchanged to gj.ts.
					if(lei.zf.dy(tg, "投稿成功"))
					{
						lei.gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								lei.gj.ts("投稿成功，稍后为你审核！");
								lei.gj.gb();
							}
						});
					}
					else
					{
						lei.gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									lei.gj.ts(tg);}
							});
					}}});
	}


	private View.OnClickListener xxbj4ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view)
		{
			onXxbj4Click(view);  
		}
	};
	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity context, View view) {
		findViewById(context, view, R.id.xxbj4).setOnClickListener(xxbj4ClickListener);

		__layoutIsLoaded(context, view);
	}
}
