/*
 * Shows layout b, then runs the shared wiring with this activity as context and a null view, and
 * only after that passes savedInstanceState to st.st.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class b extends iActivity 
{
	public final b lei = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b);
		_$_viewAutomaticSettingEvent();st.st(savedInstanceState);

	}
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}@Override public void _$_viewAutomaticSettingEvent(Activity context, View view) { this.__layoutIsLoaded(context,view); } 

	
}
