/*
 * An Android Activity that shows a single post and its comments. onCreate reads a colour setting
 * and the post fields passed under Chinese keys, fills the header views, and binds a tab bar to a
 * two-page hdct. It then hands a Thread to gj.xc that requests the post's comments from plym. Each
 * parsed comment is added to the list adapter on the first page through Runnables passed to
 * gj.jmxc. The click handlers are wired in _$_viewAutomaticSettingEvent and switch pages, open
 * grzy, show or hide the comment input, and post a new comment to plcr.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.bqbj;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;

public class dmck1 extends iActivity {
	public final dmck1 lei = this;
	public static String ymwz = "http://manual.example/";
	/**
	 * Both endpoints are built once from ymwz when the class loads, so changing ymwz later does
	 * not change them.
	 */
	public static String plym = ymwz + "gfjc_v5_plcx.php";
	public static String plcr = ymwz + "gfjc_v5_plcr.php";
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// The layout must be set before the automatic event wiring, because that wiring looks up
		// views by id.
		setContentView(R.layout.dmck1);_$_viewAutomaticSettingEvent();
		String themeColor;
		// The file is read before the existence check. When the file is absent, gj.gb() runs, and
		// the rest of this method still runs after it.
		themeColor=wj.dqwb("%萌新手册/配置信息/颜色配置");
		if(wj.cz("%萌新手册/配置信息/颜色配置")){
		}
		else{
			gj.gb();
		}
		xt.pm().ztl(themeColor, 0);
		st.wb(R.id.wb13).zfys(themeColor);
		
		gjlbj gjlbj1 = st.gjlbj(R.id.gjlbj1);
		gjlbj1.bj(themeColor);
		gjlbj1.btys("#ffffff");
		gjlbj.gjl gjl1 = st.gjlbj(R.id.gjlbj1).gjl();
		gjl1.zanxjt(true);
		gjl1.bt("代码查看");
		gjl1.zanjtsj(new View.OnClickListener(){
					public void onClick(View v){
						gj.gb();
					};
				});
		
		st.xxbj(R.id.xxbj9).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj10).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj21).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj28).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj3).bwxgys("#f3f3f3");
		String title, id, time, content;
		title = sj.hqtz("标题");
		content = sj.hqtz("内容");
		id = sj.hqtz("帖子id");
		time = sj.hqtz("时间");
		String positionHead = sj.hqtz("头像地址");
		String positionUser = sj.hqtz("用户名");
		String positionTitle = sj.hqtz("称号");
		// The avatar is set only when this cache file exists; otherwise tx1 keeps its layout
		// image.
		String headSrc = "%萌新手册/图片缓存/" + zf.qc(positionHead, "upload/", null);
		if(wj.cz(headSrc)){
			st.tx(R.id.tx1).tx(headSrc);
		}		
		// 初始化数据
		
		st.wb(R.id.wb1).zf(title);
		wb wb21=st.wb(R.id.wb2);
		wb21.zf(content);
		wb21.xzzfds("#2196F3");
		st.wb(R.id.wb5).zf(time);
		st.wb(R.id.wb3).zf(positionUser);
		st.wb(R.id.wb4).zf(positionTitle);
		st.xxbj(R.id.xxbj8);
		// 标签栏与滑动页面绑定
		hdct hdct1 = st.hdct(R.id.hdct1);
		hdct1.bdbqbj(R.id.bqbj1,true);
		bqbj tabBar=st.bqbj(R.id.bqbj1);
		tabBar.zsqys(themeColor);
		tabBar.bqms(0);
		// The anonymous Thread below captures this final copy of id.
		final String postId=id;
		// The comment list is looked up in the view at index 0, which matches the
		// dmpl/R.layout.dmpl pair in the arrays.
		final View rightLayout = hdct1
				.jm(new Class<?>[] { dmpl.class,
						dmdz.class },
						new int[] { R.layout.dmpl, R.layout.dmdz })[0];
		
		final v7lb.UserAdapter commentAdapter=st.v7lb(rightLayout, R.id.v7lb1).v7lbspq(pllist.class, R.layout.pllist);
		gj.xc(
				new Thread() {
					@Override
					public void run() {
						// 调用网络接口或更新UI
						String[] tps = {"tid="+postId};
						String result = wl.hq(plym, tps, "utf-8");;
						
						// Each element of comment is one record, split on the "自增id:" marker. The
						// array is only used when the no-comments reply is not matched.
						String[] comment = zf.fg(zf.qc(result, "自增id:", null), "自增id:");
						gj.sc(result);
						if(zf.dy(result, "没有任何评论！")){
							gj.jmxc(new Runnable() {
								public void run() {
									// 操作只能在UI线程当中进行
									st.wb(R.id.wb7).zf("评论(0)");
									st.wb(R.id.wb9).zf("0");
								}
							});
						}
						else{
							for(String commentu : comment){
								String uid, ncontent, ntime, nhead, nposition, nuser, ntitle, floor;
								uid = zf.qc(commentu, null, "</br>");
								uid = zf.qc(commentu, "用户uid:", "</br>");
								ncontent = zf.qc(commentu, "内容:", "</br>");
								ntime = zf.qc(commentu, "时间:", "</br>");
								nhead = zf.qc(commentu, "头像地址:", "</br>");
								// The downloaded avatar is saved here, and this same path is shown
								// in wb6.
								nposition = "%萌新手册/图片缓存/"+nhead;
								// The download happens only when nhead has no ".." segment and
								// nothing is cached yet at nposition.
								if(!hasParentSegment(nhead) && !wj.cz(nposition)){
									int dwcg=wl.xz(nhead, nposition);
									gj.sc(dwcg);
								}
								nuser = zf.qc(commentu, "用户名:", "</br>");
								ntitle = zf.qc(commentu, "称号:", "</br>");
								floor = zf.qc(commentu, "楼层:", "</br>");
								// For example, a floor of "3" is shown as "3楼".
								floor+="楼";
								// ids and strs are paired by index, so wb1 gets nuser and so on up
								// to wb6, which gets nposition. Each comment gets its own
								// Runnable.
								final int[] ids={R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6};
								final String[] strs={nuser, ntitle, floor, ncontent, ntime,nposition};
								gj.jmxc(new Runnable(){
									public void run(){
										commentAdapter.j(ids, strs);
										commentAdapter.sx();
										// The count is read after each addition, so the labels
										// step up per comment; after the third comment they show
										// "评论(3)" and 3.
										int count = commentAdapter.cd();
										String cnt = "评论(" + count + ")";
										st.wb(R.id.wb7).zf(cnt);
										st.wb(R.id.wb9).zf(count);
									}
								});
							}
						}
					}
				}
			);
	}
	/**
	 * These listener fields are set when the object is constructed, so they are non-null by the
	 * time onCreate wires them.
	 */
	private View.OnClickListener backListener = new View.OnClickListener() {
		public void onClick(View v) {
			dmck1.this.onBackClick(v);
		}
	};
	private View.OnClickListener submitCommentListener = new View.OnClickListener() {
		public void onClick(View v) {
			dmck1.this.onSubmitCommentClick(v);
		}
	};
	private View.OnClickListener commentClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			dmck1.this.onCommentClick(v);
		}
	};
	private View.OnClickListener tab1Listener = new View.OnClickListener() {
		public void onClick(View v) {
			dmck1.this.onTab1Click(v);
		}
	};
	private View.OnClickListener tab0Listener = new View.OnClickListener() {
		public void onClick(View v) {
			dmck1.this.onTab0Click(v);
		}
	};
	private View.OnClickListener profileListener = new View.OnClickListener() {
		public void onClick(View v) {
			dmck1.this.onProfileClick(v);
		}
	};
	private View.OnClickListener profileTopListener = new View.OnClickListener() {
		public void onClick(View v) {
			dmck1.this.onProfileTopClick(v);
		}
	};
	/**
	 * This reads the current text of wb3 at click time and passes it to grzy under the key "name".
	 * onProfileClick does the same.
	 */
	private void onProfileTopClick(View v){
		String positionUser = st.wb(R.id.wb3).zf();
		String[] ps = {"name"};
		String[] vs = {positionUser};
		gj.tz(grzy.class, ps, vs);
	}
	private void onProfileClick(View v){
		String positionUser = st.wb(R.id.wb3).zf();
		String[] ps = {"name"};
		String[] vs = {positionUser};
		gj.tz(grzy.class, ps, vs);
	}
	/**
	 * Bound to xxbj9. onTab1Click is bound to xxbj10 and selects page 1.
	 */
	private void onTab0Click(View v){
		hdct hdct1 = st
				.hdct(R.id.hdct1);
		hdct1.zsjm(0);
	}
	private void onTab1Click(View v){
		hdct hdct1 = st
				.hdct(R.id.hdct1);
		hdct1.zsjm(1);
	}
	private void onCommentClick(View v){
		// The user counts as logged in only while this file exists.
		boolean isLogin=wj.cz("%Android/data/com.mx.Veldenia/信息/user");
		if(isLogin){
			// 显示输入框
			kp gu=st.kp(R.id.kp2);
			xdbj gu2=st.xdbj(R.id.xdbj2);
			// These values are the reverse of those in onBackClick and in the submit success path.
			gu.kjd("8");
			gu2.kjd("0");
		}
		else{
			// 跳转到登录界面
			gj.tz(login.class);
		}
	}
	private void onSubmitCommentClick(View v){
		final bjk bjk1=st.bjk(R.id.bjk1);
		final String comment=bjk1.zf();
		final String title, id, time, content;
		final String head, user, position;
		title = sj.hqtz("标题");
		content = sj.hqtz("内容");
		id = sj.hqtz("帖子id");
		time = sj.hqtz("时间");
		head = sj.hqtz("头像地址");
		user = sj.hqtz("用户名");
		position = sj.hqtz("称号");
		
		String userinfo=wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
		// The uid is taken from the "uid:" entry of the grxx file.
		final String uid=zf.qc(userinfo, "uid:", "</br>");
		//发送评论
		if(zf.dy(comment,"")){
			gj.ts("请不要留空！",1);
		}
		else{
			gj.xc(
					new Thread() {
						@Override
						public void run() {
							String[] tps = new String[] { "tid="+id, "uid="+uid,
									"content="+comment };
							// This is final so the failure Runnable can show the server's reply
							// text.
							final String cgfh=wl.hq(
									plcr, tps,
									"utf-8");
							if(zf.dy(cgfh, "评论成功")){
								gj.jmxc(
										new Runnable() {
											public void run() {
												gj.ts("评论成功");
												kp gu=st.kp(R.id.kp2);
												xdbj gu2=st.xdbj(R.id.xdbj2);
												gu.kjd("0");
												gu2.kjd("8");
												xt.ycxnjp();
												// The input is cleared only after a successful
												// reply; on failure the typed text stays.
												bjk1.zf("");
											}
										});
							}
							else{
								gj.jmxc(
										new Runnable() {
											public void run() {
												gj.ts(cgfh);
											}
										});
							}
						}
					}
				);
		} 
	}
	/**
	 * Tapping xdbj2 restores the hidden-input values and calls the same xt.ycxnjp as a successful
	 * submit.
	 */
	private void onBackClick(View v){
		// 隐藏输入框
		kp gu=st.kp(R.id.kp2);
		xdbj gu2=st.xdbj(R.id.xdbj2);
		gu.kjd("0");
		gu2.kjd("8");
		xt.ycxnjp();
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, android.view.View view) {

	// Seven views are bound to the listener fields; __layoutIsLoaded is called only after all
	// bindings are made.
	this.findViewById(context,view,R.id.xxbj4)
	.setOnClickListener(this.profileTopListener);

	this.findViewById(context,view,R.id.xxbj3)
	.setOnClickListener(this.profileListener);

	this.findViewById(context,view,R.id.xxbj9)
	.setOnClickListener(this.tab0Listener);

	this.findViewById(context,view,R.id.xxbj10)
	.setOnClickListener(this.tab1Listener);

	this.findViewById(context,view,R.id.xxbj21)
	.setOnClickListener(this.commentClickListener);

	this.findViewById(context,view,R.id.xxbj28)
	.setOnClickListener(this.submitCommentListener);

	this.findViewById(context,view,R.id.xdbj2)
	.setOnClickListener(this.backListener);

	this.__layoutIsLoaded(context, view);
	}
	/**
	 * Called from onCreate with this Activity and a null view.
	 */
	private void _$_viewAutomaticSettingEvent() {
	this._$_viewAutomaticSettingEvent(this, null);}
	/**
	 * Splits on either "/" or "\" and reports whether any segment is exactly "..". For example,
	 * "img/../a.png" gives true, "a..b/c.png" gives false, and null gives false.
	 */
	private static boolean hasParentSegment(String path) {
		if (path == null) {
			return false;
		}
		for (String segment : path.split("[/\\\\]")) {
			if (segment.equals("..")) {
				return true;
			}
		}
		return false;
	}
}
