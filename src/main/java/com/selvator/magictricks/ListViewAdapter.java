/*
 * Turns a list of Videos into grid cells. Each cell shows the title, the duration formatted from a
 * count of seconds, and a thumbnail loaded through ImageLoader. Tapping a cell opens
 * PlayerActivity with that video's fields as extras. setData replaces the list and redraws; before
 * the first call the adapter reports no items.
 */
package com.selvator.magictricks;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    // Declare Variables
    Context context;
    LayoutInflater inflater;
    List<Videos> data;
    ImageLoader imageLoader;
    /**
     * resultp is shared by getView and the click listener. The listener reads data.get(position)
     * again, so it uses the tapped cell's video and not the last one drawn.
     */
    Videos resultp;

    public ListViewAdapter(Context context) {
        this.context = context;
        imageLoader = new ImageLoader(context);
    }

    public void setData(List<Videos> arraylist){
    	this.data = arraylist;
    	notifyDataSetChanged();
    }
    
	@Override
	public int getCount() {
		// While data is null the count is 0, so getView, which reads data directly, is never
		// called before setData.
		return data == null ? 0 : data.size(); 
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);

	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Declare Variables
        TextView ttltxt,dur;
        ImageView thumb;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new cell is inflated on each call; convertView is never reused.
        View itemView = inflater.inflate(R.layout.listview_item, parent, false);
        // Get the position
        resultp = data.get(position);
        
        // Locate the TextViews in listview_item.xml
        ttltxt = itemView.findViewById(R.id.title);
        thumb = itemView.findViewById(R.id.thumb);
        dur = itemView.findViewById(R.id.dur);

        // Capture position and set to the TextViews
        ttltxt.setText(resultp.getTitle());
        String dur2 = resultp.getDur();

        // dur must be a whole number of seconds. Any other text makes parseInt throw
        // NumberFormatException.
        int duration = Integer.parseInt(dur2);
        // Example: 3725 gives durm 62 and durs 5, then durh 1 and durm 2, shown as "1:02:05".
        // Minutes and seconds after the first part are zero-padded, so 65 shows "1:05".
        int durm = duration/60;
        int durs = duration - ( durm * 60);
        int durh = 0;
        // Hours are split off only when minutes reach 60. Below that, the minutes are shown as
        // they are, for example 75 minutes.
        if(durm >= 60){
    		durh = durm/60;
    		durm = durm - (60 * durh);
    	}

        if(durh>0){
        	dur2 = String.valueOf(durh)+":"+String.format("%02d", durm)+":"+String.format("%02d", durs);
        }
        else dur2 = String.valueOf(durm)+":"+String.format("%02d", durs);
        
        dur.setText(dur2);
        // Capture position and set to the ImageView
        imageLoader.DisplayImage(resultp.getImg(), thumb);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Get the position
                resultp = data.get(position);
                // The extra keys title, id, thumb and dur are the ones PlayerActivity reads.
                Intent intent = new Intent(context, PlayerActivity.class);
                // Pass all data title
                intent.putExtra("title", resultp.getTitle());
                // video ID
                intent.putExtra("id", resultp.getID());
                // image
                intent.putExtra("thumb", resultp.getImg());
                
                intent.putExtra("dur",  resultp.getDur());
                // Start PlayerActivity
                context.startActivity(intent);
            }
        });

        return itemView;
    
	}

}
