/*
 * Third tab page of grzy: onCreate sets layout grzy3 and runs the setup chain, which calls
 * __layoutIsLoaded with this activity and a null view.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class grzy3 extends iActivity {
	
	public final grzy3 lei = this;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grzy3);
		_$_viewAutomaticSettingEvent();
	}		
	
    
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity context,View view) {
		__layoutIsLoaded(context,view);
	}
}
