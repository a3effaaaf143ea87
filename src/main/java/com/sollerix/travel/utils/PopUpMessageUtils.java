/*
 * Builds and shows modal message dialogs: one platform AlertDialog and several custom Dialogs
 * inflated from error, alert and success layouts. Each custom dialog goes through the same steps
 * in order: set the layout, make it non-cancelable, clear the window background, look up its
 * views, set the message, size the window, attach click handlers, then show. Sizing goes through
 * setMeasurementOfDialog, and the compile-time type of the argument picks the overload: a
 * Context-typed argument reaches the public version that casts, and an Activity-typed one reaches
 * the private version. Some error variants also finish the Activity, or report the pressed button
 * through DialogInteractionListener.
 */
package com.sollerix.travel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.sollerix.travel.R;

public final class PopUpMessageUtils
{
	/**
	 * Log tag for the sizing messages, taken from the simple class name.
	 */
	private static final String TAG = PopUpMessageUtils.class.getSimpleName();
	
	/**
	 * Uses the standard AlertDialog with a fixed title resource; because it is cancelable, the
	 * Back key closes it as well as the OK button.
	 */
	public static void show(@NonNull Context context, String msg)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle(R.string.messagebox_waafi);
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.messagebox_ok, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Shows the success layout at the layout's own size, because unlike the error and alert
	 * variants it never calls setMeasurementOfDialog. It is not cancelable, so the OK button is
	 * the only way to close it, and the message is also written to the debug log.
	 */
	public static void successDialog(Context context,String msg){
		final Dialog successDialog = new Dialog(context);
		successDialog.setContentView(R.layout.custom_success_dialog);
		// With cancelable false, Back and outside taps do not close the dialog; only the click
		// handlers attached below do.
		successDialog.setCancelable(false);
		// A transparent window background leaves only what the custom layout draws, without the
		// default dialog frame behind it.
		successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView displayMsg=successDialog.findViewById(R.id.displayMsg_txtView);
		Button ok_Btn = successDialog.findViewById(R.id.ok_btn);
		displayMsg.setText(msg);
		Log.d("SUCCESS_DIALOG", msg);
		ok_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				successDialog.dismiss();
			}
		});
		successDialog.show();
	}
	/**
	 * The context reaches the public setMeasurementOfDialog, so it must be an Activity. All three
	 * controls only dismiss.
	 */
	public static void errorDialog(Context context,String msg)
	{
		final Dialog errorDialog = new Dialog(context);
		errorDialog.setContentView(R.layout.custom_error_dialog);
		errorDialog.setCancelable(false);
		errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView dismiss=errorDialog.findViewById(R.id.dismissDialog_txtView);
		TextView displayMsg=errorDialog.findViewById(R.id.displayMsg_txtView);
		Button ok_Btn = errorDialog.findViewById(R.id.ok_btn);
		Button cancel_Btn =errorDialog.findViewById(R.id.cancel_btn);

		displayMsg.setText(msg);

		// This call comes before show(), so the window opens already sized. Nothing in this method
		// catches a ClassCastException from the cast in the public overload, so it reaches the
		// caller and no dialog appears.
		setMeasurementOfDialog(context,errorDialog);

		dismiss.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				errorDialog.dismiss();
			}
		});
		ok_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				errorDialog.dismiss();

			}
		});
		cancel_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				errorDialog.dismiss();
			}
		});

		errorDialog.show();
	}
	/**
	 * Like errorDialog, but closing through the dismiss text or OK also finishes the Activity, and
	 * the cancel button is removed. The argument is declared as Activity, so the private sizing
	 * overload is chosen and no cast happens.
	 */
	public static void errorFinishDialog(Activity activity,String msg)
	{
		final Activity context=activity;
		final Dialog errorDialog = new Dialog(activity);
		errorDialog.setContentView(R.layout.custom_error_dialog);
		errorDialog.setCancelable(false);
		errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView dismiss=errorDialog.findViewById(R.id.dismissDialog_txtView);
		TextView displayMsg=errorDialog.findViewById(R.id.displayMsg_txtView);
		Button ok_Btn = errorDialog.findViewById(R.id.ok_btn);
		Button cancel_Btn =errorDialog.findViewById(R.id.cancel_btn);
		// GONE, unlike INVISIBLE, frees the button's space in the layout.
		cancel_Btn.setVisibility(View.GONE);
		displayMsg.setText(msg);
		setMeasurementOfDialog(context,errorDialog);
		dismiss.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				errorDialog.dismiss();
				// Dismiss runs before finish, so the dialog window is not left attached to an
				// Activity that is finishing.
				context.finish();
			}
		});
		ok_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any exception from dismiss or finish is printed and swallowed, so the click does
				// not crash the app. If dismiss throws, finish is skipped.
				try
				{
					errorDialog.dismiss();
					context.finish();

				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		errorDialog.show();
	}

	/**
	 * Same steps and handlers as errorFinishDialog: the cancel button is hidden, and both
	 * remaining controls dismiss the dialog and finish the Activity.
	 */
	public static void errorFinishMoneyDialog(Activity activity,String msg)
	{
		final Activity context=activity;
		final Dialog errorDialog = new Dialog(activity);
		errorDialog.setContentView(R.layout.custom_error_dialog);
		errorDialog.setCancelable(false);
		errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView dismiss=errorDialog.findViewById(R.id.dismissDialog_txtView);
		TextView displayMsg=errorDialog.findViewById(R.id.displayMsg_txtView);
		Button ok_Btn = errorDialog.findViewById(R.id.ok_btn);
		Button cancel_Btn =errorDialog.findViewById(R.id.cancel_btn);
		cancel_Btn.setVisibility(View.GONE);
		displayMsg.setText(msg);
		setMeasurementOfDialog(context,errorDialog);
		dismiss.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				errorDialog.dismiss();
				context.finish();
			}
		});
		ok_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					errorDialog.dismiss();
					context.finish();

				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		errorDialog.show();
	}

	/**
	 * Error dialog that reports back to the caller. The OK button is relabelled Retry and reports
	 * POSTIVE, and Cancel reports NEGATIVE, each after dismissing. The listener is only used
	 * inside the click handlers, so a null listener fails with NullPointerException when a button
	 * is pressed, not when the dialog is built.
	 */
	public static void errorDialog(Context context,String msg,DialogInteractionListener dialogInterface)
	{
		final Context mContext=context;
		final Dialog errorDialog = new Dialog(mContext);
		errorDialog.setContentView(R.layout.custom_error_dialog);
		errorDialog.setCancelable(false);
		errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final DialogInteractionListener dialogListener=dialogInterface;
		TextView dismiss=errorDialog.findViewById(R.id.dismissDialog_txtView);
		TextView displayMsg=errorDialog.findViewById(R.id.displayMsg_txtView);
		Button ok_Btn = errorDialog.findViewById(R.id.ok_btn);
		ok_Btn.setText("Retry");
		Button cancel_Btn =errorDialog.findViewById(R.id.cancel_btn);

		displayMsg.setText(msg);
		setMeasurementOfDialog(context,errorDialog);
		ok_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing first means the listener runs with this dialog already closed, so it
				// can open another dialog without this one still on screen.
				errorDialog.dismiss();
				dialogListener.onButtonClick(DialogClickEvent.POSTIVE);

			}
		});
		cancel_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				errorDialog.dismiss();
				dialogListener.onButtonClick(DialogClickEvent.NEGATIVE);
			}
		});

		errorDialog.show();
	}

	/**
	 * Dialog for a forced logout: the dismiss text and cancel button are hidden, and since the
	 * dialog is not cancelable, OK is the only exit; it finishes the Activity.
	 */
	public static void errorDialogForceLogoutFinished(Activity context,String msg)
	{
		final Activity mContext=context;
		final Dialog errorDialog = new Dialog(mContext);
		errorDialog.setContentView(R.layout.custom_error_dialog);
		errorDialog.setCancelable(false);
		errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView dismiss=errorDialog.findViewById(R.id.dismissDialog_txtView);
		TextView displayMsg=errorDialog.findViewById(R.id.displayMsg_txtView);
		Button cancel_Btn =errorDialog.findViewById(R.id.cancel_btn);
		Button ok_Btn = errorDialog.findViewById(R.id.ok_btn);

		displayMsg.setText(msg);
		setMeasurementOfDialog(context,errorDialog);
		dismiss.setVisibility(View.GONE);
		// INVISIBLE keeps the cancel button's space in the layout, while the GONE used on the
		// dismiss text frees it.
		cancel_Btn.setVisibility(View.INVISIBLE);
		ok_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only finish is called here; any exception it throws is printed and swallowed.
				try {
					mContext.finish();
				}
				catch (Exception e) {
					e.printStackTrace();
				}


			}
		});
		errorDialog.show();
	}

	/**
	 * Any exception in the try, including a non-Activity context failing the cast in
	 * setMeasurementOfDialog, is caught before show(). In that case no dialog appears.
	 */
	public static void alertDialog(Context context,String msg)
	{
		try
		{
			// Uses the alert layout, which has no cancel button; both the dismiss text and OK only
			// close the dialog.
			final Context mContext=context;
			final Dialog alertDialog = new Dialog(mContext);
			alertDialog.setContentView(R.layout.custom_alert_dialog);
			alertDialog.setCancelable(false);
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			TextView dismiss=alertDialog.findViewById(R.id.dismissDialog_txtView);
			TextView displayMsg=alertDialog.findViewById(R.id.displayMsg_txtView);
			Button ok_Btn = alertDialog.findViewById(R.id.ok_btn);
			displayMsg.setText(msg);
			setMeasurementOfDialog(context,alertDialog);
			dismiss.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
			ok_Btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();

				}
			});
	
			alertDialog.show();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Helper Method to Class PopUpMessageUtils class to Handle Dialog Show size.
	 * @param context
	 * @param dialog pass the same object of dailog just show and apply the updated width and height.
	 */
	public static void setMeasurementOfDialog(Context context,Dialog dialog)
	{
		// Reads the current display size in pixels and sets the dialog window to 80% of the width
		// and 70% of the height. For a 1080 x 1920 display, 1080 * 0.80 = 864 and 1920 * 0.70 =
		// 1344, so the window becomes 864 x 1344. The cast below throws ClassCastException for any
		// context that is not an Activity.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height= metrics.heightPixels;
		int width=metrics.widthPixels;
		float percentage_width=0.80f;
		float percentage_height=0.70f;
		float percentageWidth = (width * percentage_width);
		float percentageHeight= (height * percentage_height);
		Log.d(TAG, "Actual Height x width " + height + ":" + width);
		Log.d(TAG, "Percentage Height x width " + percentageHeight + ":"
				+ percentageWidth);
		// Math.round turns the float products into the int pixel sizes that setLayout takes,
		// rounding to the nearest pixel instead of truncating.
		dialog.getWindow().setLayout(Math.round(percentageWidth), Math.round(percentageHeight));
	}
	
	/**
	 * Chosen at compile time when the argument is declared as Activity, as in errorFinishDialog.
	 * It does the same computation as the public overload without a cast.
	 */
	private static void setMeasurementOfDialog(Activity context,Dialog dialog)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height= metrics.heightPixels;
		int width=metrics.widthPixels;
		float percentage_width=0.80f;
		float percentage_height=0.70f;
		float percentageWidth = (width * percentage_width);
		float percentageHeight= (height * percentage_height);
		Log.d(TAG, "Actual Height x width " + height + ":" + width);
		Log.d(TAG, "Percentage Height x width " + percentageHeight + ":"
				+ percentageWidth);
		dialog.getWindow().setLayout(Math.round(percentageWidth), Math.round(percentageHeight));
	}

	/**
	 * @return the line number of the code that calls this method.
	 */
	public static int getLineNumber()
	{
		// StackTraceElement.getLineNumber is negative when the frame has no line information.
		return Thread.currentThread().getStackTrace()[2].getLineNumber(); // caller's frame
	}

	/**
	 * Button result passed to DialogInteractionListener by the listener overload of errorDialog:
	 * POSTIVE for Retry, NEGATIVE for Cancel.
	 */
	public enum DialogClickEvent
	{
		POSTIVE,
		NEGATIVE,
	}

	/**
	 * Callback given to the listener overload of errorDialog, which calls onButtonClick after
	 * dismissing the dialog.
	 */
	public interface DialogInteractionListener
	{
		public void onButtonClick(DialogClickEvent clickEvent);
		public void onDontShow();
	}
	
	public static enum DialogType
	{
		CONFIRMATION,
		ERROR,
		ALERT,
		SUCCESS;
	}
	
	public interface OnDataEnterListener
	{
		public void onDataEnter(String value);
	}
	
	
}
