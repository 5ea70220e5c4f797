package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class a extends iActivity 
{
	public final a lei = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Wiring runs after setContentView so it sees R.layout.a; view is passed as null
		// and this activity is the context.
		setContentView(R.layout.a);
		_$_viewAutomaticSettingEvent();

	}
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}@Override public void _$_viewAutomaticSettingEvent(Activity context, View view) { this.__layoutIsLoaded(context,view); } 
	
}
