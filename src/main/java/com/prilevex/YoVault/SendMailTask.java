/*
 * Sends one mail off the UI thread. doInBackground casts its five arguments, builds a GMailSender
 * and sends. It returns any exception instead of throwing it, so onPostExecute, back on the UI
 * thread, can show an error toast.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

// execute(from, password, List<String> to, subject, body): sends the mail through GMailSender
public class SendMailTask extends AsyncTask<Object, Void, Exception> {

	private Activity sendMailActivity;

	public SendMailTask(Activity activity) {
		sendMailActivity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Exception doInBackground(Object... args) {
		try {
			String fromEmail = (String) args[0];
			GMailSender sender = new GMailSender(fromEmail, (String) args[1]);
			List<String> toEmailList = (List<String>) args[2];
			// The address list is joined into the comma-separated form that sendMail parses, e.g.
			// ["a@x", "b@y"] becomes "a@x,b@y".
			sender.sendMail((String) args[3], (String) args[4], fromEmail,
					TextUtils.join(",", toEmailList));
			return null;
		} catch (Exception e) {
			Log.e("SendMailTask", "sending failed", e);
			// A wrong argument type or count lands here too, as ClassCastException or
			// ArrayIndexOutOfBoundsException, and is reported the same way.
			return e;
		}
	}

	@Override
	protected void onPostExecute(Exception error) {
		if (error != null) {
			Toast.makeText(sendMailActivity, "Error", Toast.LENGTH_LONG).show();
		}
	}
}
