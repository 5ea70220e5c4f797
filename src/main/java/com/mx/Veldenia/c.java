package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class c extends iActivity 
{
	public final c lei = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Wiring follows setContentView so it sees R.layout.c; view is null and the
		// activity is the context.
		setContentView(R.layout.c);
		_$_viewAutomaticSettingEvent();

	}
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}@Override public void _$_viewAutomaticSettingEvent(Activity context, View view) { this.__layoutIsLoaded(context,view); } 
	
}
