/*
 * Base activity with helpers shared by the screens: list adapters for titles or icon rows, loading
 * asset text into Common's static fields, and setting the title bar. Both asset readers go through
 * readAsset, so a missing or unreadable file gives an empty picture list or empty text instead of
 * an error. initTitleBar needs R.id.Title in the current layout, so call it after setContentView.
 */
package lww.com.zatoufameirong;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FatherActivity extends Activity {

	// 图片扎发的分类列表
	public ListAdapter getListTitleAdapter(String[] titles) {
		return new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles);
	}

	// 图片和标题的列表
	public ListAdapter getListPictureAdapter(String[] titles, int[] pictures) {
		// One map per row; SimpleAdapter binds the "icon" and "title" keys to the icon and text
		// views in that order. The loop is driven by pictures.length, so titles must be at least
		// as long or it throws ArrayIndexOutOfBoundsException; two pictures and two titles give
		// two rows.
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < pictures.length; i++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("icon", pictures[i]);
			row.put("title", titles[i]);
			rows.add(row);
		}
		return new SimpleAdapter(this, rows, R.layout.listview, new String[] { "icon", "title" },
				new int[] { R.id.news_row_icon, R.id.news_row_username });
	}

	// 每行一个图片名，读入Common.pictureNames
	public void readPictureNames(String name) {
		// Trimming drops the "\r" of CRLF lines, and blank lines are skipped, so "a\r\n\nb" adds
		// "a" and "b".
		for (String line : readAsset(name).split("\n")) {
			if (line.trim().length() > 0) {
				Common.pictureNames.add(line.trim());
			}
		}
	}

	// 分类的文字，读入Common.categoryText
	public void readCategoryText(String name) {
		Common.categoryText = readAsset(name);
	}

	// 标题栏
	public void initTitleBar(String title) {
		((TextView) findViewById(R.id.Title)).setText(title);
	}

	// 没有这个文件时为空
	private String readAsset(String name) {
		try {
			InputStream in = getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Bytes are decoded only after the whole file is collected, so a multi-byte UTF-8
			// character split across two 4096-byte reads still decodes whole.
			return out.toString("UTF-8");
		} catch (IOException e) {
			// A missing asset raises FileNotFoundException, an IOException, so it also lands here
			// and gives "".
			return "";
		}
	}
}
