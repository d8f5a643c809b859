package lww.com.zatoufameirong;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

public class TwoImageActivity extends FatherActivity {
	
	private ListView listview;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 在设置布局之前调用，去掉标题
		setContentView(R.layout.firstimage);
		if(Commontwo.listtwo!=null)
		{
			Commontwo.	listtwo.clear();
		}
		readsdate("two"+String.valueOf(Integer.valueOf(Commontwo.icon)+1)+".bin");
		listview = (ListView) findViewById(R.id.ListView);
		listview.setCacheColorHint(0);
		
		super.Init(Common.friendlist.get(Integer.valueOf(Commontwo.icon)));
		
	}
}
