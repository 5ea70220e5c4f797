/*
 * Shows one post and its comments. onCreate leaves through gj.gb when the colour config file is
 * missing; otherwise it applies that colour, fills header views from sj.hqtz values and builds a
 * two-page hdct whose first page holds the comment list. A gj.xc thread passes plym and the post
 * id to wl.hq, splits the reply into items and posts each item to the list through gj.jmxc. Click
 * handlers switch pages, toggle the kp2/xdbj2 pair, open other activities and submit a comment to
 * plcr.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.bqbj;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

public class dmck extends iActivity 
{
	/**
	 * plym and plcr are built from ymwz at class initialization, in declaration order. ymwz must
	 * therefore stay first, and later changes to ymwz do not reach them.
	 */
	public static String ymwz = "http://app.example/";
	public static String plym = ymwz + "gfjc_v3_plcx.php";
	public static String plcr = ymwz + "gfjc_v3_plcr.php";
	public final dmck lei = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dmck);
		_$_viewAutomaticSettingEvent();

		// themeColor is read once and reused below for wb13, gjlbj1 and bqbj1.
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		if (!wj.cz("%萌新手册/配置信息/颜色配置"))
		{
			gj.gb();
			return;
		}

		xt.pm().ztl(themeColor,0);
		st.wb(R.id.wb13).zfys(themeColor);
		//应用全局配色
		gjlbj gjlbj1 = st.gjlbj(R.id.gjlbj1);
		gjlbj1.bj(themeColor);
		gjlbj1.btys("#ffffff");

		//title initailizing
		gjl gjl1_ = st.gjlbj(R.id.gjlbj1).gjl();
		gjl1_.zanxjt(true);

		gjl1_.bt("代码查看");
		gjl1_.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View viewInflate) {
					gj.gb();
				}
			});
		
		
		//配色调整
		st.xxbj(R.id.xxbj9).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj10).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj21).bwxgys("#ff9e9e9e");
		st.xxbj(R.id.xxbj28).bwxgys("#ff9e9e9e");
		
	    xxbj fatie = st.xxbj(R.id.xxbj3);
		fatie.bwxgys("#f3f3f3");

		String biaoti_ = sj.hqtz("标题");
		String neirong_ = sj.hqtz("内容");
		String id_ = sj.hqtz("帖子id");
		String shijian_ = sj.hqtz("时间");
		String touxiangdizhi_ = sj.hqtz("头像地址");
		String name = sj.hqtz("用户名");
		String ch = sj.hqtz("称号");
		String touxiang = "%萌新手册/图片缓存/" + zf.qc(touxiangdizhi_,"upload/",null);
		String id = id_;
		// The post avatar is shown only if it is already cached. The comment loop downloads
		// comment avatars, not this one.
		if (wj.cz(touxiang))
		{
			st.tx(R.id.tx1).tx(touxiang);
		}
		st.wb(R.id.wb1).zf(biaoti_);
		wb wb2 = st.wb(R.id.wb2);
		wb2.zf(neirong_);
		wb2.xzzfds("#2196F3");
		st.wb(R.id.wb5).zf(shijian_);
		st.wb(R.id.wb3).zf(name);
		st.wb(R.id.wb4).zf(ch);
		
		st.xxbj(R.id.xxbj8);
		
		//主体部分初始化
		final hdct hdct1 = st.hdct(R.id.hdct1);
		hdct1.bdbqbj(R.id.bqbj1,true);
		final bqbj bj = st.bqbj(R.id.bqbj1);
		bj.zsqys(themeColor);
		bj.bqms(0);
		
		// Page order follows the two arrays: index 0 is dmpl, the comment page, and index 1 is
		// dmdz. This matches zsjm(0) and zsjm(1) in the tab handlers.
		final View[] pages_ = hdct1.jm(new Class[]{
										dmpl.class,
										dmdz.class
									},new int[]{
										R.layout.dmpl,
										R.layout.dmdz});
		
		View commentPage = pages_[0];
		// Bound to v7lb1 inside commentPage rather than the activity layout. It is final so the
		// worker's Runnables can use it.
		final UserAdapter ym1v7lbspq = st.v7lb(commentPage,R.id.v7lb1).<pllist>v7lbspq(pllist.class,R.layout.pllist);
	
		gj.xc(new Thread() {
			
			
			@Override
			public void run()
			{
				String[] data = {"tid=" + id};
				String content = wl.hq(plym,data,"utf-8");

				String listpage = zf.qc(content,"自增id:",null);
				// Each array entry is one item, whose fields the loop reads between a label and
				// </br>. Only the else branch uses it.
				String[] array = zf.fg(listpage,"自增id:");

				gj.sc(content);
				// The no-comment reply sets both counters to 0 directly instead of reading them
				// from the adapter.
				if (zf.dy(content,"没有任何评论！"))
				{
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									st.wb(R.id.wb7).zf("评论(0)");
									st.wb(R.id.wb9).zf("0");
								}
							});
				}
				else 
				{
					for (String item:array)
					{
						zf.qc(item,null,"</br>");
						String uid = zf.qc(item,"用户uid:","</br>");
						String neirong = zf.qc(item,"内容:","</br>");
						String shijian = zf.qc(item,"时间:","</br>");
						String touxiangdizhi = zf.qc(item,"头像地址:","</br>");
						String touxiang = "%萌新手册/图片缓存/" + touxiangdizhi;
						// touxiangdizhi comes from the reply and is appended to the cache folder.
						// The download runs only if the file is absent and staysInFolder accepts
						// the name, so a path with .. cannot leave that folder.
						if (!wj.cz(touxiang) && staysInFolder(touxiangdizhi))
						{
							int i = wl.xz(touxiangdizhi,touxiang);
							gj.sc(i);
						}
						
						String name = zf.qc(item,"用户名:","</br>");
						String ch = zf.qc(item,"称号:","</br>");
						String lc = zf.qc(item,"楼层:","</br>");
						String louceng = lc+"楼";

						// ids and values pair by index, from wb1 with name to wb6 with the cache
						// path. Fresh final arrays per item let each Runnable keep its own.
						final int[] ids = {
							R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6
						};
						final String[] values = {
							name,ch,louceng,neirong,shijian,touxiang
						};
						
						// One Runnable is posted per item, and each rewrites wb7 and wb9 from cd_,
						// so the labels end at whatever cd returns after the last item.
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									ym1v7lbspq.j(ids,values);
									ym1v7lbspq.sx();
									int cd_ = ym1v7lbspq.cd();
									
									String bt = "评论("+cd_+")";
									st.wb(R.id.wb7).zf(bt);
									st.wb(R.id.wb9).zf(cd_);
									
									
								}
							});
					}
				}
			}
		});

		

	}
	/**
	 * Returns false for null and for any path that climbs above its start. Backslashes count as
	 * separators, and empty or . segments are skipped. Example: a/../b goes to depth 1, 0, 1 and
	 * passes; ../x drops to -1 and fails; an empty string gives one empty segment and passes.
	 */
	private static boolean staysInFolder(String relative)
	{
		if (relative == null)
		{
			return false;
		}
		int depth = 0;
		for (String part : relative.replace('\\', '/').split("/"))
		{
			if (part.equals(".."))
			{
				if (--depth < 0)
				{
					return false;
				}
			}
			else if (!part.isEmpty() && !part.equals("."))
			{
				depth++;
			}
		}
		return true;
	}
	private void onNameClick(View viewInflate)
	{
		String wodedeMing = st.wb(R.id.wb3).zf();
		String[] keys = {"name"};
		String[] values = {wodedeMing};
		gj.tz(grzy.class,keys,values);
	}
	private void onCommentTabClick(View viewInflate)
	{	
		st.hdct(R.id.hdct1).zsjm(0);
	}
	private void onReplyTabClick(View viewInflate)
	{
		st.hdct(R.id.hdct1).zsjm(1);
	}
	private void onUserCenterClick(View viewInflate)
	{
		// The strings 8 and 0 given to kjd equal View.GONE and View.VISIBLE. onCloseCommentClick
		// and a successful submit apply the reverse pair.
		if (wj.cz("%Android/data/com.mx.Veldenia/信息/user")) 
		{
			kp tz_ = st.kp(R.id.kp2);
			xdbj zeti_ = st.xdbj(R.id.xdbj2);
			tz_.kjd("8");
			zeti_.kjd("0");
		}
		else 
		{
			gj.tz(login.class);
		}
	}
	
	private void onSubmitCommentClick(View viewInflate)
	{
		final bjk bjk = st.bjk(R.id.bjk1);
		final String tr = bjk.zf();
		
		String biaoti_ = sj.hqtz("标题");
		String neirong_ = sj.hqtz("内容");
		String id_ = sj.hqtz("帖子id");
		String shijian_ = sj.hqtz("时间");
		String touxiangdizhi_ = sj.hqtz("头像地址");
		String name = sj.hqtz("用户名");
		String ch = sj.hqtz("称号");
		String gcontent_ = wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
		
		final String tid = id_;
		final String uid = zf.qc(gcontent_,"uid:","</br>");
		// Empty text shows a message and stops. Otherwise a worker thread sends tid, the uid found
		// between uid: and </br> in grxx, and the text to plcr.
		if (zf.dy(tr,"")) 
		{
			gj.ts("请不要留空！",1);
		}
		else 
		{
			gj.xc(new Thread() {

					@Override
					public void run()
					{
						String[] data = {"tid=" + tid,"uid=" + uid,"content=" + tr};
						final String content = wl.hq(plcr,data,"utf-8");
						
						// content is final so the Runnables can read it. Any reply without 评论成功 is
						// shown as the message itself.
						if (zf.dy(content,"评论成功"))
						{
							gj.jmxc(new Runnable(){

									@Override
									public void run()
									{
										gj.ts("评论成功");
										kp tz = st.kp(R.id.kp2);
										xdbj zeti = st.xdbj(R.id.xdbj2);
										
										bjk.zf("");
										tz.kjd("0");
										zeti.kjd("8");										
										
										xt.ycxnjp();	
									}
								});
						}
						else 
						{
							gj.jmxc(new Runnable(){

									@Override
									public void run()
									{
										gj.ts(content);
									}
								});
						}
					}
				});
		}
	}
	
	private void onCloseCommentClick(View viewInflate)
	{
		kp tz_ = st.kp(R.id.kp2);
		xdbj zeti_ = st.xdbj(R.id.xdbj2);
		
		tz_.kjd("0");
		zeti_.kjd("8");
		xt.ycxnjp();
	}
	
	
	
	
	/**
	 * The listener fields below are set by field initializers in the constructor, before onCreate
	 * calls this method, so none of them is null here even though they are declared later.
	 */
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}@Override public void _$_viewAutomaticSettingEvent(Activity context, View view) {
findViewById(context,view,R.id.xxbj3).setOnClickListener(nameClickListener);
findViewById(context,view,R.id.xxbj9).setOnClickListener(commentTabClickListener);
findViewById(context,view,R.id.xxbj10).setOnClickListener(replyTabClickListener);
findViewById(context,view,R.id.xxbj21).setOnClickListener(userCenterClickListener);
findViewById(context,view,R.id.xxbj28).setOnClickListener(submitCommentClickListener);
findViewById(context,view,R.id.xdbj2).setOnClickListener(closeCommentClickListener);
this.__layoutIsLoaded(context,view);} 
	private View.OnClickListener closeCommentClickListener = new View.OnClickListener(){
	@Override
	public void onClick(View viewInflate) {
	onCloseCommentClick(viewInflate);
	}
};private View.OnClickListener submitCommentClickListener = new View.OnClickListener(){
	@Override
	public void onClick(View viewInflate) {
	onSubmitCommentClick(viewInflate);
	}
};private View.OnClickListener userCenterClickListener = new View.OnClickListener(){
	@Override
	public void onClick(View viewInflate) {
	onUserCenterClick(viewInflate);
	}
};private View.OnClickListener replyTabClickListener = new View.OnClickListener(){
	@Override
	public void onClick(View viewInflate) {
	onReplyTabClick(viewInflate);
	}
};private View.OnClickListener commentTabClickListener = new View.OnClickListener(){
	@Override
	public void onClick(View viewInflate) {
	onCommentTabClick(viewInflate);
	}
};private View.OnClickListener nameClickListener = new View.OnClickListener(){
	@Override
	public void onClick(View viewInflate) {
	onNameClick(viewInflate);
	}
};
}
