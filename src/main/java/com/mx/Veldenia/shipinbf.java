/*
 * Opens one video entry chosen in the list. onCreate reads the "name" and "bfjk" values that
 * shipinlist passes to gj.tz. It themes the toolbar with the colour string from the config path
 * and uses name as the title. It then calls csh on llq1 before passing bfjk to zrwz.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.llq;

public class shipinbf extends iActivity {
	public final shipinbf lei = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shipinbf);
		bindViewEvents();
		
		// These keys must match the name1 array built in shipinlist.onKp1Click.
		String name = sj.hqtz("name");
		String bfjk = sj.hqtz("bfjk");

		final String colorFile = "%萌新手册/配置信息/颜色配置";
		final String themeColor = wj.dqwb(colorFile);

		if (wj.cz(colorFile)) {}
		else gj.gb();
					
		xt.pm().ztl(themeColor, 0);
	
		gjlbj gjlbj1 = st.gjlbj(R.id.gjlbj1);
		gjlbj1.bj(themeColor);
		gjlbj1.btys("#ffffff");

		gjlbj.gjl gjl = st.gjlbj(R.id.gjlbj1)
			.gjl();
		gjl.zanxjt(true);
		gjl.bt(name);
		gjl.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					lei.gj.gb();  
				}
			});
		llq l =
			st.llq(R.id.llq1);

		l.csh();
		l.zrwz(bfjk);
	}

	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity context, View view) {

		__layoutIsLoaded(context, view);
	}
}
