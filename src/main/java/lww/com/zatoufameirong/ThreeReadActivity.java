/*
 * Shows the text of the selected category: index 0 in Common.selectedCategory loads "three1.bin"
 * through readCategoryText, and the text is then taken from Common.categoryText.
 */
package lww.com.zatoufameirong;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class ThreeReadActivity extends FatherActivity {
	private TextView textview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 在设置布局之前调用，去掉标题
		setContentView(R.layout.readtextview);

		readCategoryText("three"+String.valueOf(Integer.valueOf(Common.selectedCategory)+1)+".bin");
		textview = findViewById(R.id.item_text);
		textview.setText(Common.categoryText);

	}

}
