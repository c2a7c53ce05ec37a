/*
 * Holds one video's text fields (id, title, description, image, channel, channel id, published)
 * and a timestamp. Values come from the seven-argument constructor or the setters. getDataMap
 * copies the seven text fields into a new map and adds an "app" entry taken from the caller's
 * Context, so the map also records which package built it. The timestamp is reached only through
 * setTimestamp and getTimestamp and is left out of the map.
 */
package com.selvator.magictricks.card;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class VideoItem{
	private String title, desc, id, img;
	private String channel, channelId, published, app;
	/**
	 * Backs getTimestamp and setTimestamp, and stays null until setTimestamp is called.
	 */
	private Date added;
	
	/**
	 * Leaves every field null; FavoritesDatabase builds items this way and then fills them through
	 * the setters.
	 */
	public VideoItem() {}
	
	public VideoItem(String id, String title, String desc, String img, 
			String channel, String channelId, String published) {
		this.id = id;
		this.title = title;
		this.desc = desc;
		this.img = img;
		this.channel = channel;
		this.channelId = channelId;
		this.published = published;
	}
	
	public String getChannel() {
		return channel;
	}

	public String getChannelId() {
		return channelId;
	}

	/**
	 * Each call returns a fresh HashMap, and context must be non-null because its package name
	 * fills the "app" key.
	 */
	public Map<String, Object> getDataMap(Context context){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("title", title);
		map.put("desc", desc);
		map.put("img", img);
		map.put("channel", channel);
		map.put("channelId", channelId);
		map.put("published", published);
		map.put("app", context.getPackageName());
		return map;
	}
	
	public String getDesc() {
		return desc;
	}

	public String getID() {
		return id;
	}

	public String getImg() {
		return img;
	}
	
	public String getPublished() {
		return published;
	}

	public Date getTimestamp() {
		return added;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public void setID(String id) {
		this.id = id;
	}
	
	public void setImg(String img) {
		this.img = img;
	}

	public void setPublished(String published) {
		this.published = published;
	}
	
	public void setTimestamp(Date timestamp) {
		this.added = timestamp;
	}

	
	public void setTitle(String title) {
		this.title = title;
	}
}
