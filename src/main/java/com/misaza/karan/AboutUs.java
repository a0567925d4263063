/*
 * Shows a static company profile: the fragment inflates its layout, builds one HTML string of
 * justified paragraphs and an awards list, and renders it in the layout's WebView.
 */
package com.misaza.karan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AboutUs extends Fragment {

	public View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.aboutus, container, false); 
		WebView wv_tc = (WebView) rootView.findViewById(R.id.textContent);

		// The opening tags justify the first block, and each later paragraph carries its own align
		// attribute.
		String summary_about = "<html><body><p align=\"justify\">";
		summary_about = summary_about + "<b>SAMPLE MOTORS:</b>"+"<p align=\"justify\"> Company was formed in 2002 as a partnership firm for the Business of Hero Motocorp Ltd. (Earlier Hero Honda Motors Ltd.) Two-Wheeler at Sampletown."+
		        							"</p><p align=\"justify\"> In 2008 we expanded our showroom and workshop facilities from 6 ramps to 12 ramps to meet the growing needs of customer. "+
		        							"</p> <p align=\"justify\">In 2013 we expanded again at additional workshop on Example Road, Sampletown with 6 ramps to meet the growing needs of the customer."+
		        							"</p><p align=\"justify\">We are among the Top 10 dealers of the Gujarat in service reporting and customer satisfaction. "+
		        							"</p><br><b>Awards & Recognition</b><ul><li>Service Excellence Award 2006-07</li><li>T2H Contest 2009-10</li><li>H-Men Contest 2013-14</li>";
		summary_about = summary_about + "</p></body></html>";
		// loadData takes the page as inline data with its MIME type and encoding, so nothing is
		// fetched from the network.
		wv_tc.loadData(summary_about, "text/html", "utf-8");
		return rootView;
	} 
}
