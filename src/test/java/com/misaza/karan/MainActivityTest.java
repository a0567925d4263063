/*
 * Drives MainActivity under Robolectric through each home button. The open helper clicks a button,
 * runs the pending fragment transaction, and caches the container view. The click, type, text and
 * web helpers then look up views inside that cached container. The tests check that back key-downs
 * pop each screen and then finish the activity, and that the profile persists to preferences and
 * refills. They also check that the inquiry sends one SMS built from the stored profile, that
 * products show an error page offline, and that the map button leads to a view intent.
 */
package com.misaza.karan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	MainActivity activity;
	View screen;

	@Before
	public void start()
	{
		// setup() runs create, start and resume, so the home layout and its buttons exist before
		// each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	void open(int button)
	{
		activity.findViewById(button).performClick();
		// The commit in MainActivity.open is asynchronous; idling the main looper applies it
		// before the container is read.
		shadowOf(Looper.getMainLooper()).idle();
		// This view goes stale after back or another open, so the view helpers are only valid for
		// the screen opened last.
		screen = activity.findViewById(R.id.container);
	}

	/**
	 * Null means the back stack is empty and the container shows no fragment, i.e. the home
	 * screen.
	 */
	Fragment shown()
	{
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	void click(int id)
	{
		screen.findViewById(id).performClick();
	}

	void type(int id, String text)
	{
		((TextView) screen.findViewById(id)).setText(text);
	}

	String text(int id)
	{
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	ShadowWebView web(int id)
	{
		return shadowOf((WebView) screen.findViewById(id));
	}

	SharedPreferences prefs()
	{
		return activity.getSharedPreferences("appPref", Context.MODE_PRIVATE);
	}

	@Test
	public void buttonsOpenScreensAndBackReturns()
	{
		int[] buttons = {R.id.btnProfile, R.id.btnInquiry, R.id.btnProducts, R.id.btnAboutUs};
		Class<?>[] screens = {UserProfile.class, FragmentInquiry.class, HeroProducts.class, AboutUs.class};
		for (int i = 0; i < buttons.length; i++)
		{
			open(buttons[i]);
			assertTrue(screens[i].isInstance(shown()));
			// Only ACTION_DOWN is dispatched, which MainActivity handles as back, popping one
			// back-stack entry.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertNull(shown());
		}
		// With the back stack already empty, this further back finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void profileSavesAndReopensWithSavedValues()
	{
		open(R.id.btnProfile);
		click(R.id.rdoOwnBikeN);
		// Choosing no hides the registration field; choosing yes shows it again.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.txtProfRegNo).getVisibility());
		click(R.id.rdoOwnBikeY);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txtProfRegNo).getVisibility());
		type(R.id.txtAppUsr, "Ravi");
		type(R.id.txtAppPhoneNo, "98250");
		type(R.id.txtAppEmail, "ravi@mail.in");
		type(R.id.txtProfRegNo, "GJ01AB1234");
		click(R.id.btnSave);
		// The saved flag is stored as the string "true", not as a boolean.
		assertEquals("true", prefs().getString("myProfile", null));
		assertEquals("GJ01AB1234", prefs().getString("AppProfRegNo", null));
		assertEquals("Profile Successfully Saved", ShadowToast.getTextOfLatestToast());
		assertNull(shown());

		// Reopening builds a new UserProfile, so these values must come from preferences rather
		// than from the old views.
		open(R.id.btnProfile);
		assertEquals("Ravi", text(R.id.txtAppUsr));
		assertEquals("98250", text(R.id.txtAppPhoneNo));
		assertEquals("ravi@mail.in", text(R.id.txtAppEmail));
		assertEquals("GJ01AB1234", text(R.id.txtProfRegNo));
	}

	@Test
	public void inquirySendsOneSmsOnlyWithAMessage()
	{
		open(R.id.btnInquiry);
		// With no stored profile, the name field is empty and shows only its hint.
		assertEquals("", text(R.id.edtName));
		assertEquals("Enter Your Name", ((TextView) screen.findViewById(R.id.edtName)).getHint().toString());
		activity.onBackPressed();
		// commit() writes synchronously, so the next open already reads these values.
		prefs().edit().putString("AppUsr", "Ravi").putString("AppPhoneNo", "98250").putString("AppEmail", "ravi@mail.in").commit();
		open(R.id.btnInquiry);
		assertEquals("98250", text(R.id.edtNumber));

		click(R.id.textView1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Inquiry Type", shadowOf(dialog).getTitle().toString());
		// Item index 1 of the type list is expected to be "Service".
		shadowOf(dialog).clickOnItem(1);
		assertEquals("Service", text(R.id.textView1));

		// The shadow is taken before any send, so a null last message proves the empty-message
		// click sent nothing.
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		click(R.id.btnSend);
		assertEquals("Please enter Your Message", ((EditText) screen.findViewById(R.id.edtMsg)).getError().toString());
		assertNull(sms.getLastSentTextMessageParams());

		type(R.id.edtMsg, "Price of Splendor?");
		click(R.id.btnSend);
		assertEquals("90000 00000", sms.getLastSentTextMessageParams().getDestinationAddress());
		// The SMS text joins name, phone, email, inquiry type and message with commas, with no
		// spaces added.
		assertEquals("Ravi,98250,ravi@mail.in,Service,Price of Splendor?", sms.getLastSentTextMessageParams().getText());
		assertNull(shown());
	}

	@Test
	public void productsLoadOnlineAndShowErrorPageOffline()
	{
		open(R.id.btnProducts);
		ShadowWebView web = web(R.id.webHeroProducts);
		assertEquals("http://m.heromotocorp.com/the-bikes.php#", web.getLastLoadedUrl());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog && loading.isShowing());
		// Robolectric's WebView loads nothing, so the test calls onPageFinished itself, which must
		// dismiss the loading dialog.
		web.getWebViewClient().onPageFinished((WebView) screen.findViewById(R.id.webHeroProducts), web.getLastLoadedUrl());
		assertFalse(loading.isShowing());
		((HeroProducts.WebAppInterface) web.getJavascriptInterface("Android")).showToast("Welcome");
		assertEquals("Welcome", ShadowToast.getTextOfLatestToast());

		activity.onBackPressed();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ConnectionDetector report offline, so the reopened screen
		// loads its error HTML as data.
		shadowOf(cm).setActiveNetworkInfo(null);
		open(R.id.btnProducts);
		assertTrue(web(R.id.webHeroProducts).getLastLoadData().data.contains("Internet Connection Error!"));
	}

	@Test
	public void aboutUsHoldsTheAboutPage()
	{
		open(R.id.btnAboutUs);
		// The about page is loaded as inline HTML data, not from a URL.
		assertTrue(web(R.id.textContent).getLastLoadData().data.contains("<b>SAMPLE MOTORS:</b>"));
	}

	@Test
	public void mapOpensTheDealersMapAddress()
	{
		open(R.id.btnMap);
		// getNextStartedActivity removes and returns the intent started by the map button.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewOnMap.class.getName(), started.getComponent().getClassName());
		// Only create() is run; ViewOnMap must start its view intent from onCreate for this to
		// pass.
		ViewOnMap map = Robolectric.buildActivity(ViewOnMap.class, started).create().get();
		Intent view = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.google.co.in/maps/place/Sample+Motors+Dealer+Sampletown/", view.getDataString());
		// The view intent must carry FLAG_ACTIVITY_NEW_TASK, checked by masking the flags.
		assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
