package com.misaza.karan;

import android.content.Context;
import android.telephony.SmsManager;

public class BsrSMS_Sender
{
	// The caller hands its context; SmsManager's default instance needs none
	public BsrSMS_Sender(Context c)
	{
	}

	public void sendSMS(String phoneNo, String msg)
	{
		SmsManager.getDefault().sendTextMessage(phoneNo, null, msg, null, null);
	}
}
