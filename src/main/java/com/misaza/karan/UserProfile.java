/*
 * Lets the user edit a stored profile. The fragment fills four fields from the "appPref"
 * preferences and shows the registration number field only when the bike-owner option is checked.
 * On save, it writes all four values plus a profile flag back to that file. The inquiry screen
 * prefills its form from the same name, phone and email keys, so the key names must stay in step.
 */
package com.misaza.karan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

public class UserProfile extends Fragment 
{
	SharedPreferences mySP;
	SharedPreferences.Editor SPEdit;
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		View rootView;
		rootView=inflater.inflate(R.layout.profile_screen, container, false);
		inflater.inflate(R.layout.home, container, false);
		//Shared Preference
		mySP=getActivity().getSharedPreferences("appPref",Context.MODE_PRIVATE);
		// One editor is created per view and reused by every save click.
		SPEdit=mySP.edit();

		final Button btnSave=(Button) rootView.findViewById(R.id.btnSave);
		final EditText txtAppUsr=(EditText) rootView.findViewById(R.id.txtAppUsr);
		final EditText txtAppPhoneNo=(EditText) rootView.findViewById(R.id.txtAppPhoneNo);
		final EditText txtAppEmail=(EditText) rootView.findViewById(R.id.txtAppEmail);
		final EditText txtProfRegNo=(EditText) rootView.findViewById(R.id.txtProfRegNo);

		txtAppPhoneNo.setText(mySP.getString("AppPhoneNo", ""));
		txtAppUsr.setText(mySP.getString("AppUsr", ""));
		txtAppEmail.setText(mySP.getString("AppEmail", ""));
		txtProfRegNo.setText(mySP.getString("AppProfRegNo", ""));

		RadioGroup rg=(RadioGroup) rootView.findViewById(R.id.radioGroupBikeOwner);

		// INVISIBLE rather than GONE keeps the field's space in the layout, so other views don't
		// shift when the choice changes.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rdoOwnBikeY) {
					txtProfRegNo.setVisibility(View.VISIBLE);
				} else {
					txtProfRegNo.setVisibility(View.INVISIBLE);
				}
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				String strUsr="",strPhoneNo="",strEmail="",strRegNo="";
				// An empty field stores an empty string and any other text is stored as typed; the
				// registration number is saved even while its field is hidden.
				strUsr=(txtAppUsr.getText().toString().equals(""))? "":txtAppUsr.getText().toString();
				strPhoneNo=(txtAppPhoneNo.getText().toString().equals(""))? "":txtAppPhoneNo.getText().toString();
				strEmail=(txtAppEmail.getText().toString().equals(""))? "":txtAppEmail.getText().toString();
				strRegNo=(txtProfRegNo.getText().toString().equals(""))? "":txtProfRegNo.getText().toString();

				SPEdit.putString("myProfile", "true");
				SPEdit.putString("AppUsr", strUsr);
				SPEdit.putString("AppPhoneNo", strPhoneNo);
				SPEdit.putString("AppEmail", strEmail);
				SPEdit.putString("AppProfRegNo", strRegNo);
				// commit writes synchronously, so the values are stored before the simulated back
				// press leaves this screen.
				SPEdit.commit();
				Toast.makeText(getActivity().getApplicationContext(), "Profile Successfully Saved", Toast.LENGTH_SHORT).show();
				getActivity().dispatchKeyEvent(new KeyEvent (KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
		});

		return rootView;
	}
}
