/*
 * Shows two video lists on two pages, each filled from its own endpoint. onCreate styles the
 * toolbar and search bar with a colour string from a config path, links bqbj1 to hdct1 and builds
 * the pages from the shipin1 and shipin2 classes and layouts. Each page gets an adapter whose rows
 * use shipinlist. A Thread handed to gj.xc fetches v3 or v5, splits the reply into records and
 * adds one row per record through a Runnable passed to gj.jmxc. Both lists use a two-column
 * vertical staggered grid.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.zdgjlbj;

public class shipin extends iActivity {
	public static String v3 = "http://service.example/shipin_v3.php";
	public static String v5 = "http://service.example/shipin_v5.php";
	public final shipin lei = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shipin);
		bindViewEvents();

		xt.pm().ztl("#00000000", 0);
		
		final String colorFile = "%萌新手册/配置信息/颜色配置";
		final String sechColor = wj.dqwb(colorFile);

		boolean a = wj.cz(colorFile);
		gj.sc(a);
		if (a) {}
		else gj.gb();
				
		gjlbj.gjl gjl = st.gjlbj(R.id.gjlbj1)
			.gjl();
		gjl.zanxjt(true);
		gjl.bt("裕语言视频教程");
		gjl.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					lei.gj.gb();   
				}
			});

		zdgjlbj zd =
			st.zdgjlbj(R.id.zdgjlbj1);
					
		zd.wqhcbjys(sechColor);
		zd.sssbtys("#ffffff");
		zd.kzsbtys("#ffffff");
			
		st.xxbj(R.id.xxbj4)
			.bj(R.drawable.ui_app_white_01);
			
		st.xxbj(R.id.xxbj5)
			.bj(R.drawable.ui_app_white_01);
				
		hdct hd = st.hdct(R.id.hdct1);
		final v7lb.UserAdapter adapter1;
		final v7lb.UserAdapter adapter2;
		
		hd.bdbqbj(R.id.bqbj1, true);
			
		st.bqbj(R.id.bqbj1)
			.zsqys(sechColor);
			
		// views[0] and views[1] follow the order of the Class and layout arrays, so v1 belongs to
		// shipin1 and v2 to shipin2.
		View[] views = hd.jm(new Class[]{shipin1.class,shipin2.class}, new int[]{R.layout.shipin1,R.layout.shipin2});
		View v1 = views[0];
		View v2 = views[1];
			
		adapter1 = st.v7lb(v1, R.id.v7lb1)
			.v7lbspq(shipinlist.class, R.layout.shipinlist);
		gj.xc(new Thread(){
				@Override
				public void run(){
					String a = lei.wl.hq(v3, "utf-8");
					// Newlines are replaced with "" before the reply is cut at "名称:" and split on
					// "名称:", giving one string per record. Name is then taken with no start marker
					// up to "</br>", and cover and play link use the "封面:" and "播放接口:" markers.
					String[] arrays = lei.zf.fg(lei.zf.qc(lei.zf.th(a, "\n", ""), "名称:", null), "名称:");
					for(String b:arrays){
						String name = lei.zf.qc(b, null, "</br>");
						String fm = lei.zf.qc(b, "封面:", "</br>");
						String url = lei.zf.qc(b, "播放接口:", "</br>");
						// index and value pair by position: wb1 gets the cover, wb4 the name, wb3
						// the play link. shipinlist reads wb1 as an image address and wb3 and wb4
						// on click, so the order must stay.
						int[] index = new int[]{R.id.wb1, R.id.wb4, R.id.wb3};
						String[] value = new String[]{fm, name, url};
						// index and value are new on each loop pass, so every Runnable captures
						// its own row; each one calls j and then sx on adapter1.
						lei.gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									adapter1.j(index, value);
									adapter1.sx(); 
								}
							});
					}}});
	
		RecyclerView rv1 = v1.findViewById(R.id.v7lb1);
		// Two spans in vertical orientation lay the rows out in two columns whose items may differ
		// in height.
		StaggeredGridLayoutManager lm1 = 
				new StaggeredGridLayoutManager(2,
											   StaggeredGridLayoutManager.VERTICAL);
		rv1.setLayoutManager(lm1);
		
		// The id R.id.v7lb1 is looked up inside v2, the same id used under v1, so the page view
		// decides which list is bound.
		adapter2 = st.v7lb(v2, R.id.v7lb1)
			.v7lbspq(shipinlist.class, R.layout.shipinlist);
	gj.xc(new Thread(){
			@Override
			public void run(){
				// Same parsing as for v3, but the records from v5 go to adapter2 on the second
				// page.
				String a = lei.wl.hq(v5, "utf-8");
				String[] arrays = lei.zf.fg(lei.zf.qc(lei.zf.th(a, "\n", ""), "名称:", null), "名称:");
				for(String b:arrays){
					String name = lei.zf.qc(b, null, "</br>");
					String fm = lei.zf.qc(b, "封面:", "</br>");
					String url = lei.zf.qc(b, "播放接口:", "</br>");
					int[] index = new int[]{R.id.wb1, R.id.wb4, R.id.wb3};
					String[] value = new String[]{fm, name, url};
					lei.gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								adapter2.j(index, value);
								adapter2.sx(); 
							}
						});
				}}});

	RecyclerView rv2 = v2.findViewById(R.id.v7lb1);
	StaggeredGridLayoutManager lm2 = 
			new StaggeredGridLayoutManager(2,
										   StaggeredGridLayoutManager.VERTICAL);
	rv2.setLayoutManager(lm2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.grzx, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		gj.sc(id);
		// menu_grzx_2 calls gj.tz with sousuo. menu_grzx_1 calls it with tongzhi only when wj.cz
		// finds the user path, otherwise with login plus a prompt.
		if (id == R.id.menu_grzx_2) {
			gj.tz(sousuo.class);
		} else if (id == R.id.menu_grzx_1) {
			if(wj.cz("%Android/data/com.mx.Veldenia/信息/user"))
			{
				gj.tz(tongzhi.class);
			}
			else
			{
				gj.tz(login.class);
				gj.ts("请先登录");
			}
			
		}
		return false;
	}

	private void onXxbj4Click(View view) {
		hdct hdct1 = st.hdct(R.id.hdct1);
		// Index 0 matches shipin1's place in the jm arrays; onXxbj5Click uses 1 for shipin2.
		hdct1.zsjm(0);
	}
	private void onXxbj5Click(View view) {
		hdct hdct1 = st.hdct(R.id.hdct1);
		hdct1.zsjm(1);
	}


	private View.OnClickListener xxbj5ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view)
		{
			onXxbj5Click(view);  
		}
	};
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
		findViewById(context, view, R.id.xxbj5).setOnClickListener(xxbj5ClickListener);

		__layoutIsLoaded(context, view);
	}
}
