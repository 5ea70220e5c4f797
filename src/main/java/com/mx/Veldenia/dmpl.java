/*
 * Activity given as the first page, with R.layout.dmpl, to dmck2's hdct.jm, whose view holds the
 * comment list v7lb1.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

public class dmpl extends iActivity {
  public final dmpl lei = this;
  
  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this, null);
  }
  
  @Override
  public void _$_viewAutomaticSettingEvent(Activity context, View view) {
    __layoutIsLoaded(context, view);
  }

}
