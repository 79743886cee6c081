package com.velteno.ibomberdefencepacific.android.rowgplay;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/** Service that takes care of downloading data files from the Google Play store */
public class iBDPDownloaderService extends DownloaderService {
	
	// You must use the public key belonging to your publisher account
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	
	// You should also modify this salt
	private static final byte[] SALT = new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };
	
	/**
	 * The base downloader service takes its licensing public key from here.
	 */
	@Override
	public String getPublicKey() {
		return BASE64_PUBLIC_KEY;
	}
	
	@Override
	public byte[] getSALT() {
		return SALT;
	}
	
	@Override
	public String getAlarmReceiverClassName() {
		// Must name the receiver that forwards alarms back to this service, or scheduled retries
		// never arrive.
		return iBDPAlarmReceiver.class.getName();
	}
}
