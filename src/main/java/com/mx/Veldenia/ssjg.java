/*
 * Shows search results for the keyword received under "content", using the text wl.hq returns for
 * the "gfjc_v3_ss.php" address under ymwz. onCreate styles the title bar and status bar with the
 * colour value and builds a list adapter from item.class and R.layout.item. It then hands gj.xc a
 * Thread that fetches the text, splits it into entries and adds one row per entry through
 * Runnables given to gj.jmxc. If the text matches "搜索内容不存在", a message naming the keyword is shown
 * and gj.gb is called instead.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.v7lb;

public class ssjg extends iActivity {
		public static String ymwz = "http://forum.example/";
				public final ssjg lei = this;
				@Override
				public void onCreate(Bundle savedInstanceState) {
						super.onCreate(savedInstanceState);
						setContentView(R.layout.ssjg);
						_$_viewAutomaticSettingEvent();
						
							final  String  ysnr = wj.dqwb("%萌新手册/配置信息/颜色配置");
							final  boolean  sfzz = wj.cz("%萌新手册/配置信息/颜色配置");
							gj.sc(sfzz);
							if((!(sfzz))){
									gj.gb();
									//返回
								};
							xt.pm().ztl(ysnr, Integer.valueOf(0));
							gjlbj titleBar = st.gjlbj(Integer.valueOf(R.id.gjlbj1));
							titleBar.bj(ysnr);
							titleBar.btys("#ffffffff");
							gjlbj.gjl titleBarMenu = st.gjlbj(Integer.valueOf(R.id.gjlbj1)).gjl();
							titleBarMenu.zanxjt(true);
							titleBarMenu.bt("搜索结果");
							titleBarMenu.zanjtsj(new View.OnClickListener(){
										@Override
										public void onClick(View v){
												gj.gb();
												//返回
											}
									});
							// Created before the thread so every row Runnable adds to this one
							// adapter and then calls sx.
							v7lb.UserAdapter ym1v7lbspq = st.v7lb(Integer.valueOf(R.id.v7lb1)).v7lbspq(item.class, Integer.valueOf(R.layout.item));
							gj.xc(new Thread() {
										public void run() {
										String  nr = sj.hqtz("content");
											String []  cs = new String [] {"content="+ nr};
											String  dz = ymwz+ "gfjc_v3_ss.php";
											String  yddzz = wl.hq(dz, cs, "utf-8");
											if ((zf.dy(yddzz, "搜索内容不存在"))) {
													gj.jmxc(new Runnable() {
																public void run() {
																	gj.ts("您搜索关键字【"+ nr+ "】不存在");
																	//提示
																	gj.gb();
																	//返回
																}});
												} else {
													// Text before the first "帖子id:" is dropped and the
													// rest is split on that marker, so each element is
													// one entry. tzid is the text after the marker, up to
													// the first "</br>".
													String  xsx = zf.qc(yddzz, "帖子id:", null);
													String [] zyzb_ss = zf.fg(xsx, "帖子id:");
													for ( String yddzt : zyzb_ss) {
														final  String  tzid = zf.qc(yddzt, null, "</br>");
														final  String  zhuti = zf.qc(yddzt, "标题:", "</br>");
														final  String  tznr = zf.qc(yddzt, "内容:", "</br>");
														final  String  fbsj = zf.qc(yddzt, "时间:", "</br>");
														final  String  yhid = zf.qc(yddzt, "用户uid:", "</br>");
														final  String  tx = zf.qc(yddzt, "头像地址:", "</br>");
														// txmc is the avatar address after "upload/". For
														// example, ".../upload/a/b.png" gives txmc "a/b.png"
														// and tx_ "%萌新手册/图片缓存/a/b.png".
														final  String  txmc = zf.qc(tx, "upload/", null);
														final  String  tx_ = "%萌新手册/图片缓存/" + txmc;
														// The && short-circuits, so wj.cz is not called for
														// names inCacheFolder rejects, and wl.xz runs only
														// when wj.cz(tx_) is false.
														if (inCacheFolder(txmc) && (!(wj.cz(tx_)))) {
																final  int  tx_0 = wl.xz(tx, tx_);
																gj.sc(tx_0);
																//下载头像
															};
														final  String  yhm = zf.qc(yddzt, "用户名:", "</br>");
														final  String  wcc = zf.qc(yddzt, "称号:", "</br>");
														// The ids and values are paired by index: wb1 gets
														// zhuti, wb3 gets tzid, wb6 gets tx. Reorder both
														// arrays together.
														final int[] ym1_ids = { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4, R.id.wb5, R.id.wb6, R.id.wb7, R.id.wb8 };
														final String[] ym1_value = { zhuti, tznr, tzid, fbsj, yhid, tx, yhm, wcc };
														// Fresh id and value arrays are built for each
														// entry, so each Runnable keeps its own row's
														// values.
														gj.jmxc(new Runnable() {
																	public void run() {
																	ym1v7lbspq.j(ym1_ids, ym1_value);
																	ym1v7lbspq.sx();
																	}});
														}
													}
											}});
						}
			/**
			 * Splits the name on both "/" and "\" and rejects it if any segment is exactly "..",
			 * so tx_ cannot climb above the 图片缓存 folder that way. "a/../b" is rejected; "a..b", ""
			 * and null are accepted.
			 */
			private static boolean inCacheFolder(String name) {
					if (name != null) {
							for (String part : name.split("[/\\\\]")) {
									if (part.equals("..")) {
											return false;
										}
								}
						}
					return true;
			}
			private void _$_viewAutomaticSettingEvent(){
 					_$_viewAutomaticSettingEvent(this, null);
		}
			@Override
			public void _$_viewAutomaticSettingEvent(Activity context, View view){
					__layoutIsLoaded(context, view);

			}
	}
