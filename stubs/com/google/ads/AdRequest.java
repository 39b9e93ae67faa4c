// Stand-in for the ad SDK's AdRequest, which no registry serves: no ad is ever loaded, so the testing flag goes nowhere.
package com.google.ads;

public class AdRequest {

	/**
	 * The real AdRequest marks itself as a test request here.
	 */
	public void setTesting(boolean testing) {
	}
}
