/*
 * Main menu activity that wires each button to one of these actions: open the game screen, show a
 * loss dialog, open the preferences screen, show an info or help dialog, open a links screen, or
 * finish. It also drives an ad banner through every lifecycle step it handles (resume, pause,
 * destroy, save and restore). On each resume it copies the sound preference into the game view's
 * static flag. The banner's listener callbacks offer to open the system location settings when
 * providers are unavailable.
 */
package com.zalterel.android.game.block;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.estsoft.adlocal.AdLocalAdListener;
import com.estsoft.adlocal.AdLocalMainBanner;

public class BlockGameMain extends Activity implements AdLocalAdListener {

	/**
	 * Holds the activity itself so that the anonymous listeners can build Intents with it as their
	 * Context.
	 */
	private Context context;
	private ImageButton start;
	private ImageButton start2;
	private ImageButton info;
	private ImageButton settings;
	private ImageButton quit;
	private ImageButton help;
	private ImageButton otherapps;

	private View.OnClickListener playL;
	private View.OnClickListener playL2;
	private View.OnClickListener settingsL;
	private View.OnClickListener infoL;
	private View.OnClickListener quitL;
	private View.OnClickListener helpL;
	private View.OnClickListener otherappsL;

	/**
	 * Built once in onCreate, and each tap on help shows this same instance.
	 */
	private HelpDialog helpDialog;

	/**
	 * These ids go to showDialog and are matched in onCreateDialog.
	 */
	private static final int DIALOG_INFO = 0;
	private static final int DIALOG_NO_CONNECTION = 1;

	private AdLocalMainBanner banner = null;

	private String savedStage = "1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);

		// Keep a reference to the context for later on
		context = this;

		start = (ImageButton) findViewById(R.id.start);
		start2 = (ImageButton) findViewById(R.id.start2);
		info = (ImageButton) findViewById(R.id.info);
		settings = (ImageButton) findViewById(R.id.settings);
		quit = (ImageButton) findViewById(R.id.quit);
		help = (ImageButton) findViewById(R.id.help);
		otherapps = (ImageButton) findViewById(R.id.otherapps);

		helpDialog = new HelpDialog(this);

		// The listeners must be assigned before setButtonMenuListener runs, because that method
		// attaches these fields; if it ran earlier, the buttons would get null listeners.
		playL = new View.OnClickListener() {
			public void onClick(View v) {	
				Log.d("OmokGame", "On Click Start 11");   
				Intent game = new Intent(BlockGameMain.this.context,
						AndroidBlockGame3.class);
				BlockGameMain.this.startActivity(game);
			}
		};
		
		otherappsL = new View.OnClickListener() { 
			public void onClick(View v) {	
				Log.d("OmokGame", "On Click Start 11");   
				Intent game = new Intent(BlockGameMain.this.context, LinkDialog.class);
				BlockGameMain.this.startActivity(game);
			}
		};

		// Unlike the start button, the second start button opens no activity; it shows a
		// LoseDialog over the menu.
		playL2 = new View.OnClickListener() {
			public void onClick(View v) {	
				Log.d("OmokGame", "On Click Start 11");   
				LoseDialog ld = new LoseDialog(BlockGameMain.this.context);
				ld.show();
			}
		};

		settingsL = new View.OnClickListener() {
			public void onClick(View v) {
				Intent setIntent = new Intent(BlockGameMain.this.context,
						BlockPreferences.class);
				BlockGameMain.this.startActivity(setIntent);

			}
		};

		infoL = new View.OnClickListener() {
			public void onClick(View v) {
				// Managed dialog: onCreateDialog builds it on the first request, and the activity
				// reuses that instance afterwards.
				showDialog(DIALOG_INFO);
			}
		};

