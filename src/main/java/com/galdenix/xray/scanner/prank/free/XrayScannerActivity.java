/*
 * Scanner screen that shows a screen-wide vertical strip of a large hand image and pans it
 * sideways as the device tilts. onCreate picks the image from the ImageFile extra, places the
 * strip at the image's right edge and registers for accelerometer events. Each onSensorChanged
 * moves the offset startX, clamps it and replaces the displayed crop. The bitmaps are fields freed
 * in onDestroy, and the listener is registered on resume and removed on pause.
 */
package com.galdenix.xray.scanner.prank.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class XrayScannerActivity extends Activity implements SensorEventListener {
	ImageView imageView; 
	Bitmap sourceBitmap; 
	int sourceWidth;	
	int displayWidth;
	int sourceHeight;
	int displayHeight;
	/**
	 * Left edge, in source pixels, of the strip on screen, kept within [0, sourceWidth -
	 * displayWidth - 1].
	 */
	int startX;
	
	Bitmap displayBitmap;
	/**
	 * The crop currently shown, replaced on every pan step.
	 */
	Bitmap tempBitmap;
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same promotional dialog as the main menu opens on top of the scanner each time it is
		// created.
		showAppPromoDialog();
		displayBitmap= null;
		sourceBitmap=null;
		tempBitmap = null;
		

		// Any failure in this block, such as a missing extras bundle or an image that cannot be
		// cropped, only shows a toast. mSensorManager then stays null, which onResume and onPause
		// check before using it.
		try{

		Display display = getWindowManager().getDefaultDisplay();

		displayHeight = display.getHeight();
		displayWidth = display.getWidth();

		Bundle extras = getIntent().getExtras(); 
		int imageFile = 	extras.getInt("ImageFile",0);
		if (imageFile == 1){
			sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lefthand);
		}else{
			sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.righthand);
		}

		sourceHeight = sourceBitmap.getHeight();
		sourceWidth = sourceBitmap.getWidth();

		// With a 1500-pixel-wide image on a 720-pixel display, startX = 1500 - 720 - 1 = 779, so
		// the view begins at the image's right edge.
		startX = 	 sourceWidth - displayWidth-1; 
		if (startX < 0){
			startX = 0;
			Toast.makeText(getApplicationContext(), "Provided image is not suitable with screen size", Toast.LENGTH_SHORT).show();
		}
		setContentView(R.layout.scanner);
		imageView = findViewById(R.id.scannerPlaceHolder);
		  
		// Cuts a displayWidth-wide, full-height strip starting at startX without scaling.
		tempBitmap = Bitmap.createBitmap(sourceBitmap, startX, 0, displayWidth, sourceHeight, null,false);
		imageView.setImageBitmap(tempBitmap);
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); 
		mSensorManager.registerListener(this, mAccelerometer ,      SensorManager.SENSOR_DELAY_UI);
		 

		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Start monitoring the accelerometer for motion updates; there is none if setup failed.
		if (mSensorManager != null)
			mSensorManager.registerListener(this, mAccelerometer ,      SensorManager.SENSOR_DELAY_UI);
	}  
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycling frees the pixel memory of both bitmaps when the screen is destroyed; both
		// checks skip bitmaps that setup never created.
		if (sourceBitmap != null)
			sourceBitmap.recycle();
		if (tempBitmap != null)
			tempBitmap.recycle();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Stop monitoring the accelerometer for motion updates
		if (mSensorManager != null)
			mSensorManager.unregisterListener(this);
		  
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	@Override
	public void onBackPressed() {
		// Closes only this screen, returning to the main menu without any ad or dialog.
		finish();
	} 
	  
	private void showAppPromoDialog() { 
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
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
		AlertDialog.Builder customBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
		customBuilder.setTitle("FUNNY FACE CHANGER");
		customBuilder.setIcon(R.drawable.funny);
		customBuilder.setMessage("Check out this amazingly funny face changer to laugh at your photos.Download now!! Its FREE!").setPositiveButton("No", dialogClickListener).setNegativeButton("Yes", dialogClickListener);
		AlertDialog dialog = customBuilder.create();
		dialog.show();
		Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
		    b.setBackgroundDrawable( getResources().getDrawable(R.drawable.custom_button)); 
		} 
		else 
		{
		    b.setBackground(getResources().getDrawable(R.drawable.custom_button));
		}
	}
 

	   @Override
	    public void onSensorChanged(SensorEvent event) { 
		   // values[0] is acceleration along the device's x axis in m/s². The int cast truncates
		   // toward zero, so readings between -1 and 1 become 0.
		   int x = (int) event.values[0]; 
		   // Because x is an int, this passes only when |x| is 1 or more, so tilts under 1 m/s²
		   // leave the strip where it is.
		   if (Math.abs(x) >=0.200) {
			   	int delta = 5;
	            if (x<0){
	            	delta = -5;
	            }
	            	// Each step moves 25 pixels whatever the tilt strength: x = -3 gives delta -5,
	            	// so startX goes from 779 to 754.
	            	startX = startX + delta*5;
	 				// This keeps the offset within [0, sourceWidth - displayWidth - 1], the same
	 				// range the initial crop uses, and at 0 when the image is no wider than the screen.
	 				if (startX >(sourceWidth-displayWidth-1))startX = (sourceWidth-displayWidth-1);
	            	if (startX <0)startX = 0;
	 				if (tempBitmap != null)
	 				{
	 					// The old crop is recycled before the new one is made, so only one crop's
	 					// pixels are held at a time; System.gc only requests a collection.
	 					tempBitmap.recycle(); 
	 					tempBitmap = null;
	 					System.gc();
	 				}
	 				tempBitmap = Bitmap.createBitmap(sourceBitmap, startX, 0, displayWidth, sourceHeight, null,false);
	 				imageView.setImageBitmap(tempBitmap);
	            	 	
	     	    }
	    }
}
