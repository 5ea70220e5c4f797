/*
 * Hosts the shipin1 layout, which shipin passes to hdct1.jm as its first page; it binds no
 * listeners and only reaches __layoutIsLoaded after setting the content view.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class shipin1 extends iActivity {
    
    public final shipin1 lei = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shipin1);
        bindViewEvents();
    }
	
    private void bindViewEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity context, View view) {
        
        __layoutIsLoaded(context, view);
    }
}
