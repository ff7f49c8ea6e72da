/*
 * Main menu screen that starts the ad SDKs, shows a promotional dialog and opens the scanner
 * screen with a choice of two hand images. Tapping a hand passes an ImageFile extra of 1 or 2 to
 * XrayScannerActivity and requests a full-screen video ad. Pressing back requests an interstitial
 * and then shows a rate dialog. Both ad helpers share one fallback: when the Appnext ad is not
 * loaded they show the StartApp ad instead, which also loads the next StartApp ad.
 */
package com.galdenix.xray.scanner.prank.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainMenuActivity extends Activity {
	ImageView leftHand;
	ImageView rightHand; 
	/**
	 * Identifier passed to StartAppSDK.init in onCreate; the two Appnext identifiers below go to
	 * the Interstitial and FullScreenVideo constructors.
	 */
	private final String STARTAPP_DEV_ID = "YOUR_STARTAPP_DEV_ID";
	Interstitial interstitial_Ad;
	FullScreenVideo fullscreen_ad;
	/**
	 * Fallback ad for both Appnext helpers. It is created in onCreate right after the SDK is
	 * initialised.
	 */
	private StartAppAd startAppAd;
	private String appnextInterstitialId = "YOUR_APPNEXT_INTERSTITIAL_ID";
	private String appnextFullScreenVideoID = "YOUR_APPNEXT_FULLSCREEN_VIDEO_ID";
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);    	
		setContentView(R.layout.main);  
		// The SDK is initialised first so that the StartAppAd and the splash below are created
		// after initialisation.
		StartAppSDK.init(this, STARTAPP_DEV_ID, "YOUR_STARTAPP_APP_ID");  
		startAppAd = new StartAppAd(MainMenuActivity.this);
        StartAppAd.showSplash(this, savedInstanceState); 
        
        interstitial_Ad = new Interstitial(this, appnextInterstitialId);
        fullscreen_ad = new FullScreenVideo(this, appnextFullScreenVideoID);
        // Only the video ad is loaded here. Until it finishes loading, isAdLoaded is false and
        // taps on either hand fall back to the StartApp ad.
        fullscreen_ad.loadAd();        
        showAppPromoDialog();
         
        leftHand=findViewById(R.id.lefthand);
        leftHand.setOnClickListener(new View.OnClickListener() { 			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// XrayScannerActivity shows the left-hand image only for 1; any other value, such
				// as the 2 sent by the right hand, selects the right-hand image.
				bundle.putInt("ImageFile", 1);
				Intent intent = new Intent(getApplicationContext(),
				XrayScannerActivity.class);
				// Pass the bundle
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
				// Here the ad is requested after the scanner starts, while the right-hand listener
				// requests it before.
				showAppNextFullScreenVideo(); 
				
			}
		});
        
        rightHand=findViewById(R.id.righthand);        
        rightHand.setOnClickListener(new View.OnClickListener() { 			
			@Override
			public void onClick(View v) {
				showAppNextFullScreenVideo(); 
				 
				Bundle bundle = new Bundle(); 
				bundle.putInt("ImageFile", 2);
				Intent intent = new Intent(getApplicationContext(),
				XrayScannerActivity.class);
				// Pass the bundle
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);   
				 
				
			}  
		});
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onBackPressed() {
	// The interstitial is requested and the dialog opens at once. The activity closes only if the
	// user picks No in that dialog.
	showAppNextInterstitial();	
	   showExitDialog();	
	}  
	 

	private void showExitDialog() { 
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setIcon(android.R.drawable.ic_dialog_info).setTitle("Rate Us")
	       .setMessage("Thanks for using our app. Do you like our app and want to give us a good rating on google play?")
	       .setPositiveButton("Yeah;-)", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	                dialog.cancel();
	                // Opens the store page but does not finish the activity, so the menu stays
	                // open underneath.
	                rateApp();
	           }
	       })
	       .setNegativeButton("No", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	                dialog.cancel();  
	                finish();
	           }
	       });
	 
	AlertDialog alert = builder.create();
	alert.show();
			 
			 
	  }

	private void rateApp() {
	Intent i = new Intent(Intent.ACTION_VIEW);
	// The store link is built from this app's own package name, so no identifier is written into
	// the URI.
	i.setData(Uri.parse("market://details?id=" + getPackageName())); 
	startActivity(i);
	 
	}

	 
	private void showAppPromoDialog() { 
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        // The labels are swapped: the positive button reads No and only dismisses, while
		        // the negative button reads Yes and opens the store page.
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		            //No button clicked
		            dialog.dismiss();
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            //Yes button clicked
		        	final Intent i = new Intent(Intent.ACTION_VIEW);
		        	i.setData(Uri.parse("market://details?id=com.gravitylabs.funnyface.free")); 
		        	startActivity(i);
		            break;
		        }
		    }
		}; 
		// Theme_Dialog is applied through a ContextThemeWrapper, so only this dialog is styled and
		// the activity keeps its own theme.
		AlertDialog.Builder customBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
		customBuilder.setTitle("FUNNY FACE CHANGER");
		customBuilder.setIcon(R.drawable.funny);
		customBuilder.setMessage("Check out this amazingly funny face changer to laugh at your photos.Download now!! Its FREE!").setPositiveButton("No", dialogClickListener).setNegativeButton("Yes", dialogClickListener);
		AlertDialog dialog = customBuilder.create();
		dialog.show();
		// getButton is called after show() because the dialog's buttons exist only once it has
		// been shown.
		Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		// setBackground is available from API 16 (Jelly Bean); older devices use the deprecated
		// setBackgroundDrawable for the same result.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
		    b.setBackgroundDrawable( getResources().getDrawable(R.drawable.custom_button)); 
		} 
		else 
		{
		    b.setBackground(getResources().getDrawable(R.drawable.custom_button));
		}
	}  
	private void showStartAppInterstitials() {
		// Shows the current ad and then loads another, so a later fallback has one ready.
		startAppAd.showAd(); 
		startAppAd.loadAd(); 
	}
	private void showAppNextInterstitial(){	
	    	// This helper runs on back press and the video helper below runs on hand taps. Each
	    	// falls back to the StartApp ad when its own ad is not loaded.
	    	if(interstitial_Ad.isAdLoaded()){
	    		interstitial_Ad.showAd();
			}else{
				showStartAppInterstitials();
				}
		}
	private void showAppNextFullScreenVideo(){	
    	if(fullscreen_ad.isAdLoaded()){
    		fullscreen_ad.showAd();
		}else{  
			showStartAppInterstitials();  
			}
	}
}
