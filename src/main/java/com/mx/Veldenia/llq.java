/*
 * Shows a web page in a screen with a title bar. onCreate reads an address stored under the key
 * "name1", loads it into llq1 and copies its title to the bar. The anonymous WebViewClient,
 * WebChromeClient, DownloadListener, touch and click listeners held in fields each forward to a
 * private method here. So a page start shows the jdt1 progress view, progress updates its value,
 * page finish hides it and retitles the bar, and rows xxbj5, xxbj6 and xxbj7 step back, forward or
 * reload.
 */
package com.mx.Veldenia;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.jdt;

public class llq extends iActivity
{
	/**
	 * Lets inner classes reach the activity's private handlers; inside the DownloadListener an
	 * unqualified onDownloadStart would resolve to the listener's own method and recurse.
	 */
	public final llq lei = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llq);
		// Must follow setContentView so the id lookups in the wiring method find the inflated
		// views.
		_$_viewAutomaticSettingEvent();
		
		gjlbj.gjl gjlbj1 = st.gjlbj(R.id.gjlbj1).gjl();
		gjlbj1.zanxs(true);
		gjlbj1.zanky(true);
		
		gjlbj1.zantx(R.mipmap.fanhui1);
		gjlbj1.zanjtsj(new View.OnClickListener(){
			
			@Override
			public void onClick(View v){gj.gb();}
		});
		
		
		// The caller has to supply the address under "name1"; it is loaded through zrwz before csh
		// is called.
		String url = sj.hqtz("name1");
		i.runlibrary.app.v.llq llq1 = st.llq(R.id.llq1);
		llq1.zrwz(url);
		llq1.csh();
		
		// Sets the title once at creation; onPageFinished replaces it after each page load.
		gjlbj1.bt(llq1.bt());
	}

	// The back key goes back in the browser history, or closes the screen when there is none
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Any key other than back returns at once without touching the browser.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		i.runlibrary.app.v.llq llq1 = st.llq(R.id.llq1);
		llq1.kqj();
		// kzqjht(-1) is the same call the back row makes; when kht() is false, gj.gb() runs
		// instead.
		if(llq1.kht())
			llq1.kzqjht(-1);
		else gj.gb();
		return false;
	}
	
	/**
	 * Returning false lets the WebView load every link itself.
	 */
	private boolean shouldOverrideUrl(WebView view, String url)
	{
		return false;
	}

	/**
	 * Views are looked up by id on each call rather than kept in fields.
	 */
	private void onPageFinished(WebView view, String url) {
		jdt jdt1 = st.jdt(R.id.jdt1);
		i.runlibrary.app.v.llq llq1 = st.llq(R.id.llq1);
		gjlbj gjlbj1 = st.gjlbj(R.id.gjlbj1);
		gjlbj1.bt(view.getTitle());
		jdt1.kjd(android.view.View.GONE);
	}

	/**
	 * Shows the progress view on each page start; onPageFinished hides it again.
	 */
	private void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
		jdt jdt1 = st.jdt(R.id.jdt1);
		jdt1.kjd(android.view.View.VISIBLE);
		
	}

	/**
	 * progress comes from WebChromeClient in the range 0 to 100 and goes straight to jdz.
	 */
	private void onProgressChanged(WebView view, int progress) {
		jdt jdt1 = st.jdt(R.id.jdt1);
		jdt1.jdz(progress);
	}

	/**
	 * Only the address is used; the other download details are ignored.
	 */
	private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		wl.fw(url);
	}

	private boolean onWebViewTouch(View view, MotionEvent event)
	{
		// Not consuming the event keeps normal WebView scrolling and tapping.
		return false;
	}

	private void onBackClick(View view)
	{
		st.llq(R.id.llq1).kzqjht(-1);
	}

	private void onRefreshClick(View view)
	{
		i.runlibrary.app.v.llq llq1 = st.llq(R.id.llq1);
		// Reloads by passing the current address from wz() back into zrwz.
		llq1.zrwz(llq1.wz());
	}

	private void onForwardClick(View view)
	{
		st.llq(R.id.llq1).kzqjht(1);
	}

	private View.OnClickListener forwardClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			onForwardClick(v);
		}
	};
	private View.OnClickListener refreshClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			onRefreshClick(v);
		}
	};
	private View.OnClickListener backClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			onBackClick(v);
		}
	};
	private View.OnTouchListener webViewTouchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			return onWebViewTouch(v, event);
		}
	};
	private DownloadListener downloadListener = new DownloadListener()
	{
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
		{
			lei.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
		}
		
	};
	private WebChromeClient chromeClient = new WebChromeClient()
	{
		@Override
		public void onProgressChanged(WebView view, int progress)
		{
			lei.onProgressChanged(view, progress);
		}
		
	};
	private WebViewClient webViewClient = new WebViewClient()
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			return lei.shouldOverrideUrl(view, url);
		}
		
		@Override
		public void onPageFinished(WebView view, String url)
		{
			lei.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon)
		{
			lei.onPageStarted(view, url, favicon);
		}
		
	};

	/**
	 * Passing the activity and a null view makes every lookup run against the activity's own
	 * layout.
	 */
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(android.app.Activity context, android.view.View view)
	{
		// Each id must exist in R.layout.llq with the cast type, or the cast throws
		// ClassCastException.
		WebView llq1 = (WebView) findViewById(context, view, R.id.llq1);
		llq1.setWebViewClient(webViewClient);
		llq1.setWebChromeClient(chromeClient);
		llq1.setDownloadListener(downloadListener);
		llq1.setOnTouchListener(webViewTouchListener);
		LinearLayout xxbj5 = (LinearLayout) findViewById(context, view, R.id.xxbj5);
		xxbj5.setOnClickListener(backClickListener);
		LinearLayout xxbj7 = (LinearLayout) findViewById(context, view, R.id.xxbj7);
		xxbj7.setOnClickListener(refreshClickListener);
		LinearLayout xxbj6 = (LinearLayout) findViewById(context, view, R.id.xxbj6);
		xxbj6.setOnClickListener(forwardClickListener);
		// Runs only after every listener is attached.
		__layoutIsLoaded(context, view);
	}
}
