/*
 * Runs a translation screen: the user picks a source and a target language from menus, types text,
 * and taps to get it translated. The source label wb1 and target label wb2 are joined into a
 * phrase such as 中文翻译英语, which both language watchers map to a direction code passed to wj.xrwb
 * under key 翻译. onTranslateClick reads that key back with wj.dqwb. Changing the target rewrites
 * the source so that one side is 中文, and that rewrite in turn fires the source watcher.
 * Translation runs on a separate Thread, and its outcome is shown in fanyijieguo inside xxbj13.
 */
package com.mx.Veldenia;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class fanyi extends iActivity {
	
	public final fanyi lei=this;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fanyi);
		// Wiring must follow setContentView, since it looks views up by id. The listener fields it
		// attaches are already set, because field initializers run when the object is constructed,
		// before onCreate.
		_$_viewAutomaticSettingEvent();
		// Seeds key 翻译 with ZH_CN2EN, so a translation tapped before any language change still has
		// a direction code to send.
		wj.xrwb("翻译","ZH_CN2EN");
		String zt=wj.dqwb("%萌新手册/配置信息/颜色配置");
		boolean cz=wj.cz("%萌新手册/配置信息/颜色配置");
		gj.sc(cz);
		// When cz is false, the same gj.gb() call that the title bar's arrow listener makes is
		// issued right away.
		if (!cz) {
			gj.gb();
		}
		// The value read from the colour config path feeds both xt.pm().ztl and the title bar
		// through tbw.bj.
		xt.pm().ztl(zt,0);
		gjlbj tbw=st.gjlbj(R.id.gjlbj1);//获取控件
		tbw.bj(zt);
		tbw.btys("#F9FBE7");//标题字体颜色切换
		
		gjlbj.gjl tba=st.gjlbj(R.id.gjlbj1).gjl();
		tba.zanxjt(true);
		tba.bt("翻译");
		tba.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View p1) {
					gj.gb();
				}
			});
	}
	

	/**
	 * Rebuilds the phrase source+翻译+target and tests it against twelve fixed phrases in order. For
	 * example, 中文 and 日语 give 中文翻译日语 and ZH_CN2JA. When zf.dy accepts none of them, as with 英语 and
	 * 日语, nothing is written for this change.
	 */
	private void afterSourceLanguageTextChanged(Editable s){
		String source=st.wb(R.id.wb1).zf();
		String ce=st.wb(R.id.wb2).zf();
		String gjz=source+"翻译"+ce;
		
		if(zf.dy(gjz,"中文翻译英语")){
			wj.xrwb("翻译","ZH_CN2EN");
		}else if(zf.dy(gjz,"中文翻译日语")){
			wj.xrwb("翻译","ZH_CN2JA");
		}else if(zf.dy(gjz,"中文翻译韩语")){
			wj.xrwb("翻译","ZH_CN2KR");
		}else if(zf.dy(gjz,"中文翻译法语")){
			wj.xrwb("翻译","ZH_CN2FR");
		}else if(zf.dy(gjz,"中文翻译俄语")){
			wj.xrwb("翻译","ZH_CN2RU");
		}else if(zf.dy(gjz,"中文翻译西班牙语")){
			wj.xrwb("翻译","ZH_CN2SP");
		}else if(zf.dy(gjz,"英语翻译中文")){
			wj.xrwb("翻译","EN2ZH_CN");
		}else if(zf.dy(gjz,"日语翻译中文")){
			wj.xrwb("翻译","JA2ZH_CN");
		}else if(zf.dy(gjz,"韩语翻译中文")){
			wj.xrwb("翻译","KR2ZH_CN");
		}else if(zf.dy(gjz,"法语翻译中文")){
			wj.xrwb("翻译","FR2ZH_CN");
		}else if(zf.dy(gjz,"俄语翻译中文")){
			wj.xrwb("翻译","RU2ZH_CN");
		}else if(zf.dy(gjz,"西班牙语翻译中文")){
			wj.xrwb("翻译","SP2ZH_CN");
		}
	}
	private void onSourceLanguageTextChanged(CharSequence s,int start,int before,int count){
		
	}
	private void beforeSourceLanguageTextChanged(CharSequence s,int start,int count,int after){
		
	}
	/**
	 * Which menu appears depends on the target. A foreign target allows only 中文 as the source, and
	 * a 中文 target offers the six foreign languages, so this menu never pairs two foreign sides.
	 */
	private void onSourceLanguageClick(View view){
		String target=st.wb(R.id.wb2).zf();
		if(!zf.dy(target,"中文")){
		
		// Menu ids in l line up index for index with labels in f, and the handler turns the chosen
		// id back into the same label.
		int[] l=new int[1];int i=0;l[i]=0;
			String[] f=new String[1];i=0;f[i]="中文";
			st.tccd(true,R.id.xxbj4,l,f,new PopupMenu.OnMenuItemClickListener(){
				@Override
				public boolean onMenuItemClick(MenuItem p1){
					int id=p1.getItemId();
					wb w1=st.wb(R.id.wb1);
					if(id==0){
						w1.zf("中文");
					}
					return false;
				}
			});
	}else if(zf.dy(target,"中文")){
		
		// Ids 0 to 5 follow the order of the six labels in f, so reordering one array means
		// reordering the other and the if chain below.
		int[] l=new int[6];int i=0;l[i]=0;i++;l[i]=1;i++;l[i]=2;i++;l[i]=3;i++;l[i]=4;i++;l[i]=5;
			String[] f=new String[6];i=0;f[i]="英语";i++;f[i]="日语";i++;f[i]="韩语";i++;f[i]="法语";i++;f[i]="俄语";i++;f[i]="西班牙语";
			st.tccd(true,R.id.xxbj4,l,f,new PopupMenu.OnMenuItemClickListener(){
				@Override
				public boolean onMenuItemClick(MenuItem p1){
					int id=p1.getItemId();
					wb w1=st.wb(R.id.wb1);
					if(id==0){
						w1.zf("英语");
					}else if(id==1){
						w1.zf("日语");
					}else if(id==2){
						w1.zf("韩语");
					}else if(id==3){
						w1.zf("法语");
					}else if(id==4){
						w1.zf("俄语");
					}else if(id==5){
						w1.zf("西班牙语");
					}
					return false;
				}
			});
		
	}
	}
	/**
	 * Forces the source to the other side of 中文: target 中文 sets source 英语, and any other target
	 * sets source 中文. Setting wb1 also fires the source watcher, which computes a code; this
	 * method then computes it again from the updated labels.
	 */
	private void afterTargetLanguageTextChanged(Editable s){
		String target=st.wb(R.id.wb2).zf();
		wb w1=st.wb(R.id.wb1);
		w1.zf();
		if(zf.dy(target,"中文")){
								w1.zf("英语");
		}else if(!zf.dy(target,"中文")){
								w1.zf("中文");
		}
		// Re-reads wb1 after the rewrite. For example, target 俄语 yields source 中文, phrase 中文翻译俄语
		// and code ZH_CN2RU.
		String sst=st.wb(R.id.wb1).zf();
		String ce=st.wb(R.id.wb2).zf();
		String gjz=sst+"翻译"+ce;
		
		if(zf.dy(gjz,"中文翻译英语")){
			wj.xrwb("翻译","ZH_CN2EN");
		}else if(zf.dy(gjz,"中文翻译日语")){
			wj.xrwb("翻译","ZH_CN2JA");
		}else if(zf.dy(gjz,"中文翻译韩语")){
			wj.xrwb("翻译","ZH_CN2KR");
		}else if(zf.dy(gjz,"中文翻译法语")){
			wj.xrwb("翻译","ZH_CN2FR");
		}else if(zf.dy(gjz,"中文翻译俄语")){
			wj.xrwb("翻译","ZH_CN2RU");
		}else if(zf.dy(gjz,"中文翻译西班牙语")){
			wj.xrwb("翻译","ZH_CN2SP");
		}else if(zf.dy(gjz,"英语翻译中文")){
			wj.xrwb("翻译","EN2ZH_CN");
		}else if(zf.dy(gjz,"日语翻译中文")){
			wj.xrwb("翻译","JA2ZH_CN");
		}else if(zf.dy(gjz,"韩语翻译中文")){
			wj.xrwb("翻译","KR2ZH_CN");
		}else if(zf.dy(gjz,"法语翻译中文")){
			wj.xrwb("翻译","FR2ZH_CN");
		}else if(zf.dy(gjz,"俄语翻译中文")){
			wj.xrwb("翻译","RU2ZH_CN");
		}else if(zf.dy(gjz,"西班牙语翻译中文")){
			wj.xrwb("翻译","SP2ZH_CN");
		}
	}
	private void onTargetLanguageTextChanged(CharSequence s,int start,int before,int count){
	}
	private void beforeTargetLanguageTextChanged(CharSequence s,int start,int count,int after){
		
	}
	/**
	 * The target menu lists all seven labels, ids 0 to 6, with 中文 first. The choice lands in wb2
	 * and so drives afterTargetLanguageTextChanged.
	 */
	private void onTargetLanguageClick(View view){
		
		int[] l=new int[7];int i=0;l[i]=0;i++;l[i]=1;i++;l[i]=2;i++;l[i]=3;i++;l[i]=4;i++;l[i]=5;i++;l[i]=6;
			String[] f=new String[7];i=0;f[i]="中文";i++;f[i]="英语";i++;f[i]="日语";i++;f[i]="韩语";i++;f[i]="法语";i++;f[i]="俄语";i++;f[i]="西班牙语";
			st.tccd(true,R.id.xxbj5,l,f,new PopupMenu.OnMenuItemClickListener(){
				@Override
				public boolean onMenuItemClick(MenuItem p1){
					int id=p1.getItemId();
					wb w1=st.wb(R.id.wb2);
					if(id==0){
						w1.zf("中文");
					}else if(id==1){
						w1.zf("英语");
					}else if(id==2){
						w1.zf("日语");
					}else if(id==3){
						w1.zf("韩语");
					}else if(id==4){
						w1.zf("法语");
					}else if(id==5){
						w1.zf("俄语");
					}else if(id==6){
						w1.zf("西班牙语");
					}
					return false;
				}
			});

	}
	/**
	 * Any edit to the input hides the result area xxbj13 with GONE, so an old result is not left
	 * beside changed text. The copy control xxbj12 is shown only while the input is non-empty.
	 */
	private void afterInputTextChanged(Editable s){
		st.xxbj(R.id.xxbj13).kjd(View.GONE);
		xxbj xxbj12=st.xxbj(R.id.xxbj12);
		String text=st.bjk(R.id.bjk1).zf();
		if(zf.dy(text,"")){
			xxbj12 .kjd("invisible");
		}else{
			xxbj12.kjd(View.VISIBLE);
		}
	}
	private void onInputTextChanged(CharSequence s,int start,int before,int count){
	}
	private void beforeInputTextChanged(CharSequence s,int start,int count,int after){
	}
	private void onCopyInputClick(View view){

		bjk er1=st.bjk(R.id.bjk1);
		xt.jqbxr(er1 .zf());
	}
	private void onClearInputClick(View view){

		bjk bjk1=st.bjk(R.id.bjk1);bjk1.zf("");
	}
	private void onCopyResultClick(View view){

		wb result=st.wb(R.id.fanyijieguo);xt.jqbxr(result.zf());
	}
	private void onTranslateClick(View view){
		// Input and direction code are read on the calling thread and held in finals, so the
		// worker Thread can use them.
		final String bjkk=st.bjk(R.id.bjk1).zf();
		final String fyc=wj.dqwb("翻译");
		gj.xc(new Thread(){
				@Override
				public void run(){
				
					// Form fields inputtext and type carry the text and the stored direction code,
					// e.g. type=ZH_CN2EN.
					String[] data=new String[]{"inputtext="+bjkk,"type="+fyc};
				
					String fy=wl.hq("http://m.youdao.com/translate",data,"utf-8",null,true);
					// Only the start marker loses its quotes: <ul id="translateResult"> becomes
					// <ul id=translateResult>, matched on the next line, and the result keeps its own.
					String tof1=zf.th(fy,"<ul id=\"translateResult\">","<ul id=translateResult>");
					// The start marker passed here must match the unquoted form produced by the
					// replacement above, or nothing between the markers is picked up.
					final String jq=zf.qc(tof1,"<ul id=translateResult>","</ul>");
					gj.sc(jq);
					// View updates are packed into a Runnable handed to gj.jmxc, rather than made
					// directly in the worker's run.
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								// Without an <li> in the block, the fixed error text is shown
								// instead. Either way, xxbj13 is made visible again after the
								// input watcher hid it.
								if(zf.cz(jq,"<li>")){
									String yyi2=zf.qc(jq,"<li>","</li>");
									st.xxbj(R.id.xxbj13).kjd(View.VISIBLE);
									st.wb(R.id.fanyijieguo).zf(yyi2);
								}else{
									st.xxbj(R.id.xxbj13).kjd(View.VISIBLE);
									st.wb(R.id.fanyijieguo).zf("翻译错误了(｡•ˇ‸ˇ•｡)");
								}
								}
						});
					}
				});
	}
	
	/**
	 * Overload with no root view, so ids are looked up in this activity.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	/**
	 * Attaches three text watchers and six click listeners to their views, then calls
	 * __layoutIsLoaded only after all of them are set.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view){
		((TextView)findViewById(context,view,R.id.wb1)).addTextChangedListener(sourceLanguageTextWatcher);
		findViewById(context,view,R.id.xxbj4).setOnClickListener(sourceLanguageClickListener);
		((TextView)findViewById(context,view,R.id.wb2)).addTextChangedListener(targetLanguageTextWatcher);
		findViewById(context,view,R.id.xxbj5).setOnClickListener(targetLanguageClickListener);
		((EditText)findViewById(context,view,R.id.bjk1)).addTextChangedListener(inputTextWatcher);
		findViewById(context,view,R.id.xxbj12).setOnClickListener(copyInputClickListener);
		findViewById(context,view,R.id.xxbj10).setOnClickListener(clearInputClickListener);
		findViewById(context,view,R.id.xxbj16).setOnClickListener(copyResultClickListener);
		findViewById(context,view,R.id.xxbj19).setOnClickListener(translateClickListener);
		__layoutIsLoaded(context, view);
	}
	
	/**
	 * Each listener and watcher field below only forwards its callback to the matching private on,
	 * before or after method.
	 */
	private View.OnClickListener translateClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onTranslateClick(p1);
		}
	};
	
	private View.OnClickListener copyResultClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onCopyResultClick(p1);
		}
	};
	
	private View.OnClickListener clearInputClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onClearInputClick(p1);
		}
	};
	
	private View.OnClickListener copyInputClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onCopyInputClick(p1);
		}
	};
	
	private TextWatcher inputTextWatcher=new TextWatcher(){
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
			beforeInputTextChanged(charSequence,start,count,after);
		}
		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count){
			onInputTextChanged(charSequence,start,before,count);
		}
		@Override
		public void afterTextChanged(Editable editable){
			afterInputTextChanged(editable);
		}
	};
	
	private View.OnClickListener targetLanguageClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onTargetLanguageClick(p1);
		}
	};
	
	private TextWatcher targetLanguageTextWatcher=new TextWatcher(){
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
			beforeTargetLanguageTextChanged(charSequence,start,count,after);
		}
		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count){
			onTargetLanguageTextChanged(charSequence,start,before,count);
		}
		@Override
		public void afterTextChanged(Editable editable){
			afterTargetLanguageTextChanged(editable);
		}
	};
	
	private View.OnClickListener sourceLanguageClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onSourceLanguageClick(p1);
		}
	};
	
	/**
	 * Only afterTextChanged does work here; the before and on callbacks reach empty methods.
	 */
	private TextWatcher sourceLanguageTextWatcher=new TextWatcher(){
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
			beforeSourceLanguageTextChanged(charSequence,start,count,after);
		}
		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count){
			onSourceLanguageTextChanged(charSequence,start,before,count);
		}
		@Override
		public void afterTextChanged(Editable editable){
			afterSourceLanguageTextChanged(editable);
		}
	};
}
