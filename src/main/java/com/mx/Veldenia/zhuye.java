/*
 * Builds the main screen: a themed toolbar, a four-page pager driven by a tab row, drawer entries
 * that open other screens, and a popup that starts hidden. onCreate sets the layout and wires
 * listeners through _$_viewAutomaticSettingEvent, which ends by calling __layoutIsLoaded. It then
 * fills the first three pages from responses fetched inside Thread objects passed to gj.xc, and
 * binds each row inside a Runnable given to gj.jmxc. Several drawer handlers branch on wj.cz for
 * the stored user path. The header views chtx, chname and chtitle are filled from the grxx record
 * both when the layout loads and on restart.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.gj.Animationx;
import i.runlibrary.app.gj.dh;
import i.runlibrary.app.v.bqbj;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.lbs;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.wgst;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

public class zhuye extends iActivity {
	/**
	 * Base prefix for the three list pages, each of which appends a script name directly, so it
	 * has to end with a slash.
	 */
	public static String ymwz = "http://manual.example/";
	/**
	 * Requested on every pass of the notification loop in __layoutIsLoaded, with one uid
	 * parameter.
	 */
	public static String tzjk = "http://manual.example/tongzhi.php";
	/**
	 * Alias of this, used by onCreateOptionsMenu to reach getMenuInflater.
	 */
	public final zhuye lei = this;

    @Override
	public void onCreate(Bundle extra){
		super.onCreate(extra);
		// The layout must be set before the next call, because that call looks up views by id to
		// attach listeners and then runs __layoutIsLoaded.
		setContentView(R.layout.zhuye);
		_$_viewAutomaticSettingEvent();
		// This one value is reused for the toolbar, for xt.pm().ztl, for xxbj5 and for the tab
		// strip bqbj1, so changing the config entry recolours all of them together.
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		gjlbj gjlbj1 = st.gjlbj(R.id.gjlbj1); 
		gjlbj1.bj(themeColor);
		gjlbj1.btys("#ffffff");
		// Fetches the same gjlbj by id again to reach its gjl, which holds the title, the icon and
		// the button handler.
		gjl gjlbj1actions = st.gjlbj(R.id.gjlbj1).gjl();
		gjlbj1actions.zanxjt(true);
		gjlbj1actions.bt("萌新手册");
		gjlbj1actions.zantx(R.mipmap.fas_dehaze);
		// The toolbar button only calls dk("START") on chct1.
		gjlbj1actions.zanjtsj(new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					st.chct(R.id.chct1).dk("START");
				}
			});
		xt.pm().ztl(themeColor, 0);
		st.xxbj(R.id.xxbj5).bj(themeColor);
		// xxbj6 to xxbj9 are the four tab buttons and xxbj10 is the login entry; all five share
		// one colour and are wired in _$_viewAutomaticSettingEvent.
		st.xxbj(R.id.xxbj6).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj7).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj8).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj9).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj10).bwxgys("#ff9e9e9e");
		// These seven ids get the same background and are the same seven drawer entries that
		// receive listeners in _$_viewAutomaticSettingEvent.
		st.xxbj(R.id.xxbj17).bj(R.drawable.ui_app_white_01);
		st.xxbj(R.id.xxbj21).bj(R.drawable.ui_app_white_01);
		st.xxbj(R.id.xxbj30).bj(R.drawable.ui_app_white_01);
		st.xxbj(R.id.xxbj34).bj(R.drawable.ui_app_white_01);
		st.xxbj(R.id.xxbj38).bj(R.drawable.ui_app_white_01);
		st.xxbj(R.id.xxbj42).bj(R.drawable.ui_app_white_01);
		st.xxbj(R.id.xxbj47).bj(R.drawable.ui_app_white_01);
		bqbj bqbj1 = st.bqbj(R.id.bqbj1); 
		bqbj1.bj(themeColor);
		bqbj1.zsqys("#ffffffff");
		bqbj1.bqdqfs(0);

        hdct hdct1 = st.hdct(R.id.hdct1);
		// Ties the strip bqbj1 to hdct1 before jm creates the pages.
		hdct1.bdbqbj(R.id.bqbj1, true);
		hdct1.ym();
		// The class array and the layout array are paired by position, and the returned views are
		// read back by index 0 to 3. Reordering one array without the others moves content to the
		// wrong tab and breaks the zsjm indices used in onTab0Click to onTab3Click.
		View[] hdct1_pagers = hdct1.jm(new Class[]{a.class,b.class,c.class,d.class},new int[]{R.layout.a,R.layout.b,R.layout.c,R.layout.d});
		/*对页面初始化*/
		View v7lb11 = hdct1_pagers[0];
			// Declared final so the Runnable below can capture it; every post row on this page
			// goes through this adapter.
			final v7lb.UserAdapter v7lb1Adapter = st.v7lb(v7lb11, R.id.v7lb1).v7lbspq(item.class, R.layout.item);
			gj.xc(new Thread(){
				public void run(){
					//网络请求
					String url = ymwz + "gfjc_v3_cx.php";
					String body = wl.hq(url ,"utf-8");
					// The body is first passed through zf.qc from the first post-id label onward,
					// then split on that label. Each chunk is one post, and each field comes from
					// zf.qc called with its label and "</br>". tzid uses a null start because the
					// split has already consumed its label.
					String all = zf.qc(body, "帖子id:", null); 
					for(String _v7lb1: zf.fg(all, "帖子id:")){
						String tzid = zf.qc(_v7lb1, null, "</br>");
						String title = zf.qc(_v7lb1, "标题:", "</br>");
						String neirong = zf.qc(_v7lb1, "内容:", "</br>");
						String shijian = zf.qc(_v7lb1, "时间:", "</br>");
						String uid = zf.qc(_v7lb1, "用户uid:", "</br>");
						String txdz = zf.qc(_v7lb1, "头像地址:", "</br>");
						// The cache name is taken from the text after "upload/" in the avatar
						// address. wl.xz runs only when isCacheName accepts that name and wj.cz
						// reports no file at the cache path.
						String file = zf.qc(txdz, "upload/", null);
						String path = "%萌新手册/图片缓存/" + file;
						if (isCacheName(file) && !wj.cz(path)){
							wl.xz(txdz ,path);
						}
						String name = zf.qc(_v7lb1, "用户名:", "</br>");
						String title2 = zf.qc(_v7lb1, "称号:", "</br>");
						// The ids and values are paired by position, so wb3 gets the post id and
						// wb6 the avatar address; both arrays must keep the same order and length.
						final int[] _v7lb1_ids = new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6,R.id.wb7,R.id.wb8};
						final String[] _v7lb1_values = new String[]{title,neirong,tzid,shijian,uid,txdz,name,title2};
						// Each post posts its own j and sx pair, so rows appear one at a time as
						// the loop advances.
						gj.jmxc(new Runnable() {
								@Override 
								public void run() { 
									//数据绑定
									v7lb1Adapter.j(_v7lb1_ids, _v7lb1_values);
									v7lb1Adapter.sx();
								}
							}); 
					}
				}
			});
		
		/*对页面初始化*/
		View v7lb12 = hdct1_pagers[1];
			// Same flow as page 0, but with the gfjc_v5 script and the item1 row layout.
			final v7lb.UserAdapter v7lb1Adapter1 = st.v7lb(v7lb12, R.id.v7lb1).v7lbspq(item1.class, R.layout.item1);
			gj.xc(new Thread(){
					@Override
					public void run()
					{
						//网络请求
						String url = ymwz + "gfjc_v5_cx.php";
						String body = wl.hq(url ,"utf-8");
						String all = zf.qc(body, "帖子id:", null); 
						for(String _v7lb11: zf.fg(all, "帖子id:")){
							String tzid = zf.qc(_v7lb11, null, "</br>");
							String title = zf.qc(_v7lb11, "标题:", "</br>");
							String neirong = zf.qc(_v7lb11, "内容:", "</br>");
							String shijian = zf.qc(_v7lb11, "时间:", "</br>");
							String uid = zf.qc(_v7lb11, "用户uid:", "</br>");
							String txdz = zf.qc(_v7lb11, "头像地址:", "</br>");
							String file = zf.qc(txdz, "upload/", null);
							String path = "%萌新手册/图片缓存/" + file;
							if (isCacheName(file) && !wj.cz(path)){
								wl.xz(txdz ,path);
							}
							String name = zf.qc(_v7lb11, "用户名:", "</br>");
							String title2 = zf.qc(_v7lb11, "称号:", "</br>");
							final int[] _v7lb1_ids = new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6,R.id.wb7,R.id.wb8};
							final String[] _v7lb1_values = new String[]{title,neirong,tzid,shijian,uid,txdz,name,title2};
							gj.jmxc(new Runnable() {
									@Override 
									public void run() { 
										//数据绑定
										v7lb1Adapter1.j(_v7lb1_ids, _v7lb1_values);
										v7lb1Adapter1.sx();
									}
								}); 
						}
					}
					
				});
		/*对页面初始化*/
		View v7lb13 = hdct1_pagers[2];
			// Same flow again, using the sljc script and the item2 row layout.
			final v7lb.UserAdapter v7lb1Adapter2 = st.v7lb(v7lb13, R.id.v7lb1).v7lbspq(item2.class, R.layout.item2);
			gj.xc(new Thread(){
					@Override
					public void run()
					{
						//网络请求
						String url = ymwz + "sljc_cx.php";
						String body = wl.hq(url ,"utf-8");
						String all = zf.qc(body, "帖子id:", null); 
						for(String _v7lb11: zf.fg(all, "帖子id:")){
							String tzid = zf.qc(_v7lb11, null, "</br>");
							String title = zf.qc(_v7lb11, "标题:", "</br>");
							String neirong = zf.qc(_v7lb11, "内容:", "</br>");
							String shijian = zf.qc(_v7lb11, "时间:", "</br>");
							String uid = zf.qc(_v7lb11, "用户uid:", "</br>");
							String txdz = zf.qc(_v7lb11, "头像地址:", "</br>");
							String file = zf.qc(txdz, "upload/", null);
							String path = "%萌新手册/图片缓存/" + file;
							if (isCacheName(file) && !wj.cz(path)){
								wl.xz(txdz ,path);
							}
							String name = zf.qc(_v7lb11, "用户名:", "</br>");
							String title2 = zf.qc(_v7lb11, "称号:", "</br>");
							final int[] _v7lb1_ids = new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6,R.id.wb7,R.id.wb8};
							final String[] _v7lb1_values = new String[]{title,neirong,tzid,shijian,uid,txdz,name,title2};
							gj.jmxc(new Runnable() {
									@Override 
									public void run() { 
										//数据绑定
										v7lb1Adapter2.j(_v7lb1_ids, _v7lb1_values);
										v7lb1Adapter2.sx();
									}
								}); 
						}
					}
					
				});
		/*对页面初始化*/
		View wgst11 = hdct1_pagers[3];
			wgst wgst1 = st.wgst(wgst11, R.id.wgst1);
			lbs.UserAdapter wgst1_adapter = wgst1.lbspq(d1.class, R.layout.d1);
			wgst1.dqfs("center");
			// The literal holds three labels separated by "+", and each one is added as a
			// single-field row through wb1.
			for(String wgst1_values: zf.fg("翻译+图片转链接+保存站点", "+")){
				wgst1_adapter.j(new int[]{R.id.wb1}, new String[]{wgst1_values});
			}
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		// The popup layout tc is created inside xdbj1 and its container tc_v is hidden at once.
		// onActivityResult shows it, and onKeyDown reads its visibility.
		xdbj1.jm(new Class[]{tc.class}, new int[]{R.layout.tc});
		xdbj xdbj11 = st.xdbj(R.id.tc_v);
		xdbj11.kjd(View.GONE); 
	}
	@Override
	public void __layoutIsLoaded(Activity context, View view){
		// Fills the drawer header only when the grxx record exists; otherwise the header keeps the
		// values set in the layout.
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					if(wj.cz("%Android/data/com.mx.Veldenia/信息/grxx")){
						String data = wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
						String name = zf.qc(data, "name:", "</br>");
						String txdz = zf.qc(data, "txdz:", "</br>");
						String title = zf.qc(data, "title:", "</br>");
						String file = zf.qc(txdz, "upload/", null);
						String path = "%萌新手册/图片缓存/" + file;
						if (isCacheName(file) && !wj.cz(path)){
							wl.xz(txdz ,path);
						}
						// path, name and title are captured by the Runnable, so they must stay
						// effectively final.
						gj.jmxc(new Runnable(){
		
								@Override
								public void run()
								{
									tx chtx = st.tx(R.id.chtx);
									wb chname = st.wb(R.id.chname);
									wb chtitle = st.wb(R.id.chtitle);
									chtx.tx(path);
									chname.zf(name);
									chtitle.zf(title);
								}
							});
					} 
				}
			});
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					// 每10秒检查一次通知是否有更新，直到页面销毁
					while(!context.isDestroyed()){
						gj.zt(10000);
						String notifySwitch = wj.dqwb("%萌新手册/配置信息/通知开关");
						// Polling is skipped while the switch equals "关", and the uid comes from
						// grxx.
						if(!zf.dy(notifySwitch, "关")){
							if(wj.cz("%Android/data/com.mx.Veldenia/信息/通知")){
								String grxx = wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
								String uid = zf.qc(grxx, "uid:", "</br>");
								String data = wj.dqwb("%Android/data/com.mx.Veldenia/信息/通知");
								String[] values = new String[]{"uid=" + uid};
								String news = wl.hq(tzjk , values, "utf-8");
								// An empty reply changes nothing. A reply that differs from the
								// stored one replaces it and raises the notification, so the same
								// reply never notifies twice.
								if(!zf.dy(news, "")){
									if(!zf.dy(news, data)){
										wj.xrwb("%Android/data/com.mx.Veldenia/信息/通知", news);
										gj.ftz("提醒", "消息通知", "详情内容，点击查看", R.mipmap.i, "tongzhi");
									}else{
										gj.sc("通知消息无更新");
									}
								}
							}
						}
					}
				}
			});
	}
	@Override
	public void onRestart(){
		super.onRestart();
		// Repeats the header fill from __layoutIsLoaded, but here a missing grxx resets the header
		// to the default avatar and placeholder text, so the header stays current after the other
		// screens return. Any change to the header format must be made in both places.
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					boolean grxx = wj.cz("%Android/data/com.mx.Veldenia/信息/grxx");
					if(grxx){
						String data = wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
						String name = zf.qc(data, "name:", "</br>");
						String txdz = zf.qc(data, "txdz:", "</br>");
						String title = zf.qc(data, "title:", "</br>");
						String file = zf.qc(txdz, "upload/", null);
						String path = "%萌新手册/图片缓存/" + file;
						if (isCacheName(file) && !wj.cz(path)){
							wl.xz(txdz ,path);
						}
						gj.jmxc(new Runnable(){
		
								@Override
								public void run()
								{
									tx chtx = st.tx(R.id.chtx);
									wb chname = st.wb(R.id.chname);
									wb chtitle = st.wb(R.id.chtitle);
									chtx.tx(path);
									chname.zf(name);
									chtitle.zf(title);
								}
							});
					}else if(!grxx){
						gj.jmxc(new Runnable(){
		
								@Override
								public void run()
								{
									tx chtx = st.tx(R.id.chtx);
									wb chname = st.wb(R.id.chname);
									wb chtitle = st.wb(R.id.chtitle);
									chtx.tx(R.mipmap.tx);
									chname.zf("登录/注册");
									chtitle.zf("称号");
								}
							});
					} 
				}
			});
				
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Returning true lets the inflated grzx menu be shown.
		lei.getMenuInflater().inflate(R.menu.grzx, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		int id = item.getItemId();
		gj.sc(id);
		// menu_grzx_2 opens sousuo. menu_grzx_1 opens tongzhi only when the user record exists,
		// otherwise it opens login with a prompt. The method returns false for every item.
		if (id == R.id.menu_grzx_2){
			gj.tz(sousuo.class);
		}else if(id == R.id.menu_grzx_1){
			if(wj.cz("%Android/data/com.mx.Veldenia/信息/user")){
				gj.tz(tongzhi.class);
			}else{
				gj.tz(login.class);
				gj.ts("请先登录");
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled; every path returns false.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		xdbj popup = st.xdbj(R.id.tc_v);
		wb neirong2 = st.wb(R.id.neirong2);
		String content = neirong2.zf();
		// With the popup visible, it is hidden only when neirong2 reads "请先上传图片！", using the
		// jbtm(1, 0) animation on tanchuang followed by a 100 wait. With the popup gone, gj.gb
		// runs instead.
		if (popup.kjd() == View.VISIBLE) {
			if(zf.dy(content, "请先上传图片！")){  
				dh builder = gj.dh();  
				Animationx set = builder.jh(false);
				Animationx alpha =  builder.jbtm(1, 0); 
				alpha.cxsc(200); 
				set.tj(alpha);  
				st.xxbj(R.id.tanchuang).dh(set); 
				gj.xc(new Thread(){
						public void run(){ 
							gj.zt(100);
							gj.jmxc(new Runnable(){
									public void run(){
										st.xdbj(R.id.tc_v).kjd(View.GONE);
									}
								});
						}
				});
			}
		} else if (popup.kjd() == View.GONE) {
			gj.gb();
		}
		return false;
	}
	
	@Override  
	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
		super.onActivityResult(requestCode, resultCode, data); 
		// requestCode and resultCode are not checked, so any result goes through sj.hquri. A null
		// path only shows a prompt.
		final String imagePath = sj.hquri(data);
		if (zf.dy(imagePath, null)){ 
			gj.ts("请选择正确的图片");
		}else{
			if (!zf.dy(imagePath, null)){ 
				gj.xc(new Thread(){
						@Override 
						public void run(){ 
							// Each key string carries its own "name=" and "filename=" parts, and
							// the single value is the chosen image path. The returned url is later
							// shown in neirong2.
							String[] keys = new String[]{"name=pic_path","filename=icon"};
							final String[] values = new String[]{imagePath};
							final String url = wl.scwj("http://pic.sogou.com/pic/upload_pic.jsp",keys ,values ,"utf-8");
							gj.sc(url);
							gj.jmxc(new Runnable(){
									@Override 
									public void run(){ 
										// Mirrors the hide in onKeyDown with jbtm(0, 1): it
										// animates tanchuang, waits 100, then makes tc_v visible
										// and relabels it for the link result, with the title
										// "图片转链接", the confirm button "复制" and the cancel button
										// "关闭".
										dh builder = gj.dh();  
										Animationx set1 = builder.jh(false);
										Animationx alpha1 =  builder.jbtm(0, 1); 
										alpha1.cxsc(200); 
										set1.tj(alpha1);  
										st.xxbj(R.id.tanchuang).dh(set1); 
										gj.xc(new Thread(){
												@Override 
												public void run(){ 
													gj.zt(100);
													gj.jmxc(new Runnable(){
															@Override 
															public void run(){
																st.xdbj(R.id.tc_v).kjd(View.VISIBLE); 
																xxbj quxiao = st.xxbj(R.id.quxiao); 
																xxbj queding = st.xxbj(R.id.queding);
																quxiao.bwxgys("#55898989");
																queding.bwxgys("#55898989");
																wb neirong = st.wb(R.id.neirong2);
																wb biaoti = st.wb(R.id.biaoti);
																wb queding2 = st.wb(R.id.quedinganniu);
																wb quxiao2 = st.wb(R.id.quxiaoanniu);
																quxiao2.zf("关闭");
																quxiao.kjd(View.VISIBLE);
																neirong.yxljkdj(true);
																neirong.zfljys("#ff00ff35");
																neirong.zf(url);
																neirong.zfys("#ff00c5ff");
																biaoti.zf("图片转链接");
																queding2.zf("复制");
															}});
												}
											});
									}
								});
						}
					});}
		}

	}
	/**
	 * Each tab handler passes its position to zsjm, matching the page order given to jm in
	 * onCreate.
	 */
	private void onTab0Click(View v){
		hdct hdct1 = st.hdct(R.id.hdct1);
		hdct1.zsjm(0);
	}
	/**
	 * Listener fields are assigned during construction, so they are never null when
	 * _$_viewAutomaticSettingEvent attaches them.
	 */
	private View.OnClickListener tab0Listener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onTab0Click(v);
		}
	};
	private void onTab1Click(View v){
		hdct hdct1 = st.hdct(R.id.hdct1);
		hdct1.zsjm(1);
	}
	private View.OnClickListener tab1Listener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onTab1Click(v);
		}
	};
	private void onTab2Click(View v){
		hdct hdct1 = st.hdct(R.id.hdct1);
		hdct1.zsjm(2);
	}
	private View.OnClickListener tab2Listener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onTab2Click(v);
		}
	};
	private void onTab3Click(View v){
		hdct hdct1 = st.hdct(R.id.hdct1);
		hdct1.zsjm(3);
	}
	private View.OnClickListener tab3Listener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onTab3Click(v);
		}
	};
	
	/**
	 * The reverse of the other gated entries: an existing user record shows a message instead of
	 * opening login.
	 */
	private void onLoginClick(View v){
		if(wj.cz("%Android/data/com.mx.Veldenia/信息/user")){
			gj.ts("嘤嘤嘤，你已经登录过了！");
		}else{
			gj.tz(login.class);
		}
	}
	private View.OnClickListener loginListener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onLoginClick(v);
		}
	};
	private void onPersonalClick(View v){
		if(wj.cz("%Android/data/com.mx.Veldenia/信息/user")){
			// Runs only when the user record exists, but reads name from grxx and passes it to
			// grzy under the key "name"; keys and values are paired by position.
			gj.jmxc(new Runnable(){
					public void run(){
						String text = wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
						String name = zf.qc(text, "name:", "</br>");
						String[] keys = new String[] {"name"};
						String[] values = new String[] {name};
						gj.sc(name);
						gj.tz(grzy.class, keys, values);
					}
				});
		}else{
			gj.tz(login.class);
		}
	}
	private View.OnClickListener personalListener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onPersonalClick(v);
		}
	};
	/**
	 * Like onSourceSubmitClick and onShilietgClick, opens its screen when the user record exists
	 * and login otherwise.
	 */
	private void onNotebookClick(View v){
		if(wj.cz("%Android/data/com.mx.Veldenia/信息/user")){
			gj.tz(jishiben.class);
		}else{
			gj.tz(login.class);
		}
	}
	private View.OnClickListener notebookListener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onNotebookClick(v);
		}
	};
	private void onSourceClick(View v){
		gj.tz(yuanma.class);
	}
	private View.OnClickListener sourceListener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onSourceClick(v);
		}
	};
	private void onVideoClick(View v){
		gj.tz(shipin.class);
	}
	private View.OnClickListener videoListener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onVideoClick(v);
		}
	};
	private void onSourceSubmitClick(View v){
		if(wj.cz("%Android/data/com.mx.Veldenia/信息/user")){
			gj.tz(yuanmatg.class);
		}else{
			gj.tz(login.class);
		}
	}
	private View.OnClickListener sourceSubmitListener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onSourceSubmitClick(v);
		}
	};
	private void onShilietgClick(View v){
		if(wj.cz("%Android/data/com.mx.Veldenia/信息/user")){
			gj.tz(shilietg.class);
		}else{
			gj.tz(login.class);
		}
	}
	private View.OnClickListener shilietgListener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onShilietgClick(v);
		}
	};
	
	private void onSettingsClick(View v){
		gj.tz(shezhi.class);
	}
	private View.OnClickListener settingsListener = new View.OnClickListener() {
		@Override 
		public void onClick(View v) {
			onSettingsClick(v);
		}
	};
	
	
	/**
	 * Splits on "/" or "\" and rejects any segment equal to "..". For example "img/a.png" passes
	 * while "img/../a.png" fails. Null passes and an empty name passes.
	 */
	private static boolean isCacheName(String file){
		if (file == null){
			return true;
		}
		for (String part : file.split("[/\\\\]")){
			if (part.equals("..")){
				return false;
			}
		}
		return true;
	}
	
	private void _$_viewAutomaticSettingEvent (){
		// Passes this with a null view to the overridden two-argument form.
		_$_viewAutomaticSettingEvent(this, null);
	}
	/**
	 * Attaches the four tab listeners, the login listener and the seven drawer listeners to views
	 * by id, and must run after setContentView.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view){
		//页面组件实例加载部分
		findViewById(context, view, R.id.xxbj6).setOnClickListener(tab0Listener);
		findViewById(context, view, R.id.xxbj7).setOnClickListener(tab1Listener);
		findViewById(context, view, R.id.xxbj8).setOnClickListener(tab2Listener);
		findViewById(context, view, R.id.xxbj9).setOnClickListener(tab3Listener);
		findViewById(context, view, R.id.xxbj10).setOnClickListener(loginListener);
		findViewById(context, view, R.id.xxbj17).setOnClickListener(personalListener);
		findViewById(context, view, R.id.xxbj21).setOnClickListener(notebookListener);
		findViewById(context, view, R.id.xxbj30).setOnClickListener(sourceListener);
		findViewById(context, view, R.id.xxbj34).setOnClickListener(videoListener);
		findViewById(context, view, R.id.xxbj38).setOnClickListener(sourceSubmitListener);
		findViewById(context, view, R.id.xxbj42).setOnClickListener(shilietgListener);
		findViewById(context, view, R.id.xxbj47).setOnClickListener(settingsListener);
			
		// Calling __layoutIsLoaded here ties the header fill and the notification loop to listener
		// wiring, so both start from onCreate.
		__layoutIsLoaded(context, view);
		
	}
	
}
