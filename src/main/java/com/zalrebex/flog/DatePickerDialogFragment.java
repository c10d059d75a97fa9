package com.zalrebex.flog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

/**
 * Date picker dialog. It opens on the day, month (zero-based) and year given in its arguments
 * under "set_day", "set_month" and "set_year", and sends the picked date to the handler as a
 * Message whose data Bundle has the same keys.
 */
public class DatePickerDialogFragment extends DialogFragment {
	private Handler mHandler;

	public DatePickerDialogFragment(Handler handler) {
		mHandler = handler;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle b = getArguments();
		// The arguments must be set before the dialog is shown. A missing key reads as 0.
		return new DatePickerDialog(getActivity(), dateSetListener,
				b.getInt("set_year"), b.getInt("set_month"), b.getInt("set_day"));
	}

	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Bundle b = new Bundle();
			b.putInt("set_day", dayOfMonth);
			b.putInt("set_month", monthOfYear);
			b.putInt("set_year", year);
			// The message has no what code, so the receiver can read the date only from its data
			// Bundle. The month stays zero-based, as the picker gives it.
			Message m = new Message();
			m.setData(b);
			mHandler.sendMessage(m);
		}
	};
}
