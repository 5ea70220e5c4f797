/*
 * Shows the list of saved sites, opens a popup for adding one, and switches the rows in and out of
 * a delete mode. onCreate applies the theme colour, sets up the toolbar and the popup, then parses
 * the stored site text into list rows of title and link. onAfterTextChanged repeats that parse
 * when the zhandianbenwen1 text becomes "添加" or "删除". The "%lb" value is shared with zhandian1,
 * whose rows read it to show or hide their delete control, and onToggleClick flips it.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.gj.Animationx;
import i.runlibrary.app.gj.dh;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.gjlbj.gjl;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

public class zhandian extends iActivity
{
	
	/**
	 * Null until onCreate assigns it; onAfterTextChanged reassigns it on each reload, and
	 * onRefreshClick and onToggleClick use whichever value is current.
	 */
	public v7lb.UserAdapter lbspq = null;
	public final zhandian lei = this;
	
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		
		
        super.onCreate(savedInstanceState);
		setContentView(R.layout.zhandian);
		// Wiring runs right after setContentView, since the findViewById lookups in
		// _$_viewAutomaticSettingEvent need the inflated layout.
		_$_viewAutomaticSettingEvent();
		// Each creation starts "%lb" at "关", so rows built below hide their zhandiantuxiang
		// control and the first onToggleClick takes its "关" branch.
		wj.xrwb("%lb", "关");
		String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
		boolean _isqskal = wj.cz("%萌新手册/配置信息/颜色配置");
		gj.sc(_isqskal);
		if(_isqskal==false){
			gj.gb();
		}
		xt.pm().ztl(themeColor,0);
		gjlbj _bjlb = st.gjlbj(R.id.gjlbj1);
		_bjlb.bj(themeColor);
		_bjlb.btys("#F9FBE7");
		gjl _dh = st.gjlbj(R.id.gjlbj1).gjl();
		_dh.zanxjt(true);
		_dh.bt("保存站点");
		_dh.zanjtsj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				gj.gb();
			}
		});
		st.xdbj(R.id.zhandian_v).jm(new Class<?>[]{tc1.class},new int[]{R.layout.tc1});
		// The popup starts at kjd(View.GONE). onAddSiteClick moves it to kjd(View.VISIBLE) only after
		// the fields are reset.
		st.xdbj(R.id.tc1_v).kjd(View.GONE);
		lbspq = st.v7lb(R.id.v7lb1).v7lbspq(zhandian1.class,R.layout.zhandian1);
		// Stored sites are kept as entries of the form 【@标题<title>@链接<link>】
		String _bcwb = wj.dqwb("%Android/data/com.mx.Veldenia/站点/zhandian");
		zf.qc(_bcwb,"【",null);
		for(String _lbwbs:zf.fg(_bcwb,"【")){
			final String _qcys = zf.qc(_lbwbs,null,"】");
			String _bt = zf.qc(_qcys,"@标题","@链接");
			gj.sc(_bt);
			String _lj = zf.qc(_qcys,"@链接",null);
			gj.sc(_lj);
			// The two arrays are index-paired: R.id.wb1 goes with the title and R.id.wb2 with the
			// link, the same ids zhandian1 reads back with lbcfsj to open or delete an entry.
			final int[] _ids={R.id.wb1,R.id.wb2};
			final String[] _bcsjs={_bt,_lj};
			// This first load and the reloads in onAfterTextChanged skip a piece with no title,
			// such as the empty one before the first 【.
			if(zf.dy(_bt,null)==false){
				lbspq.j(_ids,_bcsjs);
			}
		}
    }
	
	
	
	
	
	
	
	
	private View.OnClickListener refreshListener = new View.OnClickListener() {
		@Override
		public void onClick(View _v) {
			onRefreshClick(_v);
		}
	};
	
	private void onRefreshClick(View _v) {
		lbspq.sx();
	}
	
	
	
	
	private TextWatcher inputWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence _c, int _s, int _c2, int _a) { onBeforeTextChangedInput(_c,_s,_c2,_a); }
		@Override
		public void onTextChanged(CharSequence _c, int _s, int _c2, int _a) { onTextChangedInput(_c,_s,_c2,_a); }
		@Override
		public void afterTextChanged(Editable _c) { onAfterTextChanged(_c); }
	};
	
	// Reloads the site list after a site was added or deleted
	private void onAfterTextChanged(Editable _c) {
		// Only the "添加" and "删除" branches act, and both run the same parse as onCreate; any other
		// text in zhandianbenwen1 leaves the list as it is.
		String _yanzhihs = st.wb(R.id.zhandianbenwen1).zf();
		gj.sc(_yanzhihs);
		if(zf.dy(_yanzhihs,"添加")==true){
			// lbspq is reassigned before rows are added, so the rows below and later refresh and
			// toggle calls all go through this same object.
			lbspq = st.v7lb(R.id.v7lb1).v7lbspq(zhandian1.class,R.layout.zhandian1);
			final String _bcwb = wj.dqwb("%Android/data/com.mx.Veldenia/站点/zhandian");
			zf.qc(_bcwb,"【",null);
			for(String _lbwbs:zf.fg(_bcwb,"【")){
				final String _qcys = zf.qc(_lbwbs,null,"】");
				String _bt = zf.qc(_qcys,"@标题","@链接");
				gj.sc(_bt);
				String _lj = zf.qc(_qcys,"@链接",null);
				gj.sc(_lj);
				final int[] _ids={R.id.wb1,R.id.wb2};
				final String[] _bcsjs={_bt,_lj};
				if(zf.dy(_bt,null)==false){
					lbspq.j(_ids,_bcsjs);
				}
			}
		}
		else if(zf.dy(_yanzhihs,"删除")==true){
			// zhandian1.onDeleteClick writes the stored text back before it sets "删除", so this
			// branch reads the text as updated by that deletion.
			lbspq = st.v7lb(R.id.v7lb1).v7lbspq(zhandian1.class,R.layout.zhandian1);
			final String _bcwb = wj.dqwb("%Android/data/com.mx.Veldenia/站点/zhandian");
			zf.qc(_bcwb,"【",null);
			for(String _lbwbs:zf.fg(_bcwb,"【")){
				final String _qcys = zf.qc(_lbwbs,null,"】");
				String _bt = zf.qc(_qcys,"@标题","@链接");
				gj.sc(_bt);
				String _lj = zf.qc(_qcys,"@链接",null);
				gj.sc(_lj);
				final int[] _ids={R.id.wb1,R.id.wb2};
				final String[] _bcsjs={_bt,_lj};
				if(zf.dy(_bt,null)==false){
					lbspq.j(_ids,_bcsjs);
				}
			}
		}
	}
	
	
	
	
	
	
	
	
	
	
	
	
	private void onTextChangedInput(CharSequence _c, int _s, int _c2, int _a) {}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	private void onBeforeTextChangedInput(CharSequence _c, int _s, int _c2, int _a) {}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	private View.OnClickListener addSiteListener = new View.OnClickListener() {
		@Override
		public void onClick(View _v) {
			onAddSiteClick(_v);
		}
	};
	
	
	private void onAddSiteClick(View _v) {
		wj.xrwb("tc", "保存站点");
		bjk _bttjk = st.bjk(R.id.wangzhanbiaoti);
		bjk _ljtjk = st.bjk(R.id.wangzhanlianjie);
		_bttjk.zf("");
		_ljtjk.zf("");
		dh _zh = gj.dh();
		Animationx _ani = _zh.jh(false);
		Animationx _anitp = _zh.jbtm(0,1);
		_anitp.cxsc(200);
		_ani.tj(_anitp);
		st.xxbj(R.id.tanchuang1).dh(_ani);
		// Show the popup after a short delay, on the UI thread
		gj.xc(new Thread() {
				public void run() {
					gj.zt(100);
					gj.jmxc(new Runnable() {
							public void run() {
								st.xdbj(R.id.tc1_v).kjd(View.VISIBLE);
								st.xxbj(R.id.quxiao1).bwxgys("#55898989");
								st.xxbj(R.id.queding1).bwxgys("#55898989");
								st.wb(R.id.neirong2);
								st.wb(R.id.biaoti1).zf("添加站点");
								st.wb(R.id.quedinganniu1).zf("添加");
							}
						});
				}
			});
	}
	
	
	
	
	
	
	private View.OnClickListener toggleListener = new View.OnClickListener() {
		@Override
		public void onClick(View _v) {
			onToggleClick(_v);
		}
	};
	
	/**
	 * Flips "%lb" and sets xxbj4 to match: "关" becomes "开" with xxbj4 GONE, and "开" becomes "关"
	 * with xxbj4 VISIBLE. The new value is written before lbspq.sx() in the first branch and after
	 * it in the second; zhandian1 rows read "%lb" in __layoutIsLoaded. Any other stored value
	 * changes nothing.
	 */
	private void onToggleClick(View _v) {
		String _dqlb = wj.dqwb("%lb");
		xxbj _dtjl = st.xxbj(R.id.xxbj4);
		if(zf.dy(_dqlb,"关")==true){
			wj.xrwb("%lb", "开");
			_dtjl.kjd(View.GONE);
			lbspq.sx();
		}
		else if(zf.dy(_dqlb,"开")==true){
			_dtjl.kjd(View.VISIBLE);
			lbspq.sx();
			wj.xrwb("%lb", "关");
		}
	}
	
	
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	/**
	 * Binds xxbj2 to refresh, zhandianbenwen1's text to the reload watcher, xxbj5 to the add popup
	 * and xxbj7 to the toggle, then calls __layoutIsLoaded with the same context and view.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		LinearLayout xxbj2 = (LinearLayout) findViewById(context, view, R.id.xxbj2);
		xxbj2.setOnClickListener(refreshListener);
		TextView zhandianbenwen1 = (TextView) findViewById(context, view, R.id.zhandianbenwen1);
		zhandianbenwen1.addTextChangedListener(inputWatcher);
		LinearLayout xxbj5 = (LinearLayout) findViewById(context, view, R.id.xxbj5);
		xxbj5.setOnClickListener(addSiteListener);
		LinearLayout xxbj7 = (LinearLayout) findViewById(context, view, R.id.xxbj7);
		xxbj7.setOnClickListener(toggleListener);
		__layoutIsLoaded(context, view);
	}
	
}
