package com.misaza.karan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FragmentInquiry extends Fragment
{
	String selectedType;
	SharedPreferences mySP;
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// This is reset each time the view is created, so "other" is sent until the user taps an
		// item in the type dialog.
		selectedType = "other";
		View rootView;
		rootView=inflater.inflate(R.layout.inquiry, container, false);

		final Button btnSend=(Button) rootView.findViewById(R.id.btnSend);
		final EditText no=(EditText) rootView.findViewById(R.id.edtNumber);
		final EditText name=(EditText) rootView.findViewById(R.id.edtName);
		final EditText msg=(EditText) rootView.findViewById(R.id.edtMsg);
		final EditText email=(EditText) rootView.findViewById(R.id.edtEmail);
		final TextView txtInqType=(TextView) rootView.findViewById(R.id.textView1);
		txtInqType.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				// Let the user pick the inquiry type from a single-choice dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("Inquiry Type");
				// Index 0 is only pre-selected in the dialog. selectedType does not change until an
				// item is actually tapped.
				builder.setSingleChoiceItems(R.array.inqType, 0, new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which) {
						// which indexes the same array the dialog was built from, so it stays in
						// range.
						String [] strArray = getResources().getStringArray(R.array.inqType);
						selectedType = strArray[which];
						txtInqType.setText(selectedType);
						dialog.cancel();
					}
				});
				builder.show();
			}
		});
		//Shared Preference
		mySP=getActivity().getSharedPreferences("appPref",Context.MODE_PRIVATE);
		// When nothing is saved yet, the fields are empty and show the layout's prompts as hints.
		no.setText(mySP.getString("AppPhoneNo", ""));
		name.setText(mySP.getString("AppUsr", ""));
		email.setText(mySP.getString("AppEmail", ""));
		btnSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				// Only the message is required. Name, number and email may be blank.
				if(msg.getText().toString().trim().equals(""))
					msg.setError("Please enter Your Message");
				else
				{
					// The fields are joined with commas in a fixed order: name, number, email,
					// type, message.
					String myMSG=name.getText().toString()+","+no.getText().toString()+","+email.getText().toString()+","+selectedType+","+msg.getText().toString();

					BsrSMS_Sender bs=new BsrSMS_Sender(getActivity().getApplicationContext());
					bs.sendSMS("90000 00000", myMSG);

					// Simulate a back press to leave the inquiry screen
					getActivity().dispatchKeyEvent(new KeyEvent (KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ));
				}
			}
		});
		return rootView;
	}
}
