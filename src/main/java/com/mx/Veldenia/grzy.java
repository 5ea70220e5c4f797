/*
 * Profile screen: onCreate stops early unless the color config file exists, then builds the title
 * bar, the tab bar and three tab pages, and hands a Thread to gj.xc. That thread requests the user
 * record for the name from sj.hqtz, caches the avatar and map images, and posts the fields to
 * widgets through gj.jmxc. It then requests reply records by the returned uid and adds one row per
 * record to the adapter on page two. Tab buttons switch pages by index 0 to 2, and the options
 * menu leads to search, notifications or login.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.v.zdgjlbj;

public class grzy extends iActivity {
	//用户信息API
	public static String xx="http://api.example/yhxx.php";
	//回复信息
	public static String sljk="http://api.example/yhxx_sl.php";
	
	public final grzy lei = this;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grzy);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000",0);
		final String ztys="%萌新手册/配置信息/颜色配置";
		String ztysz=wj.dqwb(ztys);//获取配置信息颜色值
		// ztysz is read before the existence check but only used once the check passes; every
		// themed color below comes from this one value.
		boolean cwwj=wj.cz(ztys);
		gj.sc(cwwj);
		if(!cwwj){//配置文件不存在则关闭当前页面
			gj.gb();
			return;
		}
		final String name=sj.hqtz("name");
		//设置标题栏
		gjl titleBar=st.gjlbj(R.id.gjlbj1).gjl();
		titleBar.zanxjt(true);
		titleBar.bt(name);
		titleBar.zanjtsj(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					gj.gb();//如果点击了此菜单就关闭当前activity
				}
			});
		zdgjlbj topBar=st.zdgjlbj(R.id.zdgjlbj1);
		topBar.wqhcbjys(ztysz);
		topBar.sssbtys("#ffffff");
		topBar.kzsbtys("#00000000");
		//选择按钮
		st.xxbj(R.id.xxbj4).bj(R.drawable.ui_app_white_01);
		st.xxbj(R.id.xxbj5).bj(R.drawable.ui_app_white_01);
		st.xxbj(R.id.xxbj6).bj(R.drawable.ui_app_white_01);
		//选中按钮颜色
		//选择切换按钮(hdct1)和按钮(bqbj1)
		hdct ht=st.hdct(R.id.hdct1);
		ht.bdbqbj(R.id.bqbj1,true);
		st.bqbj(R.id.bqbj1).zsqys(ztysz);
		// Classes and layouts pair by index, so pages[0] comes from grzy1 and pages[1] from grzy2;
		// onTabOneClick to onTabThreeClick pass these same indexes 0 to 2 to zsjm.
		View[] pages=ht.jm(new Class[]{grzy1.class,grzy2.class,grzy3.class},
				new int[]{R.layout.grzy1,R.layout.grzy2,R.layout.grzy3});
		View view=pages[0];
		//头像(tx1)
		tx zx3=st.tx(R.id.tx1);
		//头像边框
		xxbj mx2=st.xxbj(R.id.xxbj2);
		
		//用户名
		wb yhm=st.wb(R.id.wb1);
		//个性签名
		wb gxqm=st.wb(R.id.wb2);
		
		//uid
		wb uid=st.wb(view,R.id.wb2);
		//rmb
		wb rmb=st.wb(view,R.id.wb4);
		//title
		wb title=st.wb(view,R.id.wb6);
		//emali
		wb emali=st.wb(view,R.id.wb8);
		//time
		wb time=st.wb(view,R.id.wb10);
		
		
		//构建属性
		UserAdapter v7lbspq = st.v7lb(pages[1], R.id.v7lb1).v7lbspq(item2.class, R.layout.item2);//item2.java
		// All network requests and image downloads stay inside this Thread, and every widget write
		// is wrapped in a Runnable handed to gj.jmxc.
		gj.xc(new Thread(){
				@Override
				public void run() {
					//获取用户信息
					final String key[]={"user="+name};
					final String u=wl.hq(xx,key,"utf-8");
					// On a match the Runnable is posted and the thread returns, so no image is
					// cached and the reply list is never requested.
					if(zf.dy(u,"用户不存在")){
						//判断用户是否存在
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("用户不存在");
									gj.gb();
								}
							});
						return;
					}
					
					final String uid1=zf.qc(u, "uid:", "</br>");
					final String txdz=zf.qc(u, "txdz:", "</br>");
					// wl.xz runs only when this path does not yet exist, so an image cached on an
					// earlier visit is reused without a new download.
					final String txmj="%萌新手册/图片缓存/"+
						hcmc(txdz);
					//下载图片
					if(!wj.cz(txmj))
						//缓存图片
						wl.xz(txdz, txmj);
					final String map=zf.qc(u, "map:", "</br>");
					final String mapmj="%萌新手册/图片缓存/"+
						hcmc(map);
					//下载
					if(!wj.cz(mapmj))
						wl.xz(map, mapmj);
					final String name1=zf.qc(u, "name:", "</br>");
					final String rmb1=zf.qc(u, "rmb:", "</br>");
					final String title1=zf.qc(u, "title:", "</br>");
					final String gxqm1=zf.qc(u, "signature:", "</br>");
					final String emali1=zf.qc(u, "emali:", "</br>");
					final String time1=zf.qc(u, "time:", "</br>");
					//头像加载
					
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								//填充信息
								uid.zf(uid1);
								rmb.zf(rmb1);
								title.zf(title1);
								emali.zf(emali1);
								time.zf(time1);
								yhm.zf(name1);
								gxqm.zf(gxqm1);
								//显示头像
								zx3.tx(txmj);
								mx2.bj(mapmj);
							}
						});
					
					//获取用户回复信息
					final String key1[]={"uid="+uid1};
					final String replyPhpString=wl.hq(sljk,key1,"utf-8");
					// Returning here still leaves the profile fields posted above on screen.
					if(zf.dy(replyPhpString,"没有任何数据！")){
						//没有任何数据，不拉取
						return;
					}
					final String id=zf.qc(replyPhpString,"帖子id:",null);
					// Each piece of ids gets one loop pass, and each pass posts its own Runnable,
					// so the list grows one row at a time.
					final String[] ids=zf.fg(id,"帖子id:");
					gj.sc(replyPhpString);
					for(String ta2:ids){
						final String id2=zf.qc(ta2,null,"</br>");
						final String bt=zf.qc(ta2,"标题:","</br>");
						final String nr=zf.qc(ta2,"内容:","</br>");
						final String sj=zf.qc(ta2,"时间:","</br>");
						final String uid=zf.qc(ta2,"用户uid:","</br>");
						final String header=zf.qc(ta2,"头像地址:","</br>");
						final String headerPath="%萌新手册/图片缓存/"+
							hcmc(header);
						if(!wj.cz(headerPath)){//如果图片不存在
							wl.xz(header,headerPath);//缓存图片
						}
						
						final String name=zf.qc(ta2,"用户名:","</br>");
						final String title=zf.qc(ta2,"称号:","</br>");
						// viewIds and values pair by index: wb1 gets the title bt, wb3 the post id
						// id2, and wb6 the avatar URL header rather than the cached path.
						// item2.onItemClick reads wb1 to wb8 in this same order, so both arrays
						// and that method must change together.
						final int[] viewIds={R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6,R.id.wb7,R.id.wb8};
						final String[] values={bt,nr,id2,sj,uid,header,name,title};//String数组
						gj.jmxc(new Runnable() {

								@Override
								public void run() {
									//加载布局
									v7lbspq.j(viewIds, values);
									v7lbspq.sx();//新添加数据并刷新
								}
							});
					}
					
					
				}
			});
		
		}



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.grzx, menu);
       // Returning true makes Android show the grzx menu.
       return true;
    

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id=item.getItemId();
		gj.sc(id);
		if(id==R.id.menu_grzx_2){
			gj.tz(sousuo.class);
			
		} else if(id==R.id.menu_grzx_1){
			//已登录则打开通知，否则跳转登录
			if(wj.cz("%Android/data/com.mx.Veldenia/信息/user")){
				gj.tz(tongzhi.class);
			}else{
				gj.tz(login.class);
				gj.ts("请先登录");
			}
		}
		// Returning false lets Android go on with its normal handling of the item after the screen
		// switch.
		return false;
	}
	
	//图片地址upload/之后的部分（没有upload/时为主机名及其后的部分）作为缓存文件名，只保留普通的目录层级
	private String hcmc(String url) {
		String mc=zf.qc(url, "upload/", null);
		if(mc==null){
			mc=zf.qc(url, "://", null);
		}
		if(mc==null){
			return null;
		}
		StringBuilder sb=new StringBuilder();
		// The regex [/\\] splits on both forward slashes and backslashes.
		for(String d:mc.split("[/\\\\]")){
			if(d.isEmpty()||d.equals(".")||d.equals("..")){
				continue;
			}
			if(sb.length()>0){
				sb.append('/');
			}
			sb.append(d);
		}
		return sb.toString();
	}
	
	private void onTabOneClick(View view) {
		st.hdct(R.id.hdct1).zsjm(0);
	}

	private void onTabTwoClick(View view) {
		st.hdct(R.id.hdct1).zsjm(1);
	}

	private void onTabThreeClick(View view) {
		st.hdct(R.id.hdct1).zsjm(2);
	}
	
	/**
	 * 点击事件属性
	 */
	private View.OnClickListener tabThreeClickListener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onTabThreeClick(v);
		}
	};
	private View.OnClickListener tabTwoClickListener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onTabTwoClick(v);
		}
	};
	private View.OnClickListener tabOneClickListener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onTabOneClick(v);
		}
	};
	
	
	
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity context,View view) {
		findViewById(context,view,R.id.xxbj4).setOnClickListener(tabOneClickListener);
		findViewById(context,view,R.id.xxbj5).setOnClickListener(tabTwoClickListener);
		findViewById(context,view,R.id.xxbj6).setOnClickListener(tabThreeClickListener);
	
		__layoutIsLoaded(context,view);
	}

}
