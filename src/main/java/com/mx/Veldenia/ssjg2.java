/*
 * Builds a search-result screen. onCreate applies the stored theme colour to the status bar and
 * toolbar, then hands a Thread to gj.xc. That Thread gives wl.hq the form pair content=<keyword>
 * (keyword from sj.hqtz("content")) and the address ymwz + "sljc_ss.php". A reply equal to
 * "搜索内容不存在" leads to a Runnable that calls gj.ts and gj.gb. Any other reply is cut into one chunk
 * per post. For each chunk the avatar name is checked with staysInCache, and a Runnable passed to
 * gj.jmxc adds eight fields to the adapter. The adapter and keyword are final or effectively
 * final, so those anonymous classes can capture them.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.v7lb.UserAdapter;

public class ssjg2 extends iActivity {
	/**
	 * The endpoint name is appended with no separator, so this base must end with '/'.
	 */
	public static String ymwz="http://app.example/";
	public final ssjg2 lei=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssjg2);
		_$_viewAutomaticSettingEvent();
		
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		boolean colorConfigExists=wj.cz("%萌新手册/配置信息/颜色配置");
		gj.sc(colorConfigExists);
		if(!colorConfigExists){
			gj.gb();
		}
		xt.pm().ztl(themeColor, 0);
		gjlbj toolbar=st.gjlbj(R.id.gjlbj1);
		toolbar.bj(themeColor);
		toolbar.btys("#ffffffff");
		gjl tb1=st.gjlbj(R.id.gjlbj1).gjl();
		tb1.zanxjt(true);
		tb1.bt("搜索结果");
		tb1.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					gj.gb();
				}
			});
		
		// The adapter is created here on the calling thread. Its rows are added later from
		// Runnables that capture it, one Runnable per post.
		final UserAdapter adapter=st.v7lb(R.id.v7lb1).v7lbspq(item.class,R.layout.item);
		gj.xc(new Thread() {
				@Override
				public void run() {
					String keyword =sj.hqtz("content");
					String[] postdata={"content="+keyword};
					String url=ymwz+"sljc_ss.php";
					String re = wl.hq(url,postdata,"utf-8");
					// Only a reply that zf.dy matches against the not-found text takes this
					// branch. Any other reply, including an empty one, goes to the per-post loop.
					if(zf.dy(re, "搜索内容不存在")){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("您搜索关键字【" + keyword + "】不存在");
									gj.gb();
								}
							});
					}else{
						// each post in the response starts with "帖子id:"
						String rw = zf.qc(re, "帖子id:", null);
						String[] posts = zf.fg(rw, "帖子id:");
						for(String i:posts){
							// Only tzid passes null as the start label. Every other field names
							// its own label and ends at "</br>".
							String tzid=zf.qc(i, null, "</br>");
							String biaoti=zf.qc(i, "标题:", "</br>");
							String neirong=zf.qc(i, "内容:", "</br>");
							String shijian=zf.qc(i, "时间:", "</br>");
							String uid=zf.qc(i, "用户uid:", "</br>");
							String tx=zf.qc(i, "头像地址:", "</br>");
							// cache the avatar locally if not downloaded yet
							String txmc = zf.qc(tx, "upload/", null);
							String txdzimg = "%萌新手册/图片缓存/" + txmc;
							// Both tests must pass before wl.xz is called. A name rejected by
							// staysInCache, such as "a/../b", is never fetched. A file already
							// present under the cache path is not fetched again.
							if (staysInCache(txmc) && !wj.cz(txdzimg)) {
								int hqtxshjg= wl.xz(tx, txdzimg);
								gj.sc(hqtxshjg);
							}
							String nicheng=zf.qc(i, "用户名:", "</br>");
							String chenghao=zf.qc(i, "称号:", "</br>");
							// The ids and strings arrays pair up by position: wb1 gets biaoti, wb3
							// gets tzid, and wb6 gets the remote avatar address. Reorder both arrays
							// together.
							final int[] ids=new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6,R.id.wb7,R.id.wb8};
							final String[] strings=new String[]{biaoti,neirong,tzid,shijian,uid,tx,nicheng,chenghao};
							// A new Runnable is queued for every post, so n posts give n calls to
							// j followed by sx.
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										adapter.j(ids,strings);
										adapter.sx();
									}
								});
									
						}

					}
				}

			});
	}

 /**
  * Returns false for a leading "/", for any backslash, or for any ".." segment, and true
  * otherwise, including for null. For example, "img/a.png" splits into "img" and "a.png" and
  * passes, while "x/../y" yields the segment ".." and fails. An empty string splits into one empty
  * segment and passes.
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

 /**
  * Attaches no click listeners and only forwards to __layoutIsLoaded. All interaction on this
  * screen comes from the toolbar listener set in onCreate.
  */
 @Override public void _$_viewAutomaticSettingEvent(final Activity context, final View view) {
  __layoutIsLoaded(context, view);
 }
}
