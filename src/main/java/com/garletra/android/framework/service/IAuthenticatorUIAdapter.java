/*
 * Defines the contract for authenticator UI adapters and a helper that gathers them from two
 * managers through reflection. getAll calls TokenManager's static instance() and then
 * tokenUIAdapters(""), then AuthenticatorManager.instance(activity) and
 * getAuthenticatorUIAdapters(""), appending both results into one list. getAuthenticator searches
 * that combined list by id. GetUIOut holds the display fields, marked for Gson serialization.
 */
package com.garletra.android.framework.service;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.uaf.framework.service.AuthenticatorManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public interface IAuthenticatorUIAdapter {
	public String getId();
	public boolean isTokenRegistered();
	public GetUIOut getUI();
	public void setEnabled(boolean newValue);
	public boolean isEnabled();
	public void openSettings(String exchangeId);
	public Drawable getIcon();
	
	public class Adapters { 
		protected static final String TAG = IAuthenticatorUIAdapter.class.getSimpleName();

	    /**
	     * Each source sits in its own try block, so a failure in one is logged and the other still
	     * contributes. The result may be empty but is never null. Locking on Adapters.class
	     * serializes concurrent calls.
	     */
	    public static List<IAuthenticatorUIAdapter> getAll(Activity customData) {
	        synchronized (Adapters.class) 
	        {
	            List<IAuthenticatorUIAdapter> adapters = new ArrayList<IAuthenticatorUIAdapter>();
	            List<IAuthenticatorUIAdapter> fidoAdapters = null;
	            List<IAuthenticatorUIAdapter> uafAdapters = null;
	    		 try {
	    			 // The class is resolved by name at runtime; if it cannot be found, the
	    			 // exception is caught and logged below.
	    			 Class<?> _TokenManagerClazz = Class.forName("com.garletra.android.framework.service.TokenManager");
	    		     Method instanceMethod = _TokenManagerClazz.getDeclaredMethod("instance");
	    		     Object _TokenManager = instanceMethod.invoke(null);
	    		     
	    		     Method factoriesMethod = _TokenManagerClazz.getDeclaredMethod("tokenUIAdapters", String.class);
	    		     fidoAdapters = (List<IAuthenticatorUIAdapter>) factoriesMethod.invoke(_TokenManager, "");
 		    		 // A null return from invoke makes addAll throw, and that exception is caught,
 		    		 // so nothing from this source is added.
 		    		 adapters.addAll(fidoAdapters);
	       		 } catch (Exception e){   	 
		        	 Logger.e(TAG, "Failed to get the list of all authenticators.", e);
	       		 }
	    		    		 
	    		 try {
	    			 Method newInstanceMethod = AuthenticatorManager.class.getDeclaredMethod("instance", Activity.class);
  		    		 Object uafManagerInstance = newInstanceMethod.invoke(null, customData);
	
	    			 Class<?> _AuthenticatorManagerClazz = AuthenticatorManager.class;
	    		     Method factoriesMethod = _AuthenticatorManagerClazz.getDeclaredMethod("getAuthenticatorUIAdapters", String.class);
	    		     uafAdapters = (List<IAuthenticatorUIAdapter>) factoriesMethod.invoke(uafManagerInstance, "");
 		    		 adapters.addAll(uafAdapters);
	       		 } catch (Exception e){   	 
		        	 Logger.e(TAG, "Failed to get the list of all authenticators UAF", e);
	       		 }
	    		      		
	            return adapters;
	        }
	    }
	    
	    /**
	     * Rebuilds the full list on every call and returns the first adapter with a matching id,
	     * or null if none matches; a null id throws NullPointerException.
	     */
	    public static IAuthenticatorUIAdapter getAuthenticator(String id, Activity customData) {
	        for(IAuthenticatorUIAdapter adapter : getAll(customData)){
	        	if(id.equals(adapter.getId())){
	            	return adapter;
	            }
	        }
	        return null;
	    }
	}
	
	
	
	public static class GetUIOut {
		@Expose public String Title;
		@Expose public String Text;
		@Expose public String Icon;
		@Expose public boolean hasSettings;
	}
}
