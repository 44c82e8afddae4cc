package com.valnomex.onepic2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the house-ad service (an ad service is not rebuilt): serves the ads of
 * data/ads.json in turn; an ad clicked or snoozed is not chosen again in this run.
 */
class bb_admanager_AdManager{
	JSONArray f_ads=null;
	boolean[] f_done=null;
	int f_current=0;
	public bb_admanager_AdManager g_new(){
		this.f_ads=new JSONArray(bb_app.bb_app_LoadString("ads.json"));
		this.f_done=new boolean[this.f_ads.length()];
		return this;
	}
	public boolean m_chooseNextAd(){
		for(int t_i=0;t_i<this.f_done.length;t_i++){
			if(!this.f_done[t_i]){
				this.f_current=t_i;
				return true;
			}
		}
		return false;
	}
	JSONObject m_ad(){
		return this.f_ads.getJSONObject(this.f_current);
	}
	public String m_adTitle(){
		return m_ad().getString("title");
	}
	public String m_adText(){
		return m_ad().getString("text");
	}
	public int m_adCoins(){
		return m_ad().getInt("coins");
	}
	public String m_appId(){
		return m_ad().getString("appId");
	}
	public void m_setAdClicked(){
		this.f_done[this.f_current]=true;
	}
	public void m_snoozeAd(){
		this.f_done[this.f_current]=true;
	}
}
