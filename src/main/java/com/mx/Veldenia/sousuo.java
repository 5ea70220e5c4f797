/*
 * Shows a search screen whose title bar, status bar, input box and tiles take the colour string
 * read from the colour-config path, and lets the user pick one of four search modes before
 * searching. Each mode tile handler passes its mode string to wj.xrwb under the search-config path
 * and repaints the four tiles so only its own is highlighted. onCreate reads that path to
 * highlight a tile on entry, and onSearchClick reads it again to pick which screen gets the
 * entered text. The mode strings "裕三", "裕五", "实列" and "用户" must be spelled the same in all three
 * places.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;

public class sousuo extends iActivity {
		public static String ymwz = "http://forum.example/";
				public final sousuo lei = this;
				@Override
				public void onCreate(Bundle savedInstanceState) {
						super.onCreate(savedInstanceState);
						setContentView(R.layout.sousuo);
						// Comes after setContentView so the tiles xxbj5 to xxbj9 exist when
						// listeners are attached; the listener fields are instance initializers,
						// so they are already set before onCreate runs.
						_$_viewAutomaticSettingEvent();
						
							final  String  ysnr = wj.dqwb("%萌新手册/配置信息/颜色配置");
							// ysnr feeds every coloured element below; sfzz comes from wj.cz on
							// the same path and decides whether gj.gb is called.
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
							titleBarMenu.bt("搜索");
							titleBarMenu.zanjtsj(new View.OnClickListener(){
										@Override
										public void onClick(View v){
												gj.gb();
												//返回
											}
									});
							st.xxbj(Integer.valueOf(R.id.xxbj1)).bj(ysnr);
							st.kp(Integer.valueOf(R.id.kp2)).kpbjys(ysnr);
							st.kp(Integer.valueOf(R.id.kp3)).kpbjys(ysnr);
							st.kp(Integer.valueOf(R.id.kp4)).kpbjys(ysnr);
							st.kp(Integer.valueOf(R.id.kp5)).kpbjys(ysnr);
							// The same #ff9e9e9e value goes to the search tile xxbj5 and the four
							// mode tiles xxbj6 to xxbj9 wired in _$_viewAutomaticSettingEvent.
							st.xxbj(Integer.valueOf(R.id.xxbj5)).bwxgys("#ff9e9e9e");
							st.xxbj(Integer.valueOf(R.id.xxbj6)).bwxgys("#ff9e9e9e");
							st.xxbj(Integer.valueOf(R.id.xxbj7)).bwxgys("#ff9e9e9e");
							st.xxbj(Integer.valueOf(R.id.xxbj8)).bwxgys("#ff9e9e9e");
							st.xxbj(Integer.valueOf(R.id.xxbj9)).bwxgys("#ff9e9e9e");
							st.bjk(Integer.valueOf(R.id.bjk1)).gbys(ysnr);
							// ssmx picks the one mode tile that starts highlighted: its background
							// takes ysnr and its label turns white, matching what that mode's
							// click handler does. If ssmx equals none of the four strings, no tile
							// is changed here.
							final  String  ssmx = wj.dqwb("%萌新手册/配置信息/搜索配置");
							gj.sc(ssmx);
							if((zf.dy(ssmx, "裕三"))){
									st.xxbj(Integer.valueOf(R.id.xxbj6)).bj(ysnr);
									st.wb(Integer.valueOf(R.id.wb1)).zfys("#ffffffff");
									//裕三
								} else if (zf.dy(ssmx, "裕五")) {
											st.xxbj(Integer.valueOf(R.id.xxbj7)).bj(ysnr);
											st.wb(Integer.valueOf(R.id.wb2)).zfys("#ffffffff");
											//裕五
								} else if (zf.dy(ssmx, "实列")) {
											st.xxbj(Integer.valueOf(R.id.xxbj8)).bj(ysnr);
											st.wb(Integer.valueOf(R.id.wb3)).zfys("#ffffffff");
											//实例
								} else if (zf.dy(ssmx, "用户")) {
											st.xxbj(Integer.valueOf(R.id.xxbj9)).bj(ysnr);
											st.wb(Integer.valueOf(R.id.wb4)).zfys("#ffffffff");
											//用户
									};
					
						}
				/**
				 * Each mode handler follows the same order: store its mode string, read the colour
				 * again, then set all four tile backgrounds and label colours. The three
				 * unselected tiles get white with #333333 text, and its own tile gets ysnr_ with
				 * white text. The colour is read on every click rather than taken from onCreate.
				 */
				private View.OnClickListener userModeClickListener = new View.OnClickListener() { public void onClick(View v) {onUserModeClick(v);}};
				private void onUserModeClick(View v) {
						wj.xrwb("%萌新手册/配置信息/搜索配置", "用户");
						String  ysnr_ = wj.dqwb("%萌新手册/配置信息/颜色配置");
						st.xxbj(Integer.valueOf(R.id.xxbj6)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb1)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj7)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb2)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj8)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb3)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj9)).bj(ysnr_);
						st.wb(Integer.valueOf(R.id.wb4)).zfys("#ffffffff");
						//选中
					}
				private View.OnClickListener exampleModeClickListener = new View.OnClickListener() { public void onClick(View v) {onExampleModeClick(v);}};
				/**
				 * Same steps as onUserModeClick, with xxbj8 and wb3 as the selected pair and "实列"
				 * as the stored mode.
				 */
				private void onExampleModeClick(View v) {
						wj.xrwb("%萌新手册/配置信息/搜索配置", "实列");
						String  ysnr_ = wj.dqwb("%萌新手册/配置信息/颜色配置");
						st.xxbj(Integer.valueOf(R.id.xxbj6)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb1)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj7)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb2)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj8)).bj(ysnr_);
						st.wb(Integer.valueOf(R.id.wb3)).zfys("#ffffffff");
						//选中
						st.xxbj(Integer.valueOf(R.id.xxbj9)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb4)).zfys("#333333");
						//不选中
					}
				private View.OnClickListener v5ModeClickListener = new View.OnClickListener() { public void onClick(View v) {onV5ModeClick(v);}};
				/**
				 * Same steps as onUserModeClick, with xxbj7 and wb2 as the selected pair and "裕五"
				 * as the stored mode.
				 */
				private void onV5ModeClick(View v) {
						wj.xrwb("%萌新手册/配置信息/搜索配置", "裕五");
						String  ysnr_ = wj.dqwb("%萌新手册/配置信息/颜色配置");
						st.xxbj(Integer.valueOf(R.id.xxbj6)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb1)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj7)).bj(ysnr_);
						st.wb(Integer.valueOf(R.id.wb2)).zfys("#ffffffff");
						//选中
						st.xxbj(Integer.valueOf(R.id.xxbj8)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb3)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj9)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb4)).zfys("#333333");
						//不选中
					}
				private View.OnClickListener v3ModeClickListener = new View.OnClickListener() { public void onClick(View v) {onV3ModeClick(v);}};
				/**
				 * Same steps as onUserModeClick, with xxbj6 and wb1 as the selected pair and "裕三"
				 * as the stored mode.
				 */
				private void onV3ModeClick(View v) {
						wj.xrwb("%萌新手册/配置信息/搜索配置", "裕三");
						String  ysnr_ = wj.dqwb("%萌新手册/配置信息/颜色配置");
						st.xxbj(Integer.valueOf(R.id.xxbj6)).bj(ysnr_);
						st.wb(Integer.valueOf(R.id.wb1)).zfys("#ffffffff");
						//选中
						st.xxbj(Integer.valueOf(R.id.xxbj7)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb2)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj8)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb3)).zfys("#333333");
						//不选中
						st.xxbj(Integer.valueOf(R.id.xxbj9)).bj("#ffffffff");
						st.wb(Integer.valueOf(R.id.wb4)).zfys("#333333");
						//不选中
					}
				private View.OnClickListener searchClickListener = new View.OnClickListener() { public void onClick(View v) {onSearchClick(v);}};
				private void onSearchClick(View v) {
						//搜索
						final  String  ss = st.bjk(Integer.valueOf(R.id.bjk1)).zf();
						// Only text that zf.dy equates with "" is rejected; any other input goes
						// on to the mode dispatch.
						if((zf.dy(ss, ""))){
								gj.ts("请不要留空！");
								//提示
								} else {
									// The mode is read at click time, so the tile tapped last
									// decides. The first three modes send the text to ssjg, ssjg1
									// or ssjg2 under the extra name "content", which ssjg and
									// ssjg1 read with sj.hqtz. The user mode sends it to grzy
									// under "name". An unrecognised mode string opens nothing.
									final  String  ssms = wj.dqwb("%萌新手册/配置信息/搜索配置");
									if (zf.dy(ssms, "裕三")) {
											final String[]ztmc_ss = { "content" };
											final String[]zthz_ss = { ss };
											gj.tz(ssjg.class, ztmc_ss, zthz_ss);
											//跳转到搜索结果3.0
										} else if (zf.dy(ssms, "裕五")) {
											final String[]ztmc_ss = { "content" };
											final String[]zthz_ss = { ss };
											gj.tz(ssjg1.class, ztmc_ss, zthz_ss);
											//跳转到搜索结果5.0
										} else if (zf.dy(ssms, "实列")) {
											final String[]ztmc_ss = { "content" };
											final String[]zthz_ss = { ss };
											gj.tz(ssjg2.class, ztmc_ss, zthz_ss);
											//跳转到实例搜索结果
										} else if (zf.dy(ssms, "用户")) {
											final String[]ztmc_ss = { "name" };
											final String[]zthz_ss = { ss };
											gj.tz(grzy.class, ztmc_ss, zthz_ss);
											//跳转到用户
										};
					
						}
					}
			private void _$_viewAutomaticSettingEvent(){
 					_$_viewAutomaticSettingEvent(this, null);
		}
			@Override
			public void _$_viewAutomaticSettingEvent(Activity context, View view){
					// Wiring of tiles to handlers: xxbj5 searches, xxbj6 stores "裕三", xxbj7 "裕五",
					// xxbj8 "实列" and xxbj9 "用户". These ids must match the tile and label ids each
					// handler repaints.
					findViewById(context, view, R.id.xxbj5).setOnClickListener(searchClickListener);
					findViewById(context, view, R.id.xxbj6).setOnClickListener(v3ModeClickListener);
					findViewById(context, view, R.id.xxbj7).setOnClickListener(v5ModeClickListener);
					findViewById(context, view, R.id.xxbj8).setOnClickListener(exampleModeClickListener);
					findViewById(context, view, R.id.xxbj9).setOnClickListener(userModeClickListener);

					// Called last, after every listener has been attached.
					__layoutIsLoaded(context, view);

			}
	}
