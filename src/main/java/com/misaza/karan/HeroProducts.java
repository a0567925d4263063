package com.misaza.karan;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class HeroProducts extends Fragment
{
	ProgressDialog pd;
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		View rootView;
		rootView = inflater.inflate(R.layout.hero_products, container, false);
		WebView webview=(WebView)rootView.findViewById(R.id.webHeroProducts);
		ConnectionDetector cd = new ConnectionDetector(getActivity().getApplicationContext());
		// When offline, an inline error page is shown instead of the remote page.
		if(!cd.isConnectingToInternet()){
			String offlinePage = "<html><body><center><p align=\"center\">";
			offlinePage = offlinePage + 
					"<br><h2 style='color:red'>Internet Connection Error!</h2><br><br>" +
					"<h3> To view<br> Hero Products,<br><br> Please Connect to Properly Working Internet connection. </h3> ";
			offlinePage = offlinePage + "</p></center></body></html>";
			webview.loadData(offlinePage, "text/html", "utf-8");
		}
		else{
		webview.loadUrl("http://m.heromotocorp.com/the-bikes.php#");
		}
		// onPageFinished in MyWebViewClient dismisses the progress dialog, also for the inline
		// offline page; onDestroyView dismisses it when the screen is left before that.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new MyWebViewClient());
		webview.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");
		pd = new ProgressDialog(getActivity());
		pd.setMessage("Loading...");

		pd.show();
		// Tapping outside lets the user close the dialog if the page never finishes loading.
		pd.setCanceledOnTouchOutside(true);
		return rootView;	
	}

	@Override
	public void onDestroyView()
	{
		if(pd.isShowing())
			pd.dismiss();
		super.onDestroyView();
	}

	// Dismisses the progress dialog once the page has loaded
	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {

			// The dialog may already be gone, either from an outside touch or from an earlier
			// onPageFinished call.
			if(pd.isShowing())
				pd.dismiss();
		}
	}
	
	public class WebAppInterface {
		Context mContext;

		/** Instantiate the interface and set the context */
		WebAppInterface(Context c) {
			mContext = c;
		}

		/** Show a short toast with the given text */
		@JavascriptInterface
		public void showToast(String toast) {
			Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
		}
	}

}
