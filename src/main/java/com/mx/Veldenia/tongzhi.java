/*
 * Shows the user's notifications. onCreate applies the stored theme colour as ssjg2 does, then
 * runs a Thread through gj.xc. The Thread reads the uid between "uid:" and "</br>" in the grxx
 * file and gives wl.hq the pair uid=<uid> with tzjk. Each reply chunk yields a name, title (ch),
 * text, time and cached avatar path. A Runnable adds these to a tzlist-row adapter only when
 * zf.dy(ch, null) is false.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.v7lb.UserAdapter;

public class tongzhi extends iActivity {
	public final tongzhi lei=this;
	public static String ymwz="http://app.example/";
	/**
	 * ymwz must stay declared above this field, because static initialisers run in textual order.
	 * tzjk is built once at that point, so later assignments to ymwz do not change it.
	 */
	public static   String tzjk=ymwz+"tongzhi.php";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tongzhi);
		_$_viewAutomaticSettingEvent();
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		boolean dswbtp = wj.cz("%萌新手册/配置信息/颜色配置");
		if(!dswbtp){
			gj.gb();
		}
		xt.pm().ztl(themeColor, 0);
		gjlbj toolbar=st.gjlbj(R.id.gjlbj1);
		toolbar.bj(themeColor);
		toolbar.btys("#ffffff");
		gjl tb1=st.gjlbj(R.id.gjlbj1).gjl();
		tb1.zanxjt(true);
		tb1.bt("系统通知");
		tb1.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					gj.gb();
				}
			});
		
		final UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(tzlist.class, R.layout.tzlist);
		gj.xc(new Thread() {
				@Override
				public void run() {
					String grsj = wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
					String uid = zf.qc(grsj, "uid:", "</br>");
					final String[] postdata={"uid="+uid};
					String re = wl.hq(tzjk,postdata,"utf-8");
					// each notification in the response starts with "通知内容:"
					String zd=zf.qc(re, "通知内容:",null);
					String[] rw = zf.fg(zd, "通知内容:");
					for(String i:rw){
						String neirong=zf.qc(i,null,"</br>");
						String shijian=zf.qc(i, "时间:", "</br>");
						String nicheng=zf.qc(i, "用户名:", "</br>");
						String tx=zf.qc(i, "头像地址:", "</br>");
						String txmc = zf.qc(tx, "upload/", null);
						// txdz goes into the row as the wb5 text even when the download is
						// skipped. tzlist reads wb5 as the avatar path.
						String txdz="%萌新手册/图片缓存/" + txmc;
						if (staysInCache(txmc) && !wj.cz(txdz)) {
							wl.xz(tx, txdz);
						}
						String ch=zf.qc(i, "称号:", "</br>");
						// A chunk whose title zf.dy matches against null adds no row.
						if(!zf.dy(ch, null)){

							// The two arrays pair by position: wb1 gets nicheng, wb2 ch, wb4
							// neirong, wb3 shijian and wb5 txdz. wb4 comes before wb3 in ids, so
							// reorder both arrays together.
							final int[] ids=new int[]{R.id.wb1,R.id.wb2,R.id.wb4,R.id.wb3,R.id.wb5};
							final String[] chs=new String[]{nicheng,ch,neirong,shijian,txdz};
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										adapter.j(ids,chs);
										adapter.sx();
									}
								});	
						}
					}
				}
			});


	}



 /**
  * Same rules as staysInCache in ssjg2. Keep the two copies in step so both screens accept and
  * reject the same avatar names.
  */
 private static boolean staysInCache(String name) {
  if (name == null) {
   return true;
  }
  if (name.startsWith("/") || name.indexOf('\\') >= 0) {
   return false;
  }
  for (String part : name.split("/")) {
   if (part.equals("..")) {
    return false;
   }
  }
  return true;
 }

 private void _$_viewAutomaticSettingEvent() {
  _$_viewAutomaticSettingEvent(this, null);
 }

 @Override public void _$_viewAutomaticSettingEvent(final Activity context, final View view) {
  __layoutIsLoaded(context, view);
 }


}
