/*
 * Shows the confirm-exit dialog for whichever activity is passed in. Quit finishes that activity,
 * the middle button opens the offer wall through AppConnect, and cancel only dismisses the dialog.
 */
package lww.com.zatoufameirong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lww.girlzatoufa.AppConnect;

// 返回键的退出对话框，推荐积分墙
public class DaoTuiActivity {
	/**
	 * Lazily created singleton with no locking; it holds no state of its own.
	 */
	private static DaoTuiActivity instance;

	public static DaoTuiActivity getInstance() {
		if (instance == null) {
			instance = new DaoTuiActivity();
		}
		return instance;
	}

	/**
	 * Each call builds a new dialog tied to the given activity, so nothing outlives that activity.
	 */
	public void show(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("确定退出？")
				.setMessage("免费获取积分可以解锁全部图片扎发，去看看吧")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						activity.finish();
					}
				}).setNeutralButton("免费获取积分", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						AppConnect.getInstance(activity).showOffers(activity);
					}
				}).setNegativeButton("取消", null)
				.show();
	}
}
