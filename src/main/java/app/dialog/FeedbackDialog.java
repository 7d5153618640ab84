/*
 * Builds and shows a three-button feedback dialog on the given activity, with every label, the
 * title and the body text read from string resources. Button 1 starts an email through
 * IntentUtils, button 2 opens a link from resources through WebLauncher, and cancel just closes
 * the dialog. Each handler dismisses the dialog itself after acting, and a touch outside also
 * cancels it.
 */
package app.dialog;

import android.app.Activity;

import com.github.tordeza.dialog.StandardThreeDialog;

import app.res.StringIds;

import app.util.IntentUtils;

import app.web.WebLauncher;

public class FeedbackDialog 
{
	public static void showFeedbackDialog(final Activity activity)
	{		
		final StandardThreeDialog dialog = new StandardThreeDialog(activity);
		dialog.setButton1Text(activity.getString(StringIds.feedbackButton1Text));
		dialog.setButton2Text(activity.getString(StringIds.feedbackButton2Text));
		dialog.setCancelText(activity.getString(StringIds.feedbackCancelText));
		dialog.setTitle(activity.getString(StringIds.feedbackTitle));
		dialog.setContent(activity.getString(StringIds.feedbackContent));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnClickListener(new StandardThreeDialog.OnThreeButtonListener()
		{
			@Override
			public void onButton1()
			{
				IntentUtils.sendEmail(activity, "support@feedback.example", "Color box feedback", "");
				dialog.dismiss();
			}
			
			@Override
			public void onCancel()
			{
				dialog.dismiss();
			}
			
			@Override
			public void onButton2()
			{
				WebLauncher.openUrl(activity, activity.getString(StringIds.feedbackLink));
				dialog.dismiss();
			}
		});	
		dialog.show();
	}
}
