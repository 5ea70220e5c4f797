/*
 * Builds a screen of three input cards whose backgrounds follow a stored color string, and sends
 * their text to a remote endpoint. onCreate wires the listeners first through
 * _$_viewAutomaticSettingEvent, then reads the color from the color-config path and paints the
 * cards. Each input and its companion layout share one touch handler, which gives one card
 * themeColor and the other two a fixed color literal. The submit handler sends the three values
 * from a new Thread and reacts to the reply, and a second button moves to login without sending
 * anything.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;

public class logon extends iActivity {
	/**
	 * Endpoint passed to wl.hq by the submit handler; it is public static, so other classes can
	 * read or reassign it.
	 */
	public static String ym = "https://api.example/logon.php";

	public final logon lei = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon);
		_$_viewAutomaticSettingEvent();
		

// The same color path goes to both wj.dqwb and wj.cz. The boolean is passed to gj.sc, and when it
// is false gj.gb is called as well. The painting below runs in either case with whatever
// themeColor holds.
String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
boolean colorOpen2 = wj.cz("%萌新手册/配置信息/颜色配置");
gj.sc(colorOpen2);
if (!colorOpen2){
	gj.gb();
}

// kp1, kp2 and kp8 take themeColor through kpbjys and wb7 takes it through zfys, so kp4 and kp6
// are set only by the touch handlers.
st.kp(R.id.kp1).kpbjys(themeColor);
st.kp(R.id.kp2).kpbjys(themeColor);
st.wb(R.id.wb7).zfys(themeColor);
st.kp(R.id.kp8).kpbjys(themeColor);	}
    /**
     * No-argument form used by onCreate; it passes this activity and a null view to the overload
     * below.
     */
    private void _$_viewAutomaticSettingEvent() {
         _$_viewAutomaticSettingEvent(this,null);      }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity context, View view) {
         // Touching a field highlights its card with the configured color and dims the others
         findViewById(context,view,R.id.bjk1).setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                 // The color and the wj.cz check are re-read on every touch event, so a color
                 // stored after onCreate is picked up here. kp2 is the card that goes with bjk1
                 // and xxbj6.
                 String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
             	boolean colorOpen1 = wj.cz("%萌新手册/配置信息/颜色配置");
             	gj.sc(colorOpen1);
             	if (!colorOpen1){
             		gj.gb();
             	}

                st.kp(R.id.kp2).kpbjys(themeColor);
                st.kp(R.id.kp4).kpbjys("#66363636");
                st.kp(R.id.kp6).kpbjys("#66363636");
                 // Returning false leaves the touch event unconsumed, so the touched view still
                 // handles it itself, for example taking focus and accepting typing.
                 return false;
             }
         });
         // xxbj6 repeats the bjk1 handler exactly, so touching either view highlights kp2.
         findViewById(context,view,R.id.xxbj6).setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                 String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
             	boolean colorOpen2 = wj.cz("%萌新手册/配置信息/颜色配置");
             	gj.sc(colorOpen2);
             	if (!colorOpen2){
             		gj.gb();
             	}

                st.kp(R.id.kp2).kpbjys(themeColor);
                st.kp(R.id.kp4).kpbjys("#66363636");
                st.kp(R.id.kp6).kpbjys("#66363636");
                 return false;
             }
         });
         // bjk2 and xxbj11 move the highlight to kp4, and bjk3 and xxbj16 below do the same for
         // kp6. After any touch, one card holds themeColor and the other two hold the literal.
         findViewById(context,view,R.id.bjk2).setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                 String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
             	boolean colorOpen3 = wj.cz("%萌新手册/配置信息/颜色配置");
             	gj.sc(colorOpen3);
             	if (!colorOpen3){
             		gj.gb();
             	}

                st.kp(R.id.kp4).kpbjys(themeColor);
                st.kp(R.id.kp2).kpbjys("#66363636");
                st.kp(R.id.kp6).kpbjys("#66363636");
                 return false;
             }
         });
         findViewById(context,view,R.id.xxbj11).setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                 String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
             	boolean colorOpen4 = wj.cz("%萌新手册/配置信息/颜色配置");
             	gj.sc(colorOpen4);
             	if (!colorOpen4){
             		gj.gb();
             	}

                st.kp(R.id.kp4).kpbjys(themeColor);
                st.kp(R.id.kp2).kpbjys("#66363636");
                st.kp(R.id.kp6).kpbjys("#66363636");
                 return false;
             }
         });
         findViewById(context,view,R.id.bjk3).setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                 String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
             	boolean colorOpen5 = wj.cz("%萌新手册/配置信息/颜色配置");
             	gj.sc(colorOpen5);
             	if (!colorOpen5){
             		gj.gb();
             	}

                st.kp(R.id.kp6).kpbjys(themeColor);
                st.kp(R.id.kp4).kpbjys("#66363636");
                st.kp(R.id.kp2).kpbjys("#66363636");
                 return false;
             }
         });
         findViewById(context,view,R.id.xxbj16).setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                 String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
             	boolean colorOpen6 = wj.cz("%萌新手册/配置信息/颜色配置");
             	gj.sc(colorOpen6);
             	if (!colorOpen6){
             		gj.gb();
             	}

                st.kp(R.id.kp6).kpbjys(themeColor);
                st.kp(R.id.kp4).kpbjys("#66363636");
                st.kp(R.id.kp2).kpbjys("#66363636");
                 return false;
             }
         });
         findViewById(context,view,R.id.xxbj22).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
             	// All three fields are read on the click before the Thread is created; the final
             	// locals are the values the thread captures.
             	final bjk user = st.bjk(R.id.bjk1);
             	final bjk emali = st.bjk(R.id.bjk2);
             	final bjk pass = st.bjk(R.id.bjk3);
             	final String name = user.zf();
             	final String email = emali.zf();
             	final String password = pass.zf();
             	// Each field is compared with "" through zf.dy. If any one matches, nothing is
             	// sent and the else branch shows the prompt.
             	if (!zf.dy(name,"")&&!zf.dy(email,"")&&!zf.dy(password,"")){
             		gj.xc(new Thread(){
             			@Override
             			public void run() {
             				// Parameters are key=value strings with the keys user, pass and emali,
             				// in that order, and the values appended as typed.
             				String[] arrays = new String[]{
             				"user="+name,"pass="+password,"emali="+email
             				};
             				// wl.hq receives ym, the parameter array and the charset name and
             				// returns a String. That reply serves both as the success test and as
             				// the message shown on failure.
             				final String res = wl.hq(ym,arrays,"utf-8");
             				// Success requires the reply to match this literal through zf.dy. Any
             				// other reply, including error text, is passed to gj.ts unchanged.
             				if (zf.dy(res,"注册成功")) {
             				gj.jmxc(new Runnable(){
             				public void run() {
             				gj.ts("注册成功");
             				// gj.tz to login comes before gj.gb, so the next screen is requested
             				// before this one is closed.
             				gj.tz(login.class);
             				gj.gb();
             				}
             					});
             				}else{
             				gj.jmxc(new Runnable(){
             				public void run() {
             				gj.ts(res);
             					}
             					});
             				}
             			}
             		});
             	}else{
             		gj.ts("请不要留空！");
             	}
             }
            });
         findViewById(context,view,R.id.xxbj23).setOnClickListener(new View.OnClickListener() {
            	@Override
            	public void onClick(View view) {
             		
             	// Uses the same tz-then-gb order as the success path, without sending anything.
             	gj.tz(login.class);
             	gj.gb();;
             	
            	}
            });
         // __layoutIsLoaded runs only after every listener above is attached.
         __layoutIsLoaded(context,view);
     }
      }