		quitL = new View.OnClickListener() {
			public void onClick(View v) {
				try {
					finish();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		};

		helpL = new View.OnClickListener() {
			public void onClick(View v) {
				try {
					helpDialog.show();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		};

		this.setButtonMenuListener();
		// The banner must be found here, because onResume, onPause, onDestroy and the save and
		// restore methods all call it without a null check.
		this.banner = (AdLocalMainBanner) findViewById(R.id.banner);					
		this.banner.initializeAdLocal("YOUR_ADLOCAL_ID", "YOUR_ADLOCAL_APP_ID", false); 
		this.banner.setAdListener( this ); 
	}

	private void setButtonMenuListener() {
		start.setOnClickListener(playL);
		start2.setOnClickListener(playL2);
		settings.setOnClickListener(settingsL);
		info.setOnClickListener(infoL);
		quit.setOnClickListener(quitL);
		help.setOnClickListener(helpL);
		otherapps.setOnClickListener(otherappsL);
	}

	/**
	 * Both known ids inflate a layout into an AlertDialog with the app icon and one neutral button
	 * that cancels it. Any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		String title = null;
		View content = null;
		
		switch(id) {
		
			case DIALOG_INFO:

				// The title joins two string resources, giving a form such as "name - version".
				title = getString(R.string.app_name) + " - " + getString(R.string.version);			
				content = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_info, null);
			
				AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
				builder1.setView(content)
					.setTitle(title)
					.setIcon(R.drawable.icon)
					.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			
				dialog = builder1.create();
				break;
				
			case DIALOG_NO_CONNECTION:
				
				title = getString(R.string.error);			
				content = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_no_connection, null);
			
				AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
				builder2.setView(content)
					.setTitle(title)
					.setIcon(R.drawable.icon)
					.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			
				dialog = builder2.create();
				break;
			
			default:
				dialog = null;
		
		}	
		
		return dialog;
	}

	public void onResume() {
		super.onResume();
		// Reading this on every resume picks up changes made in the preferences screen opened from
		// this menu. The default is true when the "checkbox" key was never saved. The flag is
		// static, so the game's sound calls see it too.
		BlockGameView.isSoundOn = PreferenceManager
				.getDefaultSharedPreferences(this).getBoolean("checkbox", true);	 	
		banner.resumeAdLocal();							
	}
	
    @Override
    protected void onDestroy() { 
    	super.onDestroy();
    	
    	banner.finalizeAdLocal();    	// AdLocal 종료
    }       

    @Override
    protected void onPause() { 
    	super.onPause();    	
    	    	    	
    	banner.pauseAdLocal();	    	// AdLocal 일시중지
    }

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState( savedInstanceState );
		// The banner's state is restored from the same bundle it wrote in onSaveInstanceState.
		this.banner.restoreAdLocal( savedInstanceState ); 	    	// AdLocal 복원
	} 
	
	@Override
	protected void onSaveInstanceState(Bundle outState) { // State 저장
		super.onSaveInstanceState( outState );
		
		this.banner.saveAdLocal( outState ); 	    	// AdLocal 저장
	}

	/**
	 * No action is taken when the GPS provider is disabled.
	 */
	@Override
	public void onDisableGPSProvider() { // GPS 제공자 사용불가 콜백
		
	}
	
	/**
	 * The positive button opens the system location source settings, and the neutral button has a
	 * null listener, so it only dismisses the dialog.
	 */
	@Override
	public void onDisableLocationProviders() { // 위치 제공자 사용불가 콜백
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder( this ); 
		alert_confirm.setTitle( "알림" );
		alert_confirm.setMessage( "위치정보 서비스를 이용할 수 없습니다. 설정 페이지로 이동 하시겠습니까?" );
		 
		alert_confirm.setPositiveButton( "이동", new DialogInterface.OnClickListener() {
		 
	    	public void onClick( DialogInterface dialog, int which) {
		    	Intent intent = new Intent( "android.settings.LOCATION_SOURCE_SETTINGS" );
		    	startActivity( intent );
	    	}
	    } );
	    
		alert_confirm.setNeutralButton( "아니오", null );
		alert_confirm.show();
	}

	/**
	 * Follows the same pattern as the location callback with a network message, and it opens the
	 * same location settings screen.
	 */
	@Override
	public void onDisableNetworkProvider() { // Network 제공자 사용불가 콜백
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder( this ); 
		alert_confirm.setTitle( "알림" );
		alert_confirm.setMessage( "네트워크 프로바이더를 이용할 수 없습니다. 설정 페이지로 이동 하시겠습니까?" );
		 
		alert_confirm.setPositiveButton( "이동", new DialogInterface.OnClickListener() {
		 
	    	public void onClick( DialogInterface dialog, int which) {
		    	Intent intent = new Intent( "android.settings.LOCATION_SOURCE_SETTINGS" );
		    	startActivity( intent );
	    	}
	    } );
	    
		alert_confirm.setNeutralButton( "아니오", null );
		alert_confirm.show();
	}  
		
}
