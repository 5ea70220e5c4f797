/*
 * Binds one row of the site list in zhandian, which passes this class with R.layout.zhandian1 to
 * v7lbspq; each row holds a title under R.id.wb1 and a link under R.id.wb2. After the listeners
 * are wired, __layoutIsLoaded shows or hides the row's zhandiantuxiang control from the shared
 * "%lb" value. Tapping xxbj1 hands the link to llq, and tapping zhandiantuxiang deletes the entry
 * and signals zhandian to reload.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.xxbj;

public class zhandian1 extends iActivity
{
	
	public final zhandian1 lei = this;
	
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		
		
        super.onCreate(savedInstanceState);
		setContentView(R.layout.zhandian1);
		_$_viewAutomaticSettingEvent();
    }
	
	
	
	/**
	 * 0 and 8 are View.VISIBLE and View.GONE, so the delete control shows only while "%lb" is "开";
	 * with any other value its visibility is left unchanged.
	 */
	@Override
	public void __layoutIsLoaded(Activity context, View view)
	{
		final xxbj _dianjitc = st.xxbj(view, R.id.zhandiantuxiang);
		st.xxbj(view, R.id.xxbj1).bwxgys("#220a0a0a");
		String _dqlb = wj.dqwb("%lb");
		if(zf.dy(_dqlb,"开")==true){
			_dianjitc.kjd(0);
		}
		else if(zf.dy(_dqlb,"关")==true){
			_dianjitc.kjd(8);
		}
	}
	
	
	
	
	private View.OnClickListener itemListener = new View.OnClickListener() {
		@Override
		public void onClick(View _v) {
			onItemClick(_v);
		}
	};
	
	
	private void onItemClick(View _v) {
		sj.lb(_v);
		st.xxbj(_v, R.id.xxbj1);
	}
	
	
	
	private View.OnClickListener openListener = new View.OnClickListener() {
		@Override
		public void onClick(View _v) {
			onOpenClick(_v);
		}
	};
	
	
	// Opens the site's link in the browser activity
	private void onOpenClick(View _v) {
		// The names and values arrays are index-paired, so llq receives the link under the key
		// "name1".
		Object _linjie = sj.lb(_v).lbcfsj(R.id.wb2);
		String[] _names = {"name1"};
		Object[] _zhis = {_linjie};
		gj.tz(llq.class, _names, _zhis);
	}
	
	
	private View.OnClickListener deleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View _v) {
			onDeleteClick(_v);
		}
	};
	// Removes the entry from the stored list and tells the list screen to reload
	private void onDeleteClick(View _v) {
		lb _lb = sj.lb(_v);
		Object _bt = _lb.lbcfsj(R.id.wb1);
		Object _lj = _lb.lbcfsj(R.id.wb2);
		String _bcwjl = wj.dqwb("%Android/data/com.mx.Veldenia/站点/zhandian");
		// The rebuilt text must match the stored entry exactly: title "A" with link "B" gives
		// 【@标题A@链接B】, which goes to zf.th with "" and the result is written back under the same
		// path.
		String _bcwbzf = "【@标题"+_bt+"@链接"+_lj+"】";
		String _tcwb = zf.th(_bcwjl,_bcwbzf,"");
		wj.xrwb("%Android/data/com.mx.Veldenia/站点/zhandian",_tcwb);
		// zhandian's onAfterTextChanged checks this view's text for "删除" to reload, so this comes
		// after the write above.
		st.wb(R.id.zhandianbenwen1).zf("删除");
	}
	
	
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		LinearLayout zhandianbuju1 = (LinearLayout) findViewById(context, view, R.id.zhandianbuju1);
		zhandianbuju1.setOnClickListener(itemListener);
		LinearLayout xxbj1 = (LinearLayout) findViewById(context, view, R.id.xxbj1);
		xxbj1.setOnClickListener(openListener);
		LinearLayout zhandiantuxiang = (LinearLayout) findViewById(context, view, R.id.zhandiantuxiang);
		zhandiantuxiang.setOnClickListener(deleteListener);
		__layoutIsLoaded(context, view);
	}
	
}
