/*
 * Settings screen. onCreate wires the listeners first, then passes the stored color to
 * xt.pm().ztl, the title bar, the switch and the xxbj17 row, and sets the switch from the stored
 * notify value. The switch listener writes "开" or "关" back to that same path. The xxbj17 row calls
 * wj.sc on two folders, shows a message and closes.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.xxbj;

public class shezhi extends iActivity {
public final shezhi lei = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi);
		_$_viewAutomaticSettingEvent();
		
String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
xt.pm().ztl(themeColor,0);
xxbj x = st.xxbj(R.id.xxbj17);
x.bj(themeColor);
x.bwxgys("#f5f5f5");
// Show the logout row only when user info is stored
if (wj.cz("%Android/data/com.mx.Veldenia/信息/user")){
	x.kjd("0");
}else{
	x.kjd("8");
}

gjlbj t = st.gjlbj(R.id.gjlbj1);
t.bj(themeColor);
t.btys("#ffffff");
gjlbj.gjl a = st.gjlbj(R.id.gjlbj1).gjl();
a.zanxjt(true);
a.bt("设置");
// The back-arrow listener on the title bar only calls gj.gb.
a.zanjtsj(new View.OnClickListener(){
	@Override
	public void onClick(View view) {
		
gj.gb();;
		
	}
});

String notifySwitch = wj.dqwb("%萌新手册/配置信息/通知开关");
kg s = st.kg(R.id.kg1);
s.kgys(themeColor);
// Only the exact literals "开" and "关" change the switch; any other stored value leaves it as the
// widget was.
if (zf.dy(notifySwitch,"开")) {
	s.xzzt(true);
} else if (zf.dy(notifySwitch,"关")){
	s.xzzt(false);
}	}
    private void _$_viewAutomaticSettingEvent() {
         _$_viewAutomaticSettingEvent(this,null);      }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity context, View view) {
         ((SwitchCompat)findViewById(context,view,R.id.kg1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
             	// The state is re-read from kg1 rather than taken from b. The two literals written
             	// are the ones onCreate and main use, so the stored value round-trips. Because
             	// this listener is attached before onCreate sets the initial state, any callback
             	// that step triggers writes back the same value it read.
             	if (st.kg(R.id.kg1).xzzt()) {
             		wj.xrwb("%萌新手册/配置信息/通知开关","开");
             	} else {
             		wj.xrwb("%萌新手册/配置信息/通知开关","关");
             	}
             }
         });
         findViewById(context,view,R.id.xxbj14).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
              wl.fw("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1");
              
             }
         });
         findViewById(context,view,R.id.xxbj17).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
             // This targets the parent folder of the user path checked in onCreate, the path that
             // decides whether this row is visible, and the app's private copy of the password.
             wj.sc("%Android/data/com.mx.Veldenia/信息",true);;
             // getFilesDir() is the app's internal storage directory, so this 信息 folder is
             // separate from the %-prefixed one above; both calls pass true.
             wj.sc(getFilesDir()+"/信息",true);
             gj.ts("注销成功");
             gj.gb();
              
             }
         });
         __layoutIsLoaded(context,view);
     }
      }
