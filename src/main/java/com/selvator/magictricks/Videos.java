package com.selvator.magictricks;

public class Videos {
	
	private String v_id;                         // record vid of a video
	private String v_title;                      // record title of a video
	/**
	 * Kept as text exactly as passed in; nothing here parses or checks its format.
	 */
	private String v_duration;                   // record duration of a video
	private String v_image;                      // record image name of a video

	/**
	 * Leaves every field null until a setter is called, so getters return null before that.
	 */
	public Videos(){}
	
	/*
	 * Initialization
	 * @param vid: vid
	 * @param vtitle: title
	 * @param vduration: duration
	 * @param vimage: image 
	 */
	public Videos(String vid, String vtitle, String vduration, String vimage){
		// Values are stored as given, with no checks, so null or empty strings pass through
		// unchanged.
		this.v_id = vid;
		this.v_title = vtitle;
		this.v_duration = vduration;
		this.v_image = vimage;
	} 
	
	/*
	 * get v_id
	 * @return v_id: vid
	 */	
	public String getID(){
		return this.v_id;
	}
	
	/*
	 * set v_id
	 * @param vid: record v_id
	 */	
	public void setID(String vid){
		this.v_id = vid;
	}
	
	/*
	 * get v_title
	 * @return v_title: title
	 */
	public String getTitle(){
		return this.v_title;
	}
	
	/*
	 * set v_title
	 * @param vtitle: record title
	 */
	public void setTitle(String vtitle){
		this.v_title = vtitle;
	}
	
	/*
	 * get v_duration
	 * @return v_duration duration
	 */
	public String getDur(){
		return this.v_duration;
	}
	
	/*
	 * set duration
	 * @param vduration: record duration
	 */
	public void setDur(String vduration){
		this.v_duration = vduration;
	}
	
	/*
	 * get v_image
	 * @return v_image: image
	 */
	public String getImg(){
		return this.v_image;
	}
	
	/*
	 * set image
	 * @param vimage: record image
	 */
	public void setImg(String vimage){
		this.v_image = vimage;
	}
}
