/*
 * Login screen that tints its cards from a colour string read from a config file, and moves that
 * tint between kp2 and kp6 as the username or password field is touched. The login row checks that
 * both fields are non-empty, then hands a Thread to gj.xc that posts them to ym. A reply matching
 * the success text leads to fetching details from xx and writing username, password, details and
 * an empty notification file. Result handling is wrapped in Runnables passed to gj.jmxc. The
 * register row calls gj.tz(logon.class) and then gj.gb().
 */
package com.mx.Veldenia;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;

public class login extends iActivity
{
	/**
	 * Gives the anonymous Thread access to the activity for getFilesDir.
	 */
	public final login lei = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		_$_viewAutomaticSettingEvent();
		String yssz = wj.dqwb("%萌新手册/配置信息/颜色配置");
		boolean exists = wj.cz("%萌新手册/配置信息/颜色配置");
		gj.sc(exists);
		// Without the colour configuration the screen is closed
		if(!exists)
			gj.gb();
		// The same colour string goes to kp1, kp2 and kp8 through kpbjys and to wb7 through zfys;
		// elsewhere kpbjys takes hex literals such as "#66363636".
		st.kp(R.id.kp1).kpbjys(yssz);
		st.kp(R.id.kp2).kpbjys(yssz);
		st.wb(R.id.wb7).zfys(yssz);
		st.kp(R.id.kp8).kpbjys(yssz);
		
	}
	/**
	 * Public static and not final, so other code can change either endpoint before a login; ym
	 * gets user and pass, xx gets only user.
	 */
	public static String ym = "https://manual.example/login.php";
	public static String xx = "http://manual.example/yhxx.php"; 
	/**
	 * Re-reads the colour on every touch; kp2 takes it and kp6 gets the fixed grey. Returning
	 * false leaves the EditText's own focus and cursor handling intact.
	 */
	private boolean onUsernameTouch(View view, MotionEvent event)
	{
		String yssz = wj.dqwb("%萌新手册/配置信息/颜色配置");
		if(!wj.cz("%萌新手册/配置信息/颜色配置"))
			gj.gb();
		kp kp2 = st.kp(R.id.kp2);
		kp bjjya = st.kp(R.id.kp6);
		kp2.kpbjys(yssz);
		bjjya.kpbjys("#66363636");
		return false;
	}

	/**
	 * Puts kp2 on a fixed hex colour and kp6 on the grey, whichever field was active.
	 */
	private boolean onLayoutTouch(View view, MotionEvent event)
	{
		kp kp2 = st.kp(R.id.kp2);
		kp bjjya = st.kp(R.id.kp6);
		kp2.kpbjys("#ffffbd00");
		bjjya.kpbjys("#66363636");
		return false;
	}

	/**
	 * Mirror of onUsernameTouch: kp6 takes the configured colour and kp2 the grey.
	 */
	private boolean onPasswordTouch(View view, MotionEvent event)
	{
		String yssz = wj.dqwb("%萌新手册/配置信息/颜色配置");
		if(!wj.cz("%萌新手册/配置信息/颜色配置"))
			gj.gb();
		kp kp2 = st.kp(R.id.kp2);
		kp bjjya = st.kp(R.id.kp6);
		bjjya.kpbjys(yssz);
		kp2.kpbjys("#66363636");
		
		return false;
	}

	private boolean onBlankTouch(View view, MotionEvent event)
	{
		return false;
	}

	private void onLoginClick(View view)
	{
		bjk bjk1 = st.bjk(R.id.bjk1);
		bjk bjk3 = st.bjk(R.id.bjk3);
		final String username = bjk1.zf();
		final String password = bjk3.zf();
		
		// Both field texts are checked against "" with zf.dy, and the method stops before any
		// request if either matches.
		if(zf.dy(username,"") || zf.dy(password,""))
		{
			gj.ts("请不要留空！",1);
			return;
		}
		
		gj.xc(new Thread(){
			
			
			
			public void run() {
				// Parameters are plain "key=value" strings; username "ann" gives "user=ann", with
				// no encoding applied here.
				String[] str = {
					"user=" + username,
					"pass=" + password
				};
				// final so the Runnable in the failure branch can capture the reply.
				final String text = wl.hq(ym,str,"utf-8");
				// Only a reply matching the success text continues; any other reply text goes to
				// gj.ts unchanged.
				if(zf.dy(text,"登录成功"))
				{
					String[] str1 = {
						"user=" + username
					};
					String info = wl.hq(xx,str1,"utf-8");
					
					gj.sc(info);
					// Username and details are written under the "%Android/data" path, the
					// password under getFilesDir(); the notification file is reset to empty on
					// each login.
					wj.xrwb("%Android/data/com.mx.Veldenia/信息/user",username);
					wj.xrwb(lei.getFilesDir()+"/信息/pass",password);
					wj.xrwb("%Android/data/com.mx.Veldenia/信息/grxx",info);
					wj.xrwb("%Android/data/com.mx.Veldenia/信息/通知","");
					gj.jmxc(new Runnable(){
							
							
							@Override
							public void run() {
								gj.ts("登录成功");
								gj.gb();
							}
						});
				}else{
					gj.jmxc(new Runnable(){
							
							
							@Override
							public void run() {
								gj.ts(text,1);
							}
						});
				}
			}
		});

	}

	private void onRegisterClick(View view)
	{
		// gj.tz is called before gj.gb().
		gj.tz(logon.class);
		gj.gb();
	}

	private View.OnClickListener registerClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			onRegisterClick(v);
		}
	};

	private View.OnClickListener loginClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			onLoginClick(v);
		}
	};

	private View.OnTouchListener blankTouchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			return onBlankTouch(v, event);
		}
	};

	private View.OnTouchListener passwordTouchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			return onPasswordTouch(v, event);
		}
	};

	private View.OnTouchListener layoutTouchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			return onLayoutTouch(v, event);
		}
	};

	private View.OnTouchListener usernameTouchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			return onUsernameTouch(v, event);
		}
	};

	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	/**
	 * bjk1 and bjk3 must be EditTexts and the four rows LinearLayouts in R.layout.login; xxbj6 and
	 * xxbj15 get touch listeners, xxbj22 and xxbj23 click listeners.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(android.app.Activity context, android.view.View view)
	{
		EditText bjk1 = (EditText) findViewById(context, view, R.id.bjk1);
		bjk1.setOnTouchListener(usernameTouchListener);
		LinearLayout xxbj6 = (LinearLayout) findViewById(context, view, R.id.xxbj6);
		xxbj6.setOnTouchListener(layoutTouchListener);
		EditText bjk3 = (EditText) findViewById(context, view, R.id.bjk3);
		bjk3.setOnTouchListener(passwordTouchListener);
		LinearLayout xxbj15 = (LinearLayout) findViewById(context, view, R.id.xxbj15);
		xxbj15.setOnTouchListener(blankTouchListener);
		LinearLayout xxbj22 = (LinearLayout) findViewById(context, view, R.id.xxbj22);
		xxbj22.setOnClickListener(loginClickListener);
		LinearLayout xxbj23 = (LinearLayout) findViewById(context, view, R.id.xxbj23);
		xxbj23.setOnClickListener(registerClickListener);
		__layoutIsLoaded(context, view);
	}
}
