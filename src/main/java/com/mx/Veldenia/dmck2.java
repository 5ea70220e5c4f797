/*
 * Shows one forum post handed over from the previous page, with a themed toolbar, two tabs and a
 * comment list, and lets a logged-in user post a comment. onCreate attaches the click listeners,
 * reads the theme colour and the post fields through sj.hqtz and fills the views. It then starts a
 * worker thread that requests the comments for the post id and passes each parsed entry back
 * through gj.jmxc to the list adapter and the count labels. The click handlers switch tabs, open
 * grzy for the poster, swap between card kp2 and input panel xdbj2, and send the typed comment on
 * another thread.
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

/**
 * 代码查看页面
 * 展示帖子内容、标签页及评论列表，提供评论输入面板及登录入口
 */
public class dmck2 extends iActivity {
    public final dmck2 lei = this;

    /** 站点基础地址 */
    public static String ymwz = "http://forum.example/";
    
    /** 评论列表接口地址 */
    public static String plym = "http://forum.example/sljc_plcx.php";
    
    /** 评论发布接口地址 */
    public static String plcr = "http://forum.example/sljc_plcr.php";

    /**
     * 页面初始化：设置布局与配色，填充帖子内容，创建标签页并在子线程加载评论列表
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmck2);
        // Listeners are attached first, so they are already in place when the colour check below
        // ends onCreate early.
        _$_viewAutomaticSettingEvent();
        String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
        // The colour file is read before this check, but when wj.cz is false gj.gb() runs and
        // return skips every later setup step, including the comment request.
        if(!wj.cz("%萌新手册/配置信息/颜色配置")){
            gj.gb();
            return;
        }

        xt.pm().ztl(themeColor,0);
        st.wb(R.id.wb13).zfys(themeColor);

        gjlbj gjlbj1 = st.gjlbj(R.id.gjlbj1);
        gjlbj1.bj(themeColor);
        gjlbj1.btys("#ffffff");

        gjlbj.gjl gjl = st.gjlbj(R.id.gjlbj1).gjl();
        gjl.zanxjt(true);
        //设置标题
        gjl.bt("代码查看");
        //返回按钮关闭页面
        gjl.zanjtsj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gj.gb();
            }
        });

        //设置各行颜色
        st.xxbj(R.id.xxbj9).bwxgys("#ff9e9e9e");
        st.xxbj(R.id.xxbj10).bwxgys("#ff9e9e9e");
        st.xxbj(R.id.xxbj21).bwxgys("#ff9e9e9e");
        st.xxbj(R.id.xxbj28).bwxgys("#ff9e9e9e");
        st.xxbj(R.id.xxbj3).bwxgys("#f3f3f3");
        //从其他页面获取内容
        final String title = sj.hqtz("标题");
        final String content = sj.hqtz("内容");
        final String id = sj.hqtz("帖子id");
        final String time = sj.hqtz("时间");
        final String touxiang = sj.hqtz("头像地址");
        final String yhm = sj.hqtz("用户名");
        final String cn = sj.hqtz("称号");
        // The cache name is what zf.qc leaves of the avatar address for the "upload/" marker,
        // placed under the image cache folder; tx1 is only set when wj.cz(ppath) is true,
        // otherwise it keeps what the layout gave it.
        String ppath = "%萌新手册/图片缓存/" + zf.qc(touxiang,"upload/",null);
        if (wj.cz(ppath)){
            st.tx(R.id.tx1).tx(ppath);
        }
        st.wb(R.id.wb1).zf(title);
        wb wb2 = st.wb(R.id.wb2);
        wb2.zf(content);
        wb2.xzzfds("#2196F3");
        st.wb(R.id.wb5).zf(time);
        st.wb(R.id.wb3).zf(yhm);
        st.wb(R.id.wb4).zf(cn);

        //设置标签页的指示器条
        st.xxbj(R.id.xxbj8);
        hdct hdct = st.hdct(R.id.hdct1);
        hdct.bdbqbj(R.id.bqbj1,true);
        bqbj bqbj1 = st.bqbj(R.id.bqbj1);
        bqbj1.zsqys(themeColor);
        bqbj1.bqms(0);
        //初始化两个Tab的View
        View view = hdct.jm(new Class[]{dmpl.class,dmdz.class},new int[]{
                R.layout.dmpl,
                R.layout.dmdz
        })[0];
        //获取控件及适配器
        final v7lb.UserAdapter adapter = st.v7lb(view,R.id.v7lb1).v7lbspq(pllist.class,Integer.valueOf(R.layout.pllist));

        /*
         * 在子线程中请求并解析该帖子的评论列表
         * 无评论时显示评论数为0，否则逐条下载头像、添加到适配器并更新评论数
         */
        gj.xc(new Thread() {
            @Override
            public void run() {
                // The only request parameter is the post id, e.g. id "42" gives "tid=42".
                String las = "tid="+id;
                final String send = wl.hq(plym,new String[]{las},"utf-8");
                // sp comes from zf.fg on the "自增id:" marker and is read only in the else branch;
                // the no-comment test below checks the raw response send.
                String e = zf.qc(send,"自增id:",null);
                final String[] sp = zf.fg(e,"自增id:");
                gj.sc(send);
                // With the "没有任何评论！" reply both count views are set to 0 and nothing is added to
                // the adapter.
                if (zf.dy(send,"没有任何评论！")){
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            st.wb(R.id.wb7).zf("评论"+"(0)");
                            st.wb(R.id.wb9).zf("0");
                        }
                    });
                }else {
                    final int id[] = new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6};
                    for (String s1 : sp) {
                        String s2 = zf.qc(s1, null, "</br>");
                        String uid = zf.qc(s1, "用户uid:", "</br>");
                        String ct2 = zf.qc(s1, "内容:", "</br>");
                        String sj2 = zf.qc(s1, "时间:", "</br>");
                        final String tx2 = zf.qc(s1, "头像地址:", "</br>");
                        String ppath = "%萌新手册/图片缓存/" + tx2;
                        // The download is skipped when the file is already cached or when the
                        // avatar name has a ".." segment, so wl.xz never gets a ppath with such a
                        // segment; ppath is still passed to the row either way.
                        if (!wj.cz(ppath) && !hasParentSegment(tx2)) {
                            int xz = wl.xz(tx2,ppath);
                            gj.sc(xz);
                        }
                        String yhm2 = zf.qc(s1, "用户名:", "</br>");
                        String cn2 = zf.qc(s1, "称号:", "</br>");
                        String lc2 = zf.qc(s1, "楼层:", "</br>");
                        // Floor numbers get the 楼 suffix, e.g. "3" becomes "3楼".
                        lc2 = lc2 + "楼";
                        final String[] em = new String[]{yhm2,cn2,lc2,ct2,sj2,ppath};
                        // One Runnable per comment goes to gj.jmxc, and each rewrites both count
                        // labels from adapter.cd(), so the labels follow the list as rows arrive
                        // instead of being set once at the end.
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                adapter.j(id,em);
                                adapter.sx();
                                int ascc = adapter.cd();
                                String countLabel = "评论"+"("+ascc+")";
                                st.wb(R.id.wb7).zf(countLabel);
                                st.wb(R.id.wb9).zf(Integer.valueOf(ascc));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each listener field only forwards to the private handler of the same name; as instance
     * fields they can be attached by reference in _$_viewAutomaticSettingEvent.
     */
    private View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            dmck2.this.onProfileClick(paramView);
        }
    };

    private View.OnClickListener onProfileRowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            dmck2.this.onProfileRowClick(paramView);
        }
    };

    private View.OnClickListener onTabZeroClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            dmck2.this.onTabZeroClick(paramView);
        }
    };

    private View.OnClickListener onTabOneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            dmck2.this.onTabOneClick(paramView);
        }
    };

    private View.OnClickListener onLoginRowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            dmck2.this.onLoginRowClick(paramView);
        }
    };

    private View.OnClickListener onSubmitCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            dmck2.this.onSubmitCommentClick(paramView);
        }
    };

    private View.OnClickListener onDismissPanelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            dmck2.this.onDismissPanelClick(paramView);
        }
    };

    /**
     * 个人头像点击事件，跳转个人主页
     * @param paramView 点击的视图
     */
    private void onProfileClick(View paramView) {
        // The poster's name is read back from wb3, which onCreate filled with the 用户名 extra, and
        // sent to grzy under the key "name"; onProfileRowClick repeats this so the avatar and the
        // whole row open the same page.
        String name = st.wb(R.id.wb3).zf();
        String[] key = new String[]{"name"};
        String[] value = new String[]{name};
        gj.tz(grzy.class,key,value);
    }

    /**
     * 个人信息行点击事件，跳转个人主页
     * @param paramView 点击的视图
     */
    private void onProfileRowClick(View paramView) {
        String name = st.wb(R.id.wb3).zf();
        String[] key = new String[]{"name"};
        String[] value = new String[]{name};
        gj.tz(grzy.class,key,value);
    }

    /**
     * 切换到第一个标签页（索引0）
     * @param paramView 点击的视图
     */
    private void onTabZeroClick(View paramView) {
        // Index 0 is the dmpl page holding the comment list, matching the order given to hdct.jm.
        st.hdct(R.id.hdct1).zsjm(0);
    }

    /**
     * 切换到第二个标签页（索引1）
     * @param paramView 点击的视图
     */
    private void onTabOneClick(View paramView) {
        st.hdct(R.id.hdct1).zsjm(1);
    }

    /**
     * 已登录时隐藏卡片并显示评论输入面板，未登录时跳转登录页
     * @param paramView 点击的视图
     */
    private void onLoginRowClick(View paramView) {
        // Login state is judged only by whether this user file exists; kp2 and xdbj2 always get
        // opposite values, and onDismissPanelClick and a successful submit set them back to "0"
        // and "8".
        if (wj.cz("%Android/data/com.mx.Veldenia/信息/user")) {
            kp kp2 = st.kp(R.id.kp2);
            xdbj xdbj2 = st.xdbj(R.id.xdbj2);
            kp2.kjd("8");
            xdbj2.kjd("0");
        } else {
            gj.tz(login.class);
        }
    }

    /**
     * 提交评论：校验内容非空后在子线程请求发布接口，成功后清空输入框并恢复面板状态
     * @param paramView 点击的视图
     */
    private void onSubmitCommentClick(final View paramView) {
        final bjk bjk1 = st.bjk(R.id.bjk1);
        // The input is read before the worker starts, and it is final so the thread can capture
        // it.
        final String content = bjk1.zf();
        final String biaoti = sj.hqtz("标题");
        final String neirong = sj.hqtz("内容");
        final String id = sj.hqtz("帖子id");
        final String shijian = sj.hqtz("时间");
        final String touxiang = sj.hqtz("头像地址");
        final String yhm = sj.hqtz("用户名");
        final String cn = sj.hqtz("称号");
        String grxx = wj.dqwb("%Android/data/com.mx.Veldenia/信息/grxx");
        // The user id is whatever zf.qc gives from the grxx file for the "uid:" and "</br>"
        // markers.
        final String userid = zf.qc(grxx, "uid:", "</br>");
        // When zf.dy matches the input against "", only the prompt is shown and no request is
        // made.
        if (zf.dy(content,"")){
            gj.ts("请不要留空！", 1);
        }else {
            gj.xc(new Thread() {
                @Override
                public void run() {
                    String s1 = "tid="+id;
                    String s2 = "uid="+userid;
                    String s3 = "content="+content;
                    // Three parameters go out, e.g. id "42", uid "7" and text "hi" give "tid=42",
                    // "uid=7" and "content=hi".
                    final String result = wl.hq(plcr,new String[]{s1,s2,s3},"utf-8");
                    // Anything other than the "评论成功" reply is shown to the user unchanged by the
                    // else branch.
                    if (zf.dy(result,"评论成功")){
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                gj.ts("评论成功");
                                // On success the panel is reset the same way as in
                                // onDismissPanelClick, and the input is then emptied so the next
                                // submit starts from a blank field.
                                kp kp2 = st.kp(R.id.kp2);
                                xdbj xdbj2 = st.xdbj(R.id.xdbj2);
                                kp2.kjd("0");
                                xdbj2.kjd("8");
                                xt.ycxnjp();
                                bjk1.zf("");
                            }
                        });
                    }else {
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                gj.ts(result);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 关闭评论面板：显示卡片，隐藏评论输入面板及软键盘
     * @param paramView 点击的视图
     */
    private void onDismissPanelClick(View paramView) {
        kp kp2 = st.kp(R.id.kp2);
        xdbj xdbj2 = st.xdbj(R.id.xdbj2);
        kp2.kjd("0");
        xdbj2.kjd("8");
        xt.ycxnjp();
    }

    /**
     * Splits the name on both "/" and "\" and is true only when some segment is exactly "..", e.g.
     * "a/../b.png" gives true while "a..b/c.png" and null give false.
     */
    private static boolean hasParentSegment(String name) {
        if (name == null) {
            return false;
        }
        for (String part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return true;
            }
        }
        return false;
    }

    private void _$_viewAutomaticSettingEvent() {
        // The no-argument form passes this activity and a null view; onCreate calls it right after
        // setContentView, before any other view setup.
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity context, View view) {
        // xxbj4 and xxbj3 open the poster's page, xxbj9 and xxbj10 switch tabs, xxbj21 opens the
        // input panel or login, xxbj28 submits, and tapping xdbj2 closes the panel.
        findViewById(context, view, R.id.xxbj4).setOnClickListener(this.onProfileClickListener);
        findViewById(context, view, R.id.xxbj3).setOnClickListener(this.onProfileRowClickListener);
        findViewById(context, view, R.id.xxbj9).setOnClickListener(this.onTabZeroClickListener);
        findViewById(context, view, R.id.xxbj10).setOnClickListener(this.onTabOneClickListener);
        findViewById(context, view, R.id.xxbj21).setOnClickListener(this.onLoginRowClickListener);
        findViewById(context, view, R.id.xxbj28).setOnClickListener(this.onSubmitCommentClickListener);
        findViewById(context, view, R.id.xdbj2).setOnClickListener(this.onDismissPanelClickListener);
        // __layoutIsLoaded runs only after every listener above is attached.
        __layoutIsLoaded(context, view);
    }
}
