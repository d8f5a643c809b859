/*
 * Launcher screen: onCreate wires the picture button to start OneActivity and the video button to
 * start FourActivity.
 */
package lww.com.zatoufameirong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// 启动界面：底部两个按钮打开图片扎发和视频扎发
public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		open(R.id.stream_button, OneActivity.class);
		open(R.id.message_four, FourActivity.class);
	}

	/**
	 * screen is final so the anonymous listener can capture it; each click starts a fresh instance
	 * of that class.
	 */
	private void open(int button, final Class<?> screen) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
