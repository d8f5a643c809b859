/*
 * Shows a list of video tutorials and opens the chosen video URL in an external player only when
 * the "mydata" value in the "data" preferences is at least 200; otherwise it offers a paid unlock.
 * A successful PayConnect payment awards 200 points through AppConnect, writes 200 into "mydata"
 * and confirms the order, so later taps here and other screens reading the same preference see the
 * unlock. getUpdatePoints also caches any positive point total and shows a pop-up ad once the
 * cached value is at least 1. The back key shows an exit dialog or hands off to DaoTuiActivity,
 * depending on Common.isok and Common.idother.
 */
package lww.com.zatoufameirong;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lww.girlzatoufa.AppConnect;
import com.lww.girlzatoufa.UpdatePointsNotifier;
import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

public class FourActivity extends FatherActivity implements UpdatePointsNotifier{
	private ListView listview;
	/**
	 * Editor and reader on the same "data" file: values written through sharedata are seen by
	 * share once commit returns.
	 */
	private SharedPreferences.Editor sharedata;
	private SharedPreferences share;
	private static final int DIALOG_EXIT = 1;
	String orderId = "";
	String userId = "";

	// wanpu接口参数定义
	// 商品名
	String goodsName = "解锁全部视频扎发和全部图片扎发";
	// 商品价格
	float price = 10.0f;
	String time = "";
	String goodsDesc = "解锁全部视频扎发和全部图片扎发";
	// 通知地址，可空
	String notifyUrl = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 在设置布局之前调用，去掉标题
		sharedata = getSharedPreferences("data", 0).edit();
		share = getSharedPreferences("data", 0);
				
		setContentView(R.layout.splist);
		// The device id serves as the user id in every pay call from this screen.
		userId = PayConnect.getInstance(this).getDeviceId(this);
		listview = findViewById(R.id.ListView);
		listview.setCacheColorHint(Color.TRANSPARENT);
		// Rows follow the order of Common.shipingarrays, and a row's position is also used as the
		// index into Common.shipingurl.
		listview.setAdapter(getListPictureAdapter(Common.shipingtitle,Common.shipingarrays));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				// "mydata" is stored as a string and parsed here; a missing key counts as "0". The
				// bar is 200, the value written after payment, so a cached total of 1 to 199
				// (enough in OneActivity) still leads to the payment dialog here, e.g. "150".
				if(Integer.parseInt(share.getString("mydata"	, "0"))>=200)
				{
					
					
					// Relies on Common.shipingurl having an entry for every list position.
					Uri uri = Uri.parse(Common.shipingurl[position]);

					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
//					視頻文件
					intent.setType("video/*");
//					視頻url
					intent.setDataAndType(uri, "video/*");
					
		
								
					startActivity(intent);
					
					
					
				}
				else
				{
					
					
					showProgressDialog("支付人民币10元解锁全部视频扎发和全部图片扎发");
					

			}
				
			}
		});
	
		// Called after setContentView so the title bar set up by FatherActivity exists.
		super.initTitleBar("精选视频教学更加容易学会");
	}
	public void showProgressDialog(String string) {
		
					
			// The positive button starts the payment and the negative one only closes the dialog;
			// "mydata" is unchanged until onPayFinish reports success.
			final Dialog dialog = new AlertDialog.Builder(this)
					.setPositiveButton("去支付", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							try {
								
								doshowpay();
								

							} catch (Exception e) {
								// An exception while starting the payment is only printed, and no
								// purchase is recorded.
								e.printStackTrace();
							}


						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
														dialog.dismiss();
												
						}
					}).setMessage(string).create();
			dialog.show();
		}
	private void doshow() {

		AppConnect.getInstance(this).showOffers(this);

	}

	 private void doshowpay() {
			// 订单号：当前时间加后缀
			orderId = System.currentTimeMillis() + "mumayi";
			PayConnect.getInstance(FourActivity.this).pay(FourActivity.this,
					orderId, userId, price, goodsName, goodsDesc, notifyUrl,
					new MyPayResultListener());
		}

	 /**
	  * Called by PayConnect when the pay view finishes; resultCode 0 means success and any other
	  * code only shows the returned message.
	  */
	 private class MyPayResultListener implements PayResultListener {
			@Override
			public void onPayFinish(Context payViewContext, String orderId,
					int resultCode, String resultString, int payType, float amount,
					String goodsName) {
				if (resultCode == 0) {
					Toast.makeText(getApplicationContext(),
							resultString + "：" + amount + "元",
							Toast.LENGTH_LONG).show();
					// 关闭充值界面
					PayConnect.getInstance(FourActivity.this).closePayView(payViewContext);
					//加分
					setpoins();
		

					// Writing 200 at once unlocks the screen without waiting for the points
					// callback; the order is confirmed only after this commit.
					sharedata.putString("mydata",String.valueOf(200));//更新缓存和并且为下个界面更新
					sharedata.commit();

					
					// 消费掉已经支付成功的
					PayConnect.getInstance(FourActivity.this).confirm(orderId,
							payType);
				
				} else {
					Toast.makeText(getApplicationContext(), resultString,
							Toast.LENGTH_LONG).show();
				}
			}

		}
	 
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// Zero or negative totals are ignored, so a report of 0 points does not erase the 200
		// written after payment.
		if(pointTotal>0)
		{
		
			sharedata.putString("mydata",String.valueOf(pointTotal));//更新缓存和并且为下个界面更新
			sharedata.commit();

			
		}
		// Reads the value back from preferences, so the ad shows after a purchase even when
		// pointTotal was 0.
		if(Integer.parseInt(share.getString("mydata"	, "0"))>=1)
		{
			AppConnect.getInstance(this).showPopAd(
					FourActivity.this);

		}
	}
	private void setpoins()
	{
		// Results of the award arrive in getUpdatePoints or getUpdatePointsFailed, since this
		// activity is passed as the notifier.
		AppConnect.getInstance(this).awardPoints(200, this);
	}
	 @Override
		public void getUpdatePointsFailed(String error) {
		}
	 @Override
		public boolean
		 onKeyDown(int keyCode, KeyEvent event) 
		 {
		 boolean handled = false; 
		 if ((keyCode == KeyEvent.KEYCODE_BACK))
		 { 
			 // Common.isok is compared as the string "true"; Common.idother is the day count
			 // OneActivity computes, negative when today is before its reference date.
			 if(Common.isok.equals("true")||Common.idother<0)
			 {
				 showDialog (DIALOG_EXIT);
			 }
			 else
			 {
				 DaoTuiActivity.getInstance().show(FourActivity.this);
			 }
			 handled = true;
			 } 
			 else { 
			 handled = super.onKeyDown(keyCode, event);
			 }
			 return handled; 
			 }
	 @Override 
	 protected Dialog onCreateDialog (int id) 
	 { 
	 switch (id) 
	 { 
		 case DIALOG_EXIT: 
		// The builder shows the dialog itself and the method returns null, so showDialog keeps no
		// managed dialog for this id and each back press builds a new one.
		new AlertDialog.Builder(FourActivity.this) 
		.setTitle("退出软件？") 
		.setPositiveButton("确定", new DialogInterface.OnClickListener() 
		{ 
		public void onClick(DialogInterface dialog, 
		int whichButton) 
		{ 
				
				// finish closes only this activity.
				finish();
		
		} 
		}) 
		.setNegativeButton("取消", new DialogInterface.OnClickListener() 
		{ 
		public void onClick(DialogInterface dialog, 
		int whichButton) 
		{ 
		/* User clicked Cancel */ 
		} 
		}) 
		.show(); 
		 break;
		}
		 return null; 
	 }

	
}
