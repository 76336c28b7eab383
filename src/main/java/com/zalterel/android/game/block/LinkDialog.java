/*
 * Shows a grid of app icons with labels and, when a cell is tapped, opens a market search for the
 * matching package through an ACTION_VIEW intent. onCreate inflates the layout, attaches an
 * ImageAdapter to the grid and registers this activity as the item-click listener, while the close
 * button finishes the activity. The adapter's two arrays and the switch in onItemClick are
 * parallel by position, so index 0 of the icons, labels and searches must describe the same app.
 * Adding or reordering an entry means changing all three together. A launch with no app to handle
 * the link is caught and only logged.
 */
package com.zalterel.android.game.block;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Implementing OnItemClickListener lets the grid send its taps straight to onItemClick below.
 */
public class LinkDialog extends Activity implements AdapterView.OnItemClickListener{
    /** Called when the activity is first created. */
	private Button closed;
	private View.OnClickListener closedL;  
	
    /**
     * setContentView must run before any findViewById call, or the grid and button lookups return
     * null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_link);
        setTitle(R.string.link_title);

        GridView g = (GridView) findViewById(R.id.appleLink);
        // The activity is passed as the Context that the adapter uses to build cell views.
        g.setAdapter(new ImageAdapter(this));
        g.setOnItemClickListener(this);

        // Register close button.
        closed = (Button) this.findViewById(R.id.closed);
        // finish() closes this activity and returns to whatever started it.
        closedL = new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		};
		closed.setOnClickListener(closedL);

    }
    
    /**
     * Serves one cell per entry in mThumbIds. getView indexes texts by the same position, so texts
     * needs at least as many entries, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * The order here sets each cell's position, which onItemClick maps to a search.
         */
        private Integer[] mThumbIds = {
                R.drawable.omokgame, 
                R.drawable.raccoongame, 
                R.drawable.blockgame, 
                R.drawable.jangkigame, 
                R.drawable.mazegame, 
                R.drawable.mergegame,
                R.drawable.alarmplus,
                R.drawable.tictactoe,
                R.drawable.dragpuzzle,
                R.drawable.bridge,
                R.drawable.christmaspuzzlegame,
                R.drawable.slidepuzzlegame,
                R.drawable.othello
        };

        /**
         * Each label pairs by index with the icon above. Both arrays hold 13 entries.
         */
        private String[] texts = {

                "omok game",
                "raccoon game",
                "block game",
                "korean chess",
                "maze game",
                "merge game",
                "alarmplus",
                "tictactoe game",
                "dragpuzzle game",
                "bridges game",
                "christmas puzzle game",
                "slide puzzle game",
                "othello game"

        };

        public ImageAdapter(Context c) {
            mContext = c;
        }

        /**
         * Only the icon array sets the count, so a longer texts array shows no extra cells.
         */
        public int getCount() {
            return mThumbIds.length;
        }

        /**
         * Returns the position itself, boxed, because the adapter keeps no item objects.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a vertical icon-over-label cell, or reuses convertView, then sets this position's
         * image and text on it.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout layout;

            // A new cell puts the image at child 0 and the text at child 1. The reuse path reads
            // the children by those indexes, so the order of addView matters.
            if (convertView == null) {
                layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.VERTICAL);
                ImageView imageView = new ImageView(mContext);
                // The 60 by 60 size is in raw pixels, with no density scaling.
                imageView.setLayoutParams(new AbsListView.LayoutParams(60, 60));
                imageView.setAdjustViewBounds(false);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 1);
                TextView textView = new TextView(mContext);
                layout.addView(imageView);
                layout.addView(textView);

                // The single-argument setTextSize takes scaled pixels (sp).
                textView.setTextSize(10);


            } else {
                // This cast assumes the grid only hands back views that this adapter built.
                layout = (LinearLayout) convertView;
            }
            ((ImageView) layout.getChildAt(0)).setImageResource(mThumbIds[position]);
            ((TextView) layout.getChildAt(1)).setText(texts[position]);

            return layout;
        }


    }


	/**
	 * Positions 0 to 12 each launch one search. Any other position matches no case and does
	 * nothing.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// One intent is built before the switch, and each case only sets its data URI and then
		// starts it.
		Intent marketLaunch = new Intent(Intent.ACTION_VIEW);	
		try {
		switch(position){
		case 0:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.omok"));
            startActivity(marketLaunch);			
			break;
		case 1:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.raccoon"));
            startActivity(marketLaunch);						
			break;
		case 2:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.block"));
            startActivity(marketLaunch);			
			break;
		case 3:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.jangki2"));
            startActivity(marketLaunch);			
			break;
		case 4:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.maze"));
            startActivity(marketLaunch);			
			break;
		case 5:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.merge"));
            startActivity(marketLaunch);			
			break;
		case 6:
			marketLaunch.setData(Uri.parse("market://search?q=com.humanoid.alarmplus"));
            startActivity(marketLaunch);			
			break;
		case 7:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.tictaetoe"));
            startActivity(marketLaunch);
			break;
		case 8:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.dragpuzzle"));
            startActivity(marketLaunch);
			break;
		case 9:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.bridges"));
            startActivity(marketLaunch);
			break;
		case 10:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.christmaspuzzle"));
            startActivity(marketLaunch);
			break;
		case 11:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.slidepuzzle"));
            startActivity(marketLaunch);
			break;
		case 12:
			marketLaunch.setData(Uri.parse("market://search?q=com.zalterel.android.game.othello"));
            startActivity(marketLaunch);			
			break;
				
		}
		} catch (ActivityNotFoundException e) {
			// No app on the device opens market links, so the tap does nothing.
			Log.d("BlockGame", "no market app: " + e);
		}
		
	}

}
