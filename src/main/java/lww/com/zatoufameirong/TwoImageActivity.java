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
		if(Common.listtwo!=null)
		{
			Common.listtwo.clear();
		}
		readsdate("two"+String.valueOf(Integer.valueOf(Common.icon)+1)+".bin");
		listview = findViewById(R.id.ListView);
		listview.setCacheColorHint(Color.TRANSPARENT);
		int[] pictures = new int[Common.listtwo.size()];
		for (int i = 0; i < pictures.length; i++) {
			pictures[i] = getResources().getIdentifier(Common.listtwo.get(i), "drawable", getPackageName());
		}
		listview.setAdapter(getListsp(new String[pictures.length], pictures));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(TwoImageActivity.this, ThreeReadActivity.class));
			}
		});
		
		super.Init(Common.friendlist.get(Integer.valueOf(Common.icon)));
		
	}
}
