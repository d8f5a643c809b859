/*
 * Lists the pictures of the selected category: names are read from "twoN.bin", where N is
 * Common.selectedCategory plus one, each is resolved to a drawable id, and a tap on any row opens
 * ThreeReadActivity. The title is the category's entry in Common.categoryNames.
 */
package lww.com.zatoufameirong;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

public class TwoImageActivity extends FatherActivity {
	
	private ListView listview;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 在设置布局之前调用，去掉标题
		setContentView(R.layout.firstimage);
		if(Common.pictureNames!=null)
		{
			// Empties the shared list before readPictureNames fills it for this category.
			Common.pictureNames.clear();
		}
		readPictureNames("two"+String.valueOf(Integer.valueOf(Common.selectedCategory)+1)+".bin");
		listview = findViewById(R.id.ListView);
		listview.setCacheColorHint(Color.TRANSPARENT);
		int[] pictures = new int[Common.pictureNames.size()];
		for (int i = 0; i < pictures.length; i++) {
			// getIdentifier returns 0 when no drawable has that name.
			pictures[i] = getResources().getIdentifier(Common.pictureNames.get(i), "drawable", getPackageName());
		}
		// The title array has the same length as the pictures but holds only nulls, e.g. five
		// pictures give five null titles.
		listview.setAdapter(getListPictureAdapter(new String[pictures.length], pictures));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is not passed on, so every row opens the same category text.
				startActivity(new Intent(TwoImageActivity.this, ThreeReadActivity.class));
			}
		});
		
		super.initTitleBar(Common.categoryNames.get(Integer.valueOf(Common.selectedCategory)));
		
	}
}
