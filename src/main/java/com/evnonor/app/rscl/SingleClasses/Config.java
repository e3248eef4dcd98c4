/*
 * Holds the Firebase database base URL as one shared constant.
 */
package com.evnonor.app.rscl.SingleClasses;

public class Config {
	public final static String FIREBASE_URL = "https://YOUR_FIREBASE_PROJECT_ID.firebaseio.com/";
}
