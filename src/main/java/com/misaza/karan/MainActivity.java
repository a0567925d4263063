package com.misaza.karan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

public class MainActivity extends FragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
	}

	// Called by the buttons of layout/home: each screen is a new fragment on the back stack
	public void open(View v)
	{
		Fragment screen;
		switch (v.getId())
		{
		case R.id.btnProfile: screen = new UserProfile(); break;
		case R.id.btnInquiry: screen = new FragmentInquiry(); break;
		case R.id.btnProducts: screen = new HeroProducts(); break;
		case R.id.btnAboutUs: screen = new AboutUs(); break;
		default:
			startActivity(new Intent(this, ViewOnMap.class));
			return;
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).addToBackStack(null).commit();
	}

	// The screens leave by dispatching a back key-down alone, so back is taken on the key-down
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
