/*
 * Drives a popup for adding a site entry. The mode comes from the text stored under "%tc". In the
 * "保存站点" mode, confirm reads the title and link fields, validates them against the saved list text
 * and writes back the list with one more record of the form "【@标题<title>@链接<link>】". After a
 * successful save, and on cancel, the popup closes the same way: an animation on tanchuang1, then
 * tc1_v is set to GONE after gj.zt(100) on a worker thread.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.gj.Animationx;
import i.runlibrary.app.gj.dh;
import i.runlibrary.app.v.bjk;

public class tc1 extends iActivity {
	public final tc1 lei=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tc1);
		_$_viewAutomaticSettingEvent();

	}
	private View.OnClickListener onDialogClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onDialogClick(view);
		}

	};

	private void onDialogClick(View view) {
		
	}

	private View.OnClickListener onCancelClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onCancelClick(view);
		}

	};

	/**
	 * Unlike the cancel handler in tc, this one closes unconditionally, whatever its button shows.
	 */
	private void onCancelClick(View view) {
		// fade the popup out, then hide it once the animation has run
		dh kjfj =gj.dh();
		Animationx kj1 = kjfj.jh(false);
		Animationx qd1 = kjfj.jbtm(1, 0);
		qd1.cxsc(200);
		kj1.tj(qd1);
		st.xxbj(R.id.tanchuang1).dh(kj1);
		gj.xc(new Thread() {
				@Override
				public void run() {
					gj.zt(100);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								st.xdbj(R.id.tc1_v).kjd(View.GONE);
							}
						});
				}
			});
	}

	private View.OnClickListener onConfirmClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onConfirmClick(view);
		}

	};

	private void onConfirmClick(View view) {
		// Only the exact texts "保存站点" and "修改站点" select a branch, so any other stored value makes
		// confirm do nothing.
		String tc=wj.dqwb("%tc");
		final  bjk wangzhanbt=st.bjk(R.id.wangzhanbiaoti);
		String bt=wangzhanbt.zf();
		final bjk wangzhanlj=st.bjk(R.id.wangzhanlianjie);
		String lj=wangzhanlj.zf();
		if(zf.dy(tc,"保存站点")){
			String zdwb = wj.dqwb("%Android/data/com.mx.Veldenia/站点/zhandian");
			// Every later check, and the text written back, use zdwb1 (the result of zf.th on
			// zdwb), not zdwb.
			String zdwb1 = zf.th(zdwb,"null","");
			// The checks run in order: empty title, empty link, an exactly equal saved title, then a link
			// containing "http". The first one that fails shows its message, and the file is left
			// unchanged.
			if (zf.dy(bt, "")) {
				gj.ts("网站标题不能为空");
			} else if (zf.dy(lj, "")) {
				gj.ts("网站链接不能为空");
			} else if (zf.cz(zdwb1, "【@标题"+bt+"@链接")) {
				gj.ts("已存在该网站");
			} else if(zf.cz(lj, "http")){
				// The new record goes after the existing text. For example, "【@标题A@链接L1】" plus
				// title B and link L2 becomes "【@标题A@链接L1】【@标题B@链接L2】", and that whole string is
				// passed to wj.xrwb.
				String wz=zdwb1+"【@标题"+wangzhanbt.zf()+"@链接"+wangzhanlj.zf()+"】";
				wj.xrwb("%Android/data/com.mx.Veldenia/站点/zhandian",wz);
				gj.ts("添加站点成功");
				st.wb(R.id.zhandianbenwen1).zf("添加");
				dh kjfj =gj.dh();
				Animationx kj1 = kjfj.jh(false);
				Animationx qd1 = kjfj.jbtm(1, 0);
				qd1.cxsc(200);
				kj1.tj(qd1);
				st.xxbj(R.id.tanchuang1).dh(kj1);
				// This repeats onCancelClick's close sequence, so any change to how the popup
				// closes must be made in both places.
				gj.xc(new Thread() {
						@Override
						public void run() {
							gj.zt(100);
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.xdbj(R.id.tc1_v).kjd(View.GONE);
									}
								});
						}
					});
			}else{
				gj.ts("请输入正确的网站");
			}


		}else if(zf.dy(tc,"修改站点")){
			
		}
			
	}

	private View.OnClickListener onPopupBackgroundClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onPopupBackgroundClick(view);
		}

	};

	private void onPopupBackgroundClick(View view) {
	
	}



 private void _$_viewAutomaticSettingEvent() {
  _$_viewAutomaticSettingEvent(this, null);
 }

 /**
  * Four listeners are attached here. The layout has no content listener, unlike the one in tc.
  */
 @Override public void _$_viewAutomaticSettingEvent(final Activity context, final View view) {
  findViewById(context, view, R.id.tanchuang1).setOnClickListener(this.onDialogClickListener);
  findViewById(context, view, R.id.quxiao1).setOnClickListener(this.onCancelClickListener);
  findViewById(context, view, R.id.queding1).setOnClickListener(this.onConfirmClickListener);
  findViewById(context, view, R.id.tc1_v).setOnClickListener(this.onPopupBackgroundClickListener);
  __layoutIsLoaded(context, view);
 }


}
