/*
 * Describes one row of the video grids in shipin. When a row layout is loaded, the cover address
 * held as wb1's text is loaded into image tx1 with Glide. Clicking card kp1 reads that row's
 * stored wb3 and wb4 values. It then passes them under "bfjk" and "name" to gj.tz with
 * shipinbf.class.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class shipinlist extends iActivity {

    public final shipinlist lei = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shipinlist);
        bindViewEvents();
		
    }	
	
	@Override
	public void __layoutIsLoaded(Activity context, View view)
	{
		sj.lb(view);
		
		String colorFile = "%萌新手册/配置信息/颜色配置";
		wj.dqwb(colorFile);
		
		// The cover string is read back from the view's text, where shipin placed it first in the
		// value array.
		TextView wb1 = (TextView) findViewById(context, view, R.id.wb1);//封面
		String fm = wb1.getText().toString();	
		
		ImageView tx1 = (ImageView) findViewById(context, view, R.id.tx1);//封面
		Glide.with(context).load(fm).into(tx1);
	}
	
	
	    private void onKp1Click(View view) {
        sj.lb item = sj.lb(view);
        // wb3 holds the play link and wb4 the name, as paired in shipin; name1 and name2 must keep
        // the same order so each key meets its value.
        Object bfjk = item.lbcfsj(R.id.wb3);
        Object name = item.lbcfsj(R.id.wb4);
		String[] name1 = new String[]{"name","bfjk"};
		Object[] name2 = new Object[]{name,bfjk};
        gj.tz(shipinbf.class, name1, name2);
    }
    
    private View.OnClickListener kp1ClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view)
        {
            onKp1Click(view);  
        }
    };
    private void bindViewEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity context, View view) {
        findViewById(context, view, R.id.kp1).setOnClickListener(kp1ClickListener);

        __layoutIsLoaded(context, view);
    }
}
