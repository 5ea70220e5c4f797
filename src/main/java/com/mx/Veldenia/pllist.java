/*
 * Styles and handles a list row. __layoutIsLoaded gives the row view a drawable background, copies
 * the text of wb6 into tx1 and adds a shadow tinted with the stored color.
 * _$_viewAutomaticSettingEvent attaches two click handlers and then calls __layoutIsLoaded. One
 * handler opens grzy with the row's wb1 data under the key "name". The other shows the row's wb4
 * data in a dialog whose button passes that data to xt.jqbxr.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import i.app.iActivity;

public class pllist extends iActivity {
public final pllist lei = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pllist);
		_$_viewAutomaticSettingEvent();
	}
    @Override
      public void __layoutIsLoaded(Activity context, View view) {
          sj.lb(view);
              st.xxbj(view,R.id.pllist_v).bj(R.drawable.ui_app_white_01);
         
          
// tx1 is filled from the text of wb6 in the same view.
st.tx(view,R.id.tx1).tx(st.wb(view,R.id.wb6).zf());
// Color.parseColor throws IllegalArgumentException when the stored string is not a valid color, so
// the value written in main must keep the #RRGGBB form.
String color = wj.dqwb("%萌新手册/配置信息/颜色配置");
LinearLayout layout1 = (LinearLayout)view.findViewById(R.id.pllist_v);
// One white entry serves both as the fill color and as the gradient array. Radius 10 with zero
// offsets spreads the shadow evenly on every side.
int cen[] = {Color.parseColor("#FFFFFF")};ShadowHelper.setShadowBgForView(layout1, new ShadowConfig.Builder().setColor(cen[0])
	   .setShadowColor(Color.parseColor(color))
	   .setGradientColorArray(cen)
	   .setRadius(10).setOffsetX(0).setOffsetY(0));
      }
     private void _$_viewAutomaticSettingEvent() {
         _$_viewAutomaticSettingEvent(this,null);      }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity context, View view) {
         findViewById(context,view,R.id.xxbj4).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
             	final Object name = sj.lb(view).lbcfsj(R.id.wb1);
              // The wb1 value is passed as the only extra, paired by position with the key "name".
              gj.tz(grzy.class, new String[]{"name"}, new Object[]{name});
              
             }
         });
    
         findViewById(context,view,R.id.pllist_v).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
             	// content is final, so the dialog's button callback uses the value read at click
             	// time.
             	final Object content = sj.lb(view).lbcfsj(R.id.wb4);
             	st.tc(null, "内容详情", content, "复制内容", new DialogInterface.OnClickListener(){
             		@Override
             		public void onClick(DialogInterface dialog, int which) {
             			xt.jqbxr(content);gj.ts("复制成功");
             		}
             	});
              
             }
         });
         __layoutIsLoaded(context,view);
     }
      }
