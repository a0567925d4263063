package com.misaza.karan;

import android.content.Context;
import android.telephony.SmsManager;

public class BsrSMS_Sender
{
	Context mContext;

	public BsrSMS_Sender(Context c)
	{
		mContext = c;
	}

	public void sendSMS(String phoneNo, String msg)
	{
		SmsManager.getDefault().sendTextMessage(phoneNo, null, msg, null, null);
	}
}
