/*
 * Shows layout d1 and routes clicks on xxbj1 to onXxbjClick, which branches on the wb1 text inside
 * the clicked view. Two branches pass another activity class to gj.tz. The third starts a 0 to 1
 * alpha animation with cxsc(200) on tanchuang. It then hands gj.xc a thread that waits through
 * gj.zt(100) and posts the dialog view changes through gj.jmxc.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.gj.Animationx;
import i.runlibrary.app.gj.dh;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class d1 extends iActivity 
{
	public final d1 lei = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d1);
		_$_viewAutomaticSettingEvent();

	}
	@Override public void __layoutIsLoaded(Activity context,View view){
		// Called last by the wiring method, after xxbj1's listener is attached; from onCreate,
		// view here is null.
		st.xxbj(view,R.id.xxbj1).bwxgys("#220a0a0a");
	}
	private void onXxbjClick(View viewInflate)
	{
		sj.lb(viewInflate);
		// wb1 is looked up inside the clicked view, so each item's own label picks the branch.
		// Text matching none of the three literals does nothing.
		String itemText = st.wb(viewInflate,R.id.wb1).zf();
		if (zf.dy(itemText,"翻译"))
		{
			gj.tz(fanyi.class);
		}
		else if (zf.dy(itemText,"图片转链接"))
		{
			dh dh = gj.dh();
			Animationx gjAnimations = dh.jh(false);
			Animationx alpha = dh.jbtm(0,1);
			alpha.cxsc(200);
			gjAnimations.tj(alpha);
			st.xxbj(R.id.tanchuang).dh(gjAnimations);
			gj.xc(new Thread() {

				@Override
				public void run()
				{
					// The wait runs on the worker thread. The view changes that follow stay inside
					// the Runnable given to gj.jmxc.
					gj.zt(100);
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								st.xdbj(R.id.tc_v).kjd(View.VISIBLE);
								xxbj xxbj_n = st.xxbj(R.id.quxiao);
								xxbj xxbj_y = st.xxbj(R.id.queding);
								xxbj_n.bwxgys("#55898989");
								xxbj_y.bwxgys("#55898989");
								wb neirong2_ = st.wb(R.id.neirong2);
								wb biaoti_ = st.wb(R.id.biaoti);
								wb queding_ = st.wb(R.id.quedinganniu);
								xxbj_n.kjd(View.GONE);
								neirong2_.yxljkdj(true);
								neirong2_.zfljys("#ff00ff35");
								neirong2_.zf("请先上传图片！");
								neirong2_.zfys("#77040404");
								biaoti_.zf("图片转链接");
								queding_.zf("选择图片");
							}
						});
				}
			});
		}
		else if (zf.dy(itemText,"保存站点"))
		{
			gj.tz(zhandian.class);
		}
	}private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}@Override public void _$_viewAutomaticSettingEvent(Activity context, View view) { 
// xxbjClickListener is declared below but is a field initializer, so it is set in the constructor
// and is not null when onCreate reaches this line.
findViewById(context,view,R.id.xxbj1).setOnClickListener(xxbjClickListener);
this.__layoutIsLoaded(context,view);} 
	private View.OnClickListener xxbjClickListener = new View.OnClickListener(){
	@Override
	public void onClick(View viewInflate) {
	onXxbjClick(viewInflate);
	}
};
}
