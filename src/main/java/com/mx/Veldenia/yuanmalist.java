package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

/**
 * 源码项目Activity
 */
public class yuanmalist extends iActivity {

	final public yuanmalist lei=this;
	
    @Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuanmalist);
		_$_viewAutomaticSettingEvent();
	}
    
    /**
     * Runs once per row. wb1 must already hold the avatar URL bound by yuanma, because its text is
     * loaded into tx1. Glide.with(context) ties the load to that activity.
     */
    @Override
	public void __layoutIsLoaded(Activity context, View view) {
    	String themeColor = wj.dqwb("%萌新手册/配置信息/颜色配置");
        // 获取头像地址
        final String imgurl=((TextView) findViewById(context, view, R.id.wb1)).getText().toString();
        // 设置头像
        ImageView img=(ImageView) findViewById(context, view, R.id.tx1);
        Glide.with(context).load(imgurl).into(img);
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		__layoutIsLoaded(context, view);
	}
}
