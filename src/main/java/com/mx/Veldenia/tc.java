/*
 * Drives a popup layout through five click listeners, which are attached to their views before
 * __layoutIsLoaded runs. The content click acts only on text containing "http". Cancel and confirm
 * branch on the current label of their buttons. Closing starts an animation on tanchuang, and the
 * tc_v container is set to GONE after a worker thread has run gj.zt(100).
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.gj.Animationx;
import i.runlibrary.app.gj.dh;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;

public class tc extends iActivity {
	public final tc lei=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tc);
		_$_viewAutomaticSettingEvent();

	}
	/**
	 * The listeners are instance fields, so they are already assigned when onCreate reaches
	 * _$_viewAutomaticSettingEvent and attaches them.
	 */
	private View.OnClickListener onDialogClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onDialogClick(view);
		}

	};

	private void onDialogClick(View view) {
		
	}

	private View.OnClickListener onContentClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onContentClick(view);
		}

	};

	private void onContentClick(View view) {
		// gd is the current neirong2 text. wl.fw is called only when zf.cz(gd, "http") is true.
		String gd = st.wb(R.id.neirong2).zf();
		gj.sc(gd);
		boolean queding = zf.cz(gd, "http");
		if (queding) {
			wl.fw(gd);
		}
	}

	private View.OnClickListener onCancelClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onCancelClick(view);
		}

	};

	private void onCancelClick(View view) {
		String qxan = st.wb(R.id.quxiaoanniu).zf();
		// The close sequence runs only when quxiaoanniu's text matches "关闭". Any other label makes
		// this click do nothing.
		if (zf.dy(qxan, "关闭")) {
			// fade the popup out, then hide it once the animation has run
			dh kjfj =gj.dh();
			Animationx kj1 = kjfj.jh(false);
			Animationx qd1 = kjfj.jbtm(1, 0);
			qd1.cxsc(200);
			kj1.tj(qd1);
			st.xxbj(R.id.tanchuang).dh(kj1);
			gj.xc(new Thread() {
					@Override
					public void run() {
						// gj.zt(100) runs on the worker thread before the Runnable is queued, so
						// tc_v is hidden only after that call returns.
						gj.zt(100);
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									// View.GONE also frees the popup's layout space, unlike
									// View.INVISIBLE.
									st.xdbj(R.id.tc_v).kjd(View.GONE);
								}
							});
					}
				});
		}
	}

	private View.OnClickListener onConfirmClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			onConfirmClick(view);
		}

	};

	private void onConfirmClick(View view) {
		xdbj bj1 = st.xdbj(R.id.tc_v);
		wb wb = st.wb(R.id.neirong2);
		String qdan = st.wb(R.id.quedinganniu).zf();
		// The quedinganniu label picks the action. "复制" passes neirong2's text to xt.jqbxr. "选择图片"
		// calls xt.gn().xcxz() and hides tc_v at once, with no animation. Any other label does
		// nothing.
		if (zf.dy(qdan, "复制")) {
			xt.jqbxr(wb.zf());
		} else if (zf.dy(qdan, "选择图片")) {
			xt.gn().xcxz();
			bj1.kjd(View.GONE);
			
			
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
  * The listeners are attached before __layoutIsLoaded runs.
  */
 @Override public void _$_viewAutomaticSettingEvent(final Activity context, final View view) {
  findViewById(context, view, R.id.tanchuang).setOnClickListener(this.onDialogClickListener);
  findViewById(context, view, R.id.neirong2).setOnClickListener(this.onContentClickListener);
  findViewById(context, view, R.id.quxiao).setOnClickListener(this.onCancelClickListener);
  findViewById(context, view, R.id.queding).setOnClickListener(this.onConfirmClickListener);
  findViewById(context, view, R.id.tc_v).setOnClickListener(this.onPopupBackgroundClickListener);
  __layoutIsLoaded(context, view);
 }


}
