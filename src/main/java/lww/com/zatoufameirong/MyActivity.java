/*
 * Opens the inherited OffersWebView screen without adding anything to its onCreate.
 */
package lww.com.zatoufameirong;

import android.os.Bundle;

import com.lww.girlzatoufa.OffersWebView;

public class MyActivity extends OffersWebView{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

}
