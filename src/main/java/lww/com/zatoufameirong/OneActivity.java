/*
 * Main category list and entry to the paid features. onCreate stores in Common.idother the number
 * of whole days from a fixed reference date to today, which the back-key handlers here and in
 * FourActivity check. The first eight categories open TwoImageActivity at once; later ones need
 * "mydata" of at least 1, otherwise a dialog offers free points through the offers wall or a paid
 * unlock. onResume requests the point total asynchronously, getUpdatePoints caches positive totals
 * in "mydata", and a successful payment writes 200. The chosen row reaches the next screens
 * through Common.selectedCategory.
 */
package lww.com.zatoufameirong;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lww.girlzatoufa.AppConnect;
import com.lww.girlzatoufa.UpdatePointsNotifier;
import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

import java.util.Date;

public class OneActivity extends FatherActivity implements UpdatePointsNotifier{
	private ListView listview;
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
	private Date myBirthday;
	private Date mytoday;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 在设置布局之前调用，去掉标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
		setContentView(R.layout.first);

		sharedata = getSharedPreferences("data", 0).edit();
		share = getSharedPreferences("data", 0);
		
			// Time's month is zero-based, hence +1, and one-digit parts are zero-padded, e.g.
			// month 3 becomes "03", giving a "yyyy/MM/dd" string.
			Time now = new Time("GMT+8");
			now.setToNow();
			String year=String.valueOf(now.year);
		String month=String.valueOf(now.month+1);
		if(month.length()==1)
		{
			month="0"+month;
		}
		String day=String.valueOf(now.monthDay);
		if(day.length()==1)
		{
			day="0"+day;
		}
	
		 // Both dates parse to local midnight; their difference divided by 86,400,000 ms gives
		 // whole days, e.g. exactly 10 days apart gives 10, and a today before the reference date
		 // gives a negative count.
		 mytoday=new Date(year+"/"+month+"/"+day);
		 myBirthday = new Date("2013/10/18");
		 // 距该日期的天数
		 Common.idother= (mytoday.getTime() - myBirthday.getTime())
				 / (24 * 60 * 60 * 1000);
		 
				
		listview = findViewById(R.id.ListView);
		listview.setCacheColorHint(Color.TRANSPARENT);
		listview.setAdapter(getListTitleAdapter(Common.title));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				
				// arg2 is the row position: rows 0–7 are always open, later rows need "mydata" of
				// at least 1, so with the default "0" row 8 shows the dialog.
				if(arg2<8)
				{
					// Stored as a string; TwoImageActivity and ThreeReadActivity turn it back into
					// an index with Integer.valueOf.
					Common.selectedCategory=String.valueOf(arg2);
					Intent intent = new Intent(OneActivity.this,
							TwoImageActivity.class);
					OneActivity.this.startActivity(intent);
				}
				else if(Integer.parseInt(share.getString("mydata"	, "0"))>=	1	)
				{
					Common.selectedCategory=String.valueOf(arg2);
					Intent intent = new Intent(OneActivity.this,
							TwoImageActivity.class);
					OneActivity.this.startActivity(intent);
				}
				else
				{

					showProgressDialog("获取1积分可以解锁全部图片扎发\n\n或者支付人民币10元解锁全部视频扎发和全部图片扎发");

			}
			}
		});
		
		// At startup a pop-up ad is shown when the cached value is already at least 1.
		if(Integer.parseInt(share.getString("mydata"	, "0"))>=1)
		{
			AppConnect.getInstance(this).showPopAd(
					OneActivity.this);

		}
		
		
	}
	
	public void showProgressDialog(String string) {
		
		// Here the positive button opens the offers wall to earn points and the negative one
		// starts the payment.
		final Dialog dialog = new AlertDialog.Builder(this)
				.setPositiveButton("免费获取积分", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// 获取任务店铺	
											doshow();			

					}
				}).setNegativeButton("去支付", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					    try {
							doshowpay();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).setMessage(string).create();
		dialog.show();
	}
	
	public void onWindowFocusChanged(
			boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
			// getPopAdDialog can be null when no ad is showing; the cancel listener set here does
			// nothing.
			Dialog dialog = AppConnect.getInstance(this).getPopAdDialog();
			if (dialog != null) {
					
					dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
						}
					});
			}
	}
	private void doshow() {

		AppConnect.getInstance(this).showOffers(this);
	}

	protected void onDestroy() {
		// AppConnect is finalized before the activity's own teardown.
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
	}

	protected void onResume() {
		// 异步获取积分
		AppConnect.getInstance(this).getPoints(this);
		super.onResume();
	}
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// Only positive totals overwrite the cache, so a value of 200 from a payment survives a
		// report of 0.
		if(pointTotal>0)
		{
			sharedata.putString("mydata",String.valueOf(pointTotal));//更新缓存和并且为下个界面更新
			sharedata.commit();
			
		}
	}

	@Override
	public void getUpdatePointsFailed(String error) {
	}
	@Override
	public boolean
	 onKeyDown(int keyCode, KeyEvent event)
	 {
		boolean handled=false;
		 if ((keyCode == KeyEvent.KEYCODE_BACK))
		 {
			 if(Common.isok.equals("true")||Common.idother<0)
			 {
				 // Kills the whole process rather than only this activity.
				 android.os.Process.killProcess(android.os.Process.myPid());
				 finish();
			 }
			 else
			 {
				 DaoTuiActivity.getInstance().show(OneActivity.this);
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
		// Same exit dialog as in FourActivity, built and shown here and not kept by the activity.
		new AlertDialog.Builder(OneActivity.this) 
		.setTitle("退出软件？") 
		.setPositiveButton("确定", new DialogInterface.OnClickListener() 
		{ 
		public void onClick(DialogInterface dialog, 
		int whichButton) 
		{ 
				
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
				PayConnect.getInstance(OneActivity.this).closePayView(payViewContext);
				//加分
				setpoins();
	

				// 200 is written at once so FourActivity's video bar is met; the order is
				// confirmed after the commit.
				sharedata.putString("mydata",String.valueOf(200));//更新缓存和并且为下个界面更新
				sharedata.commit();

				
				// 消费掉已经支付成功的
				PayConnect.getInstance(OneActivity.this).confirm(orderId,
						payType);
			
			} else {
				Toast.makeText(getApplicationContext(), resultString,
						Toast.LENGTH_LONG).show();
			}
		}

	}
	 private void doshowpay() {
			// 订单号：当前时间加后缀
			orderId = System.currentTimeMillis() + "mumayi";
			PayConnect.getInstance(OneActivity.this).pay(OneActivity.this,
					orderId, userId, price, goodsName, goodsDesc, notifyUrl,
					new MyPayResultListener());
		}
	 private void setpoins()
		{
			// The award result comes back through getUpdatePoints on this activity.
			AppConnect.getInstance(this).awardPoints(200, this);
		}
}
